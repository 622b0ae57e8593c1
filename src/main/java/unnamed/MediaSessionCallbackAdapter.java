/*
 * Forwards four prepare callbacks to host.this$0$$, calling d, e or b with the same arguments. The
 * three that receive a Bundle pass extras to MediaSessionCompat.a before forwarding.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaSessionCallbackAdapter<T extends SessionCallbackHost>
    extends CallbackWrapper<T> {
  public MediaSessionCallbackAdapter(T host) {
    super(host);
  }

  /**
   * Each override casts host to MediaSessionCompat.a.d, so a host of any other type throws
   * ClassCastException despite the T bound.
   */
  @Override
  public void onPrepare() {
    ((MediaSessionCompat.a.d) host).this$0$$.d();
  }

  @Override
  public void onPrepareFromMediaId(String mediaId, Bundle extras) {
    MediaSessionCompat.a(extras);
    ((MediaSessionCompat.a.d) host).this$0$$.d(mediaId, extras);
  }

  @Override
  public void onPrepareFromSearch(String query, Bundle extras) {
    MediaSessionCompat.a(extras);
    ((MediaSessionCompat.a.d) host).this$0$$.e(query, extras);
  }

  @Override
  public void onPrepareFromUri(Uri uri, Bundle extras) {
    MediaSessionCompat.a(extras);
    ((MediaSessionCompat.a.d) host).this$0$$.b(uri, extras);
  }
}
