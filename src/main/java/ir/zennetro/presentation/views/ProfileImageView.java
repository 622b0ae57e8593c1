package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The account avatar. Profile image state 1 (upload running) and 2 (upload not finished) show the
 * local cropped file; state 1 is dimmed. Otherwise the server image is shown, and without one the
 * nickname's first letter on a disc coloured by the account id.
 */
public class ProfileImageView extends CircleImageView {

    public static final int STATE_UPLOADING = 1;
    public static final int STATE_LOCAL = 2;

    public ProfileImageView(Context context) {
        super(context);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * refreshCache reloads the image past the caches (after a new upload); clickable lets the
     * loaded image accept clicks.
     */
    public void setProfileImage(int state, String imageUrl, String croppedPath, int accountId, String nickname,
                                boolean refreshCache, boolean clickable) {
        boolean hasLocal = croppedPath != null && croppedPath.length() > 0;
        if ((state == STATE_UPLOADING || state == STATE_LOCAL) && hasLocal) {
            setAlpha(state == STATE_UPLOADING ? 0.5f : 1f);
            loadImage(croppedPath, null, accountId, nickname, refreshCache, false, clickable);
        } else {
            setAlpha(1f);
            loadImage(imageUrl, hasLocal ? croppedPath : null, accountId, nickname, refreshCache, false, clickable);
        }
    }
}
