/*
 * Gift listener that casts its result to OrderBookResponse and shows it through the owner's
 * showOrderResult, with false as the second argument. A non-null result of another type throws
 * ClassCastException.
 */
package unnamed;

import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class OrderBookCallback3 implements WebViewFragment.GiftListener {
    public final ShowMessageHost owner;

    public OrderBookCallback3(ShowMessageHost owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        OrderBookResponse orderBookResponse = (OrderBookResponse)result;
        this.owner.showOrderResult(orderBookResponse, false);
    }
}
