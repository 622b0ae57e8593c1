/*
 * Shows a full-screen dialog that enlarges a thumbnail from its on-screen spot to a centred,
 * scaled copy, and shrinks it back on close. putArguments stores the inputs; onCreate reads them
 * and computes the scale; onCreateDialog builds the layered views, prepares the show animation and
 * starts loading the image into loadListener. The listener classes read and change this state only
 * through the static accessors and setters. Dismissal goes through startDismissAnimation, which
 * either closes at once or plays the reverse animation, depending on transitionEnabled and
 * imageLoaded.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;

public class BigImageDialogFragment extends BaseDialogFragment {

    public ImageView startImageView;
    public ImageView zoomedImageView;
    public ImageView backgroundImageView;
    public FrameLayout container;
    public ProgressBar progressBar;
    public String bigImageUrl;
    public String bookId;
    /**
     * Position and size of the source thumbnail; y includes the status bar, which is why it is
     * subtracted when the start view is placed.
     */
    public AnchorPosition coordinate;
    public Boolean round;
    /**
     * Factor that grows the thumbnail to the screen's shorter side minus a 16dp margin on each
     * side; stays 0 when no coordinate was given.
     */
    public float scale;
    public AlphaAnimation showAlpha;
    public AnimationSet showAnimation;
    public AnimationSet hideAnimation;
    public AlphaAnimation hideAlpha;
    /**
     * Set through setZoomReady by the listener classes.
     */
    public boolean zoomReady = false;
    /**
     * When false, startDismissAnimation skips the reverse animation and dismisses at once.
     */
    public boolean transitionEnabled = false;
    /**
     * Gates the reverse animation: before the image loads, a transition dismissal does nothing.
     */
    public boolean imageLoaded = false;
    /**
     * Stops a second hide animation from starting while one is already running.
     */
    public boolean hideStarted = false;
    public DismissListener listener;

    public Target loadListener = new ThumbnailLoadListener(this);

    public Target fallbackLoadListener = new ImageLoadCallback(this);

    public static void dismissWithAnimation(BigImageDialogFragment fragment) {
        fragment.startDismissAnimation();
    }

    public static boolean isImageLoaded(BigImageDialogFragment fragment) {
        return fragment.imageLoaded;
    }

    public static String getBigImageUrl(BigImageDialogFragment fragment) {
        return fragment.bigImageUrl;
    }

    public static AnimationSet getShowAnimation(BigImageDialogFragment fragment) {
        return fragment.showAnimation;
    }

    public static ImageView getBackgroundImageView(BigImageDialogFragment fragment) {
        return fragment.backgroundImageView;
    }

    public static AlphaAnimation getShowAlpha(BigImageDialogFragment fragment) {
        return fragment.showAlpha;
    }

    public static DismissListener getListener(BigImageDialogFragment fragment) {
        return fragment.listener;
    }

    public static ImageView getZoomedImageView(BigImageDialogFragment fragment) {
        return fragment.zoomedImageView;
    }

    public static ImageView getStartImageView(BigImageDialogFragment fragment) {
        return fragment.startImageView;
    }

    public static boolean isZoomReady(BigImageDialogFragment fragment) {
        return fragment.zoomReady;
    }

    public static ProgressBar getProgressBar(BigImageDialogFragment fragment) {
        return fragment.progressBar;
    }

    public static Boolean isRound(BigImageDialogFragment fragment) {
        return fragment.round;
    }

    public static Target getFallbackLoadListener(BigImageDialogFragment fragment) {
        return fragment.fallbackLoadListener;
    }

    /**
     * Each setter returns the value it stored, so a caller can use the assignment inside an
     * expression.
     */
    public static boolean setImageLoaded(BigImageDialogFragment fragment, boolean imageLoaded) {
        fragment.imageLoaded = imageLoaded;
        return imageLoaded;
    }

    public static boolean setTransitionEnabled(BigImageDialogFragment fragment, boolean transitionEnabled) {
        fragment.transitionEnabled = transitionEnabled;
        return transitionEnabled;
    }

    public static boolean setZoomReady(BigImageDialogFragment fragment, boolean zoomReady) {
        fragment.zoomReady = zoomReady;
        return zoomReady;
    }

    @Override
    public CharSequence getTitle() {
        if (round)
            return this.getResources().getString(ir.zennetro.mybook.R.string.big_profile_image);
        else
            return this.getResources().getString(ir.zennetro.mybook.R.string.big_book_cover);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            // Any configuration change closes the dialog without a transition.
            super.onConfigurationChanged(newConfig);
        // With transitions off, startDismissAnimation notifies the listener and dismisses at once,
        // because scale and the offsets were computed for the old screen size.
        transitionEnabled = false;
        startDismissAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Keys must match those written by putArguments.
        round = bundle.getBoolean("ROUND");
        bookId = bundle.getString("BOOK_ID");
        bigImageUrl = bundle.getString("BIG_IMAGE_URL");
        coordinate = (AnchorPosition) bundle.getSerializable("COORDINATE");
        // scale is only computed when a coordinate was supplied.
        if (coordinate != null) {
            // The shorter screen side sets the scale, e.g. width 1080 with 96px of margins and a
            // thumbnail 246 wide gives (1080 − 96) / 246 = 4.0.
            if(ViewUtils.getScreenHeight(activity) > ViewUtils.getScreenWidth(activity)) {
                scale = (float) (ViewUtils.getScreenWidth(activity) - (ViewUtils.dpToPx(16.0F, activity) * 2))  / coordinate.width;
            }
            else
                scale = (float)(ViewUtils.getScreenHeight(activity) - (ViewUtils.dpToPx(16.0F, activity) * 2)) / coordinate.height;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A translucent, title-less theme lets the container cover the whole window.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setOnKeyListener(new DialogKeyListener2(this));

        // The start view sits exactly over the thumbnail's old position, so the zoom appears to
        // begin from it.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(coordinate.width, coordinate.height);
        imageParams.setMargins(coordinate.x, coordinate.y - ViewUtils.getStatusBarHeight(activity), 0, 0);
        startImageView = new ImageView(activity);
        startImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        startImageView.setLayoutParams(imageParams);

        // The zoomed view already has its final, scaled size and stays centred; it is hidden until
        // the show sequence reveals it.
        FrameLayout.LayoutParams zoomedImageParams = new FrameLayout.LayoutParams((int) ((float) coordinate.width * scale), (int) ((float) coordinate.height * scale));
        zoomedImageParams.gravity = Gravity.CENTER;
        zoomedImageView = new ImageView(activity);
        zoomedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        zoomedImageView.setLayoutParams(zoomedImageParams);
        zoomedImageView.setVisibility(View.GONE);

        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        backgroundImageView = new ImageView(activity);
        backgroundImageView.setLayoutParams(backParams);

        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        progressBar = new ProgressBar(activity);
        progressBar.setLayoutParams(progressParams);

        // The order of addView sets the stacking: background at the bottom, progress bar on top.
        container = new FrameLayout(activity);
        container.addView(backgroundImageView);
        container.addView(startImageView);
        container.addView(zoomedImageView);
        container.addView(progressBar);
        container.setOnClickListener(new OwnerClickListener2(this));
        container.setOnTouchListener(new DialogTouchBlocker(this));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setContentView(container, layoutParams);

        showAlpha = new AlphaAnimation(0, 1);
        showAlpha.setDuration(300);
        Animation scaleAnimation = new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(300);
        // x and y are the top-left corner at which the unscaled thumbnail would be centred, e.g.
        // screen width 1080 and width 246 give x = 540 − 123 = 417.
        int x = ViewUtils.getScreenWidth(activity) / 2 - coordinate.width / 2;
        int y = ViewUtils.getScreenHeight(activity) - ViewUtils.getStatusBarHeight(activity);
        y = y / 2 - coordinate.height / 2;
        // y was measured below the status bar while coordinate.y is not, so the status bar height
        // is added back to the vertical delta.
        Animation translateAnimation = new TranslateAnimation(0, x- coordinate.x, 0, (y - coordinate.y) + ViewUtils.getStatusBarHeight(activity));
        translateAnimation.setDuration(300);

        // false lets the scale and translate keep their own interpolators; both run for 300 ms
        // together.
        showAnimation = new AnimationSet(false);
        showAnimation.addAnimation(scaleAnimation);
        showAnimation.addAnimation(translateAnimation);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));

        // A bookId that looks like a file path is loaded from disk through the thumbnail cache;
        // anything else is parsed as a Uri and loaded through the picture cache.
        if (bookId.startsWith("/") || bookId.startsWith("file:/")){
            Picasso imageLoader = ViewUtils.getThumbnailCache(activity);
            imageLoader.load(new File(bookId)).into(loadListener);
        }
        else{
            ViewUtils.getPictureCache(activity).load(Uri.parse(bookId)).into(loadListener);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is cleared first, so no dismissal callback reaches it once the dialog is
        // gone.
        listener = null;
        // The base class dismisses (allowing state loss) only while the view is still alive.
        super.onDismiss(dialog);
    }

    public final void startDismissAnimation() {
        if (!transitionEnabled) {
            // Copied to a local so the null check and the call use the same reference.
            DismissListener listener = this.listener;
            if (listener != null)
                listener.onDismissed();
            dismiss();
            return;
        }
        // Does nothing if the image is not loaded or the hide has already started.
        if (imageLoaded && !hideStarted) {
            // Uses the inverse of the show transform, e.g. scale 4.0 shrinks by 0.25, and the
            // translation deltas are negated.
            Animation scaleAnimation = new ScaleAnimation(1, 1 / scale, 1, 1 / scale, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setDuration(400);
            int x = ViewUtils.getScreenWidth(activity) / 2 - coordinate.width / 2;
            int y = ViewUtils.getScreenHeight(activity) - ViewUtils.getStatusBarHeight(activity);
            y = y / 2 - coordinate.height / 2;
            Animation translateAnimation = new TranslateAnimation(0, coordinate.x - x, 0, coordinate.y - y - ViewUtils.getStatusBarHeight(activity));
            translateAnimation.setDuration(400);
            hideAlpha = new AlphaAnimation(1, 0);
            hideAlpha.setDuration(400);
            hideAnimation = new AnimationSet(false);
            hideAnimation.addAnimation(scaleAnimation);
            hideAnimation.addAnimation(translateAnimation);
            // Keeps the shrunken end frame until HideAnimationListener finishes the close.
            hideAnimation.setFillAfter(true);
            hideAnimation.setAnimationListener(new HideAnimationListener(this));
            progressBar.setVisibility(View.GONE);
            zoomedImageView.startAnimation(hideAnimation);
            // The background fades over the same 400 ms as the image shrinks.
            backgroundImageView.startAnimation(hideAlpha);
            hideStarted = true;
        }
    }

    /**
     * Must be called before the fragment is created, since onCreate reads exactly these keys.
     */
    public void putArguments(String bookId, String bigImageUrl, AnchorPosition coordinate, boolean round) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ROUND", round);
        bundle.putString("BOOK_ID", bookId);
        bundle.putString("BIG_IMAGE_URL", bigImageUrl);
        bundle.putSerializable("COORDINATE", coordinate);
        setArguments(bundle);
    }

    /**
     * onDismissed is called by the immediate path of startDismissAnimation, just before dismiss.
     */
    public interface DismissListener {
        void onShown();

        void onDismissed();
    }

}
