/*
 * Shows a full-screen translucent tutorial dialog with a description and an optional confirm
 * button, taking both texts from the bundle built by newArguments. onCreateDialog builds the
 * views, fades the background in and posts a slide-in for the container. The static accessors let
 * helper listeners and runnables read and set the fragment's fields. dismissAllowed, slideEnabled
 * and exiting decide what animateOut does.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class TutorialDialogFragment extends BaseDialogFragment {
    public String descriptionText = null;
    public String confirmText = null;
    public TextView descriptionView;
    public TextView confirmView;
    public boolean exiting = false;
    public boolean dismissAllowed = false;
    public boolean slideEnabled = false;
    public Dialog dialog;
    public View container;
    public View background;

    /**
     * These keys must match the ones read in onCreate.
     */
    public static Bundle newArguments(String text_des, String text_confirm) {
        Bundle args = new Bundle();
        args.putString("TEXT_DESCRIPTION", text_des);
        args.putString("TEXT_CONFIRM", text_confirm);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            descriptionText = args.getString("TEXT_DESCRIPTION");
            confirmText = args.getString("TEXT_CONFIRM");
        }
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Kept in a field because animateOut and getDialog use it.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setOnKeyListener(new BackKeyListener2(this));
        Window window = dialog.getWindow();

        View decor = activity.getLayoutInflater().inflate(LayoutIds.dialog_fragment_tutorial, null);

        container = decor.findViewById(IdRes.tutorial_dialog_container);
        background = decor.findViewById(IdRes.tutorial_background);
        descriptionView = (TextView) decor.findViewById(IdRes.tutorial_textview_des);
        confirmView = (TextView) decor.findViewById(IdRes.tutorial_textview_ok);
        confirmView.setOnClickListener(new OkClickListener(this));

        // A null or empty confirm text hides the button entirely.
        if (confirmText == null || confirmText.equals("")) {
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setText(confirmText);
        }
        descriptionView.setText(descriptionText);

        // Posting defers the slide-in until the container is attached to a window.
        container.post(new SlideInRunnable(this));
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        background.startAnimation(alphaAnimation);
        window.setContentView(decor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return dialog;
    }

    public static boolean setDismissAllowed(TutorialDialogFragment fragment, boolean dismissAllowed) {
        // The assignment's value, the new flag, is returned.
        return fragment.dismissAllowed = dismissAllowed;
    }

    public static View getContainer(TutorialDialogFragment fragment) {
        return fragment.container;
    }

    public static boolean setSlideEnabled(TutorialDialogFragment fragment, boolean enable) {
        return fragment.slideEnabled = enable;
    }

    public static Dialog getDialog(TutorialDialogFragment fragment) {
        return fragment.dialog;
    }

    /**
     * While dismissAllowed is false, the dialog closes at once with no animation. Otherwise it
     * does nothing unless sliding is enabled and no exit is under way. It then slides the
     * container down by its own height and fades the background out over 500 ms. Setting exiting
     * stops a second call from restarting the animation.
     */
    public static void animateOut(TutorialDialogFragment fragment) {
        if (!fragment.dismissAllowed) {
            fragment.dialog.dismiss();
            return;
        }
        if (!fragment.slideEnabled || fragment.exiting) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, fragment.container.getHeight());
        translateAnimation.setDuration(500);

        translateAnimation.setAnimationListener(new SlideOutAnimationListener(fragment));

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);

        fragment.background.startAnimation(alphaAnimation);
        fragment.container.startAnimation(translateAnimation);

        fragment.exiting = true;
    }


}
