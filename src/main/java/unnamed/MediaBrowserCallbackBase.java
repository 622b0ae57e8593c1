/*
 * Passes platform MediaBrowser subscription callbacks on to the compat callback reached through
 * the target, which must be a StubApi21 or the cast fails. Loaded children are converted to compat
 * items. With no live subscription, they are delivered unpaged; otherwise they are delivered once
 * per registered callback, paged by that callback's options bundle.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.Collections;
import java.util.List;

public class MediaBrowserCallbackBase<T extends SubscriptionListener> extends MediaBrowser.SubscriptionCallback {
  public final T target;

  public MediaBrowserCallbackBase(T target) {
    this.target = target;
  }

  @Override public void onChildrenLoaded(String str,
      List<MediaBrowser.MediaItem> list) {
    MediaBrowserCompat.SubscriptionCallback.StubApi21 stub;
    stub = (MediaBrowserCompat.SubscriptionCallback.StubApi21) target;

    // The subscription is held by reference and may be gone, so a null reference and a cleared
    // referent both lead to unpaged delivery.
    MediaBrowserCompat.Subscription subscription = stub.this$0.mSubscriptionRef == null ? null : stub.this$0.mSubscriptionRef.get();
    if (subscription == null) {
      stub.this$0.onChildrenLoaded(str, MediaBrowserCompat.MediaItem.fromMediaItemList(list));
    } else {
      List<MediaBrowserCompat.MediaItem> items = MediaBrowserCompat.MediaItem.fromMediaItemList(list);
      List<MediaBrowserCompat.SubscriptionCallback> callbacks = subscription.getCallbacks();
      List<Bundle> optionsList = subscription.getOptionsList();
      for (int j = 0; j < callbacks.size(); j++) {
        // Options are matched to callbacks by index, so the options list must be at least as long
        // as the callback list.
        Bundle bundle = optionsList.get(j);
        if (bundle == null) {
          stub.this$0.onChildrenLoaded(str, items);
        } else {
          List<MediaBrowserCompat.MediaItem> pagedList;
          MediaBrowserCompat.SubscriptionCallback callback = stub.this$0;
          if (items == null) {
            pagedList = null;
          } else {
            int page = bundle.getInt("android.media.browse.extra.PAGE", -1);
            int pageSize = bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1);
            // When both paging keys are absent, no paging applies and the whole list is delivered.
            if (page == -1 && pageSize == -1) {
              pagedList = items;
            } else {
              // Example: page 2 with size 10 gives indices 20 to 30. With 25 items, toIndex is
              // clipped to 25; with 20 items, the page is empty.
              int fromIndex = pageSize * page;
              int toIndex = fromIndex + pageSize;
              if (page < 0 || pageSize < 1 || fromIndex >= items.size()) {
                pagedList = Collections.emptyList();
              } else {
                if (toIndex > items.size()) {
                  toIndex = items.size();
                }
                pagedList = items.subList(fromIndex, toIndex);
              }
            }
          }
          callback.onChildrenLoaded(str, pagedList, bundle);
        }
      }
    }
  }

  @Override public void onError(String str) {
    MediaBrowserCompat.SubscriptionCallback.StubApi21 stub;
    stub = (MediaBrowserCompat.SubscriptionCallback.StubApi21) target;
    stub.this$0.onError(str);
  }
}
