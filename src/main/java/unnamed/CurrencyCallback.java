package unnamed;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.response.GetCurrencyResponse;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Result of /GetCurrency: a successful answer stores the currency (foreign flag, unit and title)
 * and marks the restriction answer as received, then the listener gets onSuccess; otherwise
 * onError with the server's message.
 */
public final class CurrencyCallback extends ServerResponseCallback {
    public final BaseRequestCallback listener;

    public CurrencyCallback(final Context c, final boolean allowLoginPrompt, final BaseRequestCallback listener) {
        super(c);
        this.listener = listener;
        this.allowLoginPrompt = allowLoginPrompt;
    }

    @Override
    public void success(final PostServiceResponse postServiceResponse, final Response response) {
        // The base class sets isSuccessful and errorMessage, read below.
        super.success(postServiceResponse, response);
        if (super.isSuccessful) {
            GetCurrencyResponse currency = (GetCurrencyResponse) postServiceResponse;
            context.getSharedPreferences(AppUtils.PREFS_NAME, 0).edit()
                    .putBoolean(AppUtils.PREFS_CURRENCY_FOREIGN, currency.foreign)
                    .putString(AppUtils.PREFS_CURRENCY, currency.currency)
                    .putString(AppUtils.PREFS_CURRENCY_TITLE, currency.currencyTitle)
                    .putBoolean(AppUtils.PREFS_RESTRICTION_RECEIVED, true)
                    .apply();
            this.listener.onSuccess(currency);
        } else {
            this.listener.onError(super.errorMessage);
        }
    }

    @Override
    public void success(final Object o, final Response response) {
        success((PostServiceResponse) o, response);
    }

    @Override
    public void failure(final RetrofitError retrofitError) {
        super.failure(retrofitError);
        this.listener.onError(super.errorMessage);
    }
}
