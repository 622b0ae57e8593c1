package unnamed;

import ir.zennetro.mybook.fragments.VideoViewFragment;

/**
 * Runs when the user cancels the buffering wheel of a video: closes the video.
 */
public class VideoLoadingListener implements Runnable {
    public final VideoViewFragment fragment;

    public VideoLoadingListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded())
            fragment.dismissAllowingStateLoss();
    }
}
