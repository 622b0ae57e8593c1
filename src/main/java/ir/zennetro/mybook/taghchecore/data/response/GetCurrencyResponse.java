/*
 * Reports a currency code, its title and a flag for foreign currency.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class GetCurrencyResponse extends PostServiceResponse {
    public boolean foreign;
    public String currency;
    public String currencyTitle;
}
