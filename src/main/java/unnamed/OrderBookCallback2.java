/*
 * Callback of a book order request: on success it stops the loading indicator on one button and
 * hands the response to ShowMessageHost; on failure it restores the event subscription, stops both
 * buttons and shows the error.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;

public class OrderBookCallback2 extends BaseRequestCallback {
  
  public final ShowMessageHost owner;
  public final boolean buy;
  public final OrderBookRequest request;
  
  public OrderBookCallback2(ShowMessageHost owner, boolean buy, OrderBookRequest request) {
    super();
    this.owner = owner;
    this.buy = buy;
    this.request = request;
  }
  
  @Override
  public void onSuccess(Object data) {
    OrderBookResponse response = (OrderBookResponse) data;
    if (buy) {
      owner.primaryButton.stopLoading();
    } else {
      owner.secondaryButton.stopLoading();
    }
    ShowMessageHost.handleOrderResponse(owner, response, request, buy);
  }

  @Override
  public void onFailure(String errorMessage) {
    // The isRegistered check matters because EventBus rejects registering the same subscriber
    // twice.
    if (!EventBus.getDefault().isRegistered(owner.subscriber)) {
      EventBus.getDefault().register(owner.subscriber);
    }
    // Both buttons are stopped here, whatever the buy flag is.
    owner.primaryButton.stopLoading();
    owner.secondaryButton.stopLoading();
    // A null message stops the loading without showing anything.
    if (errorMessage != null) {
      owner.messageView.showMessage(null, errorMessage, null);
    }
  }
}
