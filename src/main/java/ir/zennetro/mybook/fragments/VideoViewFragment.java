/*
 * Builds the player view in code, not from a layout: a black FrameLayout holds the VideoView in
 * the centre, the control bar at the bottom, a spinner in the centre and a close button at the top
 * right. The URL goes from newInstance into the fragment arguments, and onCreate reads it into
 * videoUrl. onCreateView runs after onCreate and starts playback only when that URL is non-null.
 * The views are kept in fields so onPause and onDestroyView can pause and stop the same VideoView.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.videoPlayer.PlayerControlView;

import unnamed.BaseDialogFragment;
import unnamed.DismissClickListener2;
import unnamed.VideoInfoListener;
import unnamed.ViewUtils;

/**
 * Full-screen dialog that streams one video (VIDEO_URL argument) with the app's playback controls.
 * A wheel shows until the first frame is drawn; the close button or back dismisses it.
 */
public class VideoViewFragment extends BaseDialogFragment {
    /**
     * newInstance writes this key and onCreate reads it, so both must use the same value or
     * videoUrl stays null.
     */
    public static final String ARG_URL = "VIDEO_URL";

    public VideoView videoView;
    public PlayerControlView playerControlView;
    public View progressHolder;
    public String videoUrl;

    /**
     * The URL goes in the arguments Bundle rather than a constructor because the framework keeps
     * arguments when it recreates the fragment.
     */
    public static VideoViewFragment newInstance(String videoUrl) {
        VideoViewFragment fragment = new VideoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, videoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.video_player_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it sits in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null)
            videoUrl = getArguments().getString(ARG_URL);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        videoView = new VideoView(activity);
        // A WRAP_CONTENT height with CENTER gravity keeps the video vertically centred, with black
        // bands above and below.
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        playerControlView = new PlayerControlView(activity);
        root.addView(playerControlView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The control view needs the VideoView to exist already, so this call must come after the
        // VideoView is created.
        playerControlView.setPlayer(videoView);

        progressHolder = new ProgressBar(activity);
        root.addView(progressHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView close = new ImageView(activity);
        int padding = ViewUtils.dpToPx(12, activity);
        close.setPadding(padding, padding, padding, padding);
        close.setImageResource(R.drawable.ic_close_player);
        close.setOnClickListener(new DismissClickListener2(this));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // a tap on the video brings the controls back for a while
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    playerControlView.show();
                // Returning false leaves the touch unconsumed, so the VideoView still runs its own
                // touch handling.
                return false;
            }
        });
        videoView.setOnInfoListener(new VideoInfoListener(this));
        // With no URL, nothing is loaded, and the screen stays black with only the controls and
        // the close button.
        if (videoUrl != null) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is null until onCreateView has run, so this check covers a pause that comes
        // before any view exists.
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onDestroyView() {
        // stopPlayback releases the media player before super tears the view down.
        if (videoView != null)
            videoView.stopPlayback();
        hideLoading();
        super.onDestroyView();
    }

    // the buffering wheel is the activity's loading dialog
    public void hideLoading() {
        dismissDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touches outside the dialog do not close the player.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
