/*
 * Takes a context and share type; the constructor, show and hide have empty bodies, so no call has
 * any effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class SharePopup {
    public SharePopup(Context context, ShareType share_book) {

    }

    public void hide() {

    }

    public void show(Activity activity, String shareText, String url, String shareUrl) {

    }
}
