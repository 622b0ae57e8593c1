/*
 * Shows a gift as a full-screen translucent dialog: the title and gift link come from the fragment
 * arguments, and the picture is fetched by URL, with the content revealed only once that bitmap is
 * available. onCreate reads the arguments and margin, onCreateView inflates and sizes the content
 * box, and onResume either shows a bitmap it already holds or starts one download, guarded by the
 * loading and loaded flags. showLoadedGift reveals the content, and showConfirmDialog hands a
 * confirmation question to the hosting activity.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.SquareImageView;
import ir.zennetro.presentation.views.TextView;

import unnamed.AppUtils;
import unnamed.BaseDialogFragment;
import unnamed.DialogKeyListener3;
import unnamed.ImageLoadListener2;
import unnamed.ImageRequest2;
import unnamed.SendGiftBitmapRunnable;
import unnamed.SendGiftDismissListener;
import unnamed.ViewUtils;

public class SendGiftFragment extends BaseDialogFragment {

    /**
     * Set in onResume to the listener passed to the picture cache for the current download.
     */
    public ImageRequest2 imageCallback = null;
    /**
     * Picture for the gift; onResume checks it to skip a new download and show the content at
     * once.
     */
    public Bitmap         giftBitmap    = null;
    public View           rootView;

    public String giftUrl;
    public String     giftImageUrl;
    public String     giftTitle;
    public BookWrapper giftBook;
    @InjectView(2131296724)
    @Optional
    public SquareImageView giftImageView;
    @InjectView(2131296719)
    @Optional
    public TextView        giftConfirmationText;
    @InjectView(2131296720)
    @Optional
    public View   giftContentContainer;
    @InjectView(2131296726)
    @Optional
    public View   sendButton;
    @InjectView(2131296727)
    @Optional
    public TextView sendText;
    @InjectView(2131296728)
    @Optional
    public View     sendProgress;
    @InjectView(2131296722)
    @Optional
    public TextView titleText;
    public       int            imageMargin;
    /**
     * loading marks a download in progress and loaded a finished display; onResume starts a
     * download only when both are false, so repeated resumes do not queue duplicate requests.
     */
    public       boolean        loading = false;
    public       boolean        loaded  = false;
    public boolean giftSent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container.
        rootView = inflater.inflate(2131492937, null);
        ButterKnife.inject(this, rootView);

        // A null or empty title is shown as an empty string.
        titleText.setText(!AppUtils.isNullOrEmpty(giftTitle) ? giftTitle : "");
        giftConfirmationText.setText(giftUrl);

        int       w;
        // Content width is the smaller of screen width and content height, less a margin on each
        // side; for example 1080 and 1700 with imageMargin 32 give 1080 - 64 = 1016 pixels.
        w = Math.min(ViewUtils.getScreenWidth(activity), ViewUtils.getContentHeight(activity)) - imageMargin * 2;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        giftContentContainer.setLayoutParams(lp);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Without arguments the gift fields stay null, so onCreateView sets a null link text and
        // an empty title.
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftUrl = bundle.getString("GIFT_URL");
            giftImageUrl = bundle.getString("GIFT_IMAGE");
            giftTitle = bundle.getString("GIFT_TITLE");
            giftBook = BookWrapper.restoreFromBundle(bundle);
        }
        // getDimension returns a float in pixels; the cast drops the fraction.
        imageMargin = (int) activity.getResources().getDimension(2131100005);
        giftSent = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedState) {

        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        try {
            dialog.setOnKeyListener(new DialogKeyListener3(this));
            // Not cancelable, so back presses and outside touches do not close it on their own;
            // keys are left to the listener set above.
            dialog.setCancelable(false);

            // Keep the soft keyboard hidden.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returns the send button to its idle state on every resume.
        sendButton.setEnabled(true);
        sendProgress.setVisibility(View.GONE);
        sendText.setVisibility(View.VISIBLE);

        // check if image already downloaded
        if (giftBitmap != null && !loaded) {
            // A bitmap already held but not yet marked loaded is shown without downloading again.
            showLoadedGift();
        } else { // Start image loading
            // A running download or loaded being true starts nothing; a held bitmap with loaded
            // true also ends up here and is left as shown.
            if (!loading && !loaded) {
                loading = true;
                loaded = false;
                // The root stays hidden until showLoadedGift reveals it.
                rootView.setVisibility(View.GONE);
                refreshDialog();

                imageCallback = new ImageLoadListener2(this);
                // The image is requested at 800 by 800 and delivered to imageCallback.
                ViewUtils.getPictureCache(activity).load(AppUtils.buildImageUrl(giftImageUrl, 800, 800)).
                                into(imageCallback);
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755654);
    }

    /**
     * Needs onCreateView to have run, since it touches rootView and giftImageView; the bitmap step
     * is posted to the image view's queue so it runs after the current layout work.
     */
    public final void showLoadedGift() {
        dismissDialog();
        rootView.setVisibility(View.VISIBLE);
        giftImageView.setVisibility(View.VISIBLE);
        giftImageView.post(new SendGiftBitmapRunnable(this));
    }

    /**
     * The question is shown only when the host activity is an MservicesActivity; otherwise the
     * call does nothing.
     */
    public final void showConfirmDialog() {

        String title = getResources().getString(2131755319);
        String question = getString(2131755737);
        String confirmText = getString(2131755438);
        SendGiftDismissListener listener = new SendGiftDismissListener(this);

        FragmentActivity fa = activity;
        if (fa instanceof MservicesActivity) {
            ((MservicesActivity) fa).showConfirmDialog(null, title, question, confirmText, listener);
        }
    }
}
