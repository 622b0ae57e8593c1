/*
 * Maps MediaPlayer info codes to the video fragment's loading UI. Rendering start notifies the
 * control view and hides the progress holder and loading. Buffering start shows the activity's
 * loading overlay only when the activity is an MservicesActivity, and buffering end hides loading.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import ir.zennetro.mybook.fragments.VideoViewFragment;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.components.videoPlayer.PlayerControlView;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoViewFragment fragment;

    public VideoInfoListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            PlayerControlView playerControlView = fragment.playerControlView;
            // playerControlView may be null, in which case only the progress and loading views are
            // hidden.
            if (playerControlView != null)
                playerControlView.onPlaybackStarted();
            fragment.progressHolder.setVisibility(View.GONE);
            fragment.hideLoading();
            return true;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (fragment.activity instanceof MservicesActivity)
                ((MservicesActivity) fragment.activity).showLoading(true, new VideoLoadingListener(fragment));
            return true;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            fragment.hideLoading();
            return true;
        }
        // Other info codes return false, reporting them to MediaPlayer as not handled.
        return false;
    }
}
