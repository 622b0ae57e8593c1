/*
 * Shows a dialog in which the user adds a description to a quote before sending it. The quote
 * arrives as JSON under the "quote" argument, is parsed with Gson in onCreate, and is rendered by
 * a QuoteViewHolder in CREATE mode inside quoteRootView. showSendingState switches the layout into
 * its sending look, and resetSendState restores the editable state. onDetach resets the views and
 * drops the quote.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.SwitchButton;
import ir.zennetro.presentation.views.TextView;

import android.support.v4.content.ContextCompat;
import com.google.gson.Gson;
import unnamed.SendQuoteAnimationListener;

public class SendQuoteFragment extends DialogFragment {
    public QuoteWrapper quote;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.quote_description)
    @Optional public EditText quoteDescription;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.send)
    @Optional public View sendButton;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.progress_bar)
    @Optional public View sendProgress;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.send_txt)
    @Optional public TextView sendText;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.quote) @Optional public ViewGroup quoteRootView;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.share)
    @Optional public View shareBtn;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.scroll_view)
    @Optional public View scrollView;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.quote_container)
    @Optional public View quoteContainer;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.quote_divider)
    @Optional public View divider;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.switch_button)
    @Optional public SwitchButton switchButton;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.switch_panel)
    @Optional public View switchButtonPanel;
    public QuoteViewHolder quoteViewHolder;

    public LayoutInflater inflater;
    public View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept from onAttach because onCreateView inflates the quote item with this inflater
        // rather than the one it is passed.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The arguments must exist and hold the quote JSON, since getArguments is used without a
        // null check.
        String json = getArguments().getString("quote");
        quote = (new Gson()).fromJson(json, QuoteWrapper.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        // Window setup errors are only printed, so the dialog is still returned; the soft keyboard
        // starts hidden.
        try {
            dialog.getWindow().getAttributes().windowAnimations = 2131820751;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(2131492925, null);
        ButterKnife.inject(this, rootView);
        // This local shadows the rootView field: the quote item goes into the injected container,
        // while the inflated layout held in the field is returned.
        final ViewGroup rootView = quoteRootView;
        final View quoteItemView = this.inflater.inflate(2131493041, null, false);
        quoteViewHolder = new QuoteViewHolder(quoteItemView, QuoteViewHolder.ViewMode.CREATE);
        quoteViewHolder.bind(quote);
        // The divider inside the quote item is hidden.
        quoteViewHolder.divider.setVisibility(View.GONE);
        rootView.addView(quoteItemView);
        quoteDescription.requestFocus();
        return this.rootView;
    }

    @Override
    public void onDetach() {

        // The send controls and description are reset before the quote is dropped, so a later
        // attach starts editable and empty.
        resetSendState();
        quoteDescription.setText("");
        quote = null;
        super.onDetach();
    }

    public void resetSendState() {
        sendButton.setEnabled(true);
        quoteDescription.setEnabled(true);
        sendProgress.setVisibility(View.GONE);
        sendText.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the views injected by onCreateView. It disables the send button and starts its
     * rotation, hides the switch panel, description and divider, sets a top margin on the scroll
     * view, recolours the containers, and fades in the share button.
     */
    public static void showSendingState(SendQuoteFragment fragment) {
        if (fragment.quoteViewHolder != null)
            fragment.quoteViewHolder.bindComment(fragment.quote);
        Animation rotateAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), 2130772004);
        fragment.sendButton.setEnabled(false);
        fragment.sendButton.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new SendQuoteAnimationListener(fragment));
        fragment.switchButtonPanel.setVisibility(View.GONE);
        fragment.quoteDescription.setVisibility(View.GONE);
        fragment.divider.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.scrollView.getLayoutParams();
        // The margin is written into the existing layout params object of the scroll view.
        params.setMargins(0, (int) fragment.getResources().getDimension(2131099724), 0, 0);
        fragment.quoteContainer.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), 2131034142));
        fragment.quoteDescription.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), 2131034142));
        fragment.shareBtn.setVisibility(View.VISIBLE);


        // Fades the share button from fully transparent to opaque over 350 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f) ;
        alphaAnimation.setDuration(350) ;

        fragment.shareBtn.startAnimation(alphaAnimation);

    }
}
