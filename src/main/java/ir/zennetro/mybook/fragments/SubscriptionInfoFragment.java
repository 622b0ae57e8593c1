/*
 * Shows a subscription screen: a promotional book box parsed from a bundled JSON resource is drawn
 * into frameBox, and a subscribe button places an order request. onCreate parses the box and
 * builds the adapter, onCreateView binds one box view into the frame, and subscribe either starts
 * a request or cancels the pending one. Between onStart and onStop the fragment listens for
 * LoggedInEvent so that a subscription flagged as pending is retried after login.
 * resetSubscribeButton restores the idle button once a request ends.
 */
package ir.zennetro.mybook.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;

import java.io.IOException;

import unnamed.AppUtils;
import unnamed.BaseFragment2;
import unnamed.BoxViewHolder;
import unnamed.BookCoverInfo;
import unnamed.BooksBoxAdapter;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import com.google.gson.Gson;
import unnamed.PreferenceStore2;
import unnamed.RequestListener;
import android.support.v4.content.ContextCompat;
import unnamed.StringUtils;
import unnamed.SubscribeResponseCallback;
import unnamed.SubscriptionInfoTask;

public class SubscriptionInfoFragment extends BaseFragment2 {


    public BooksBoxesWrapper newBooksBoxesWrapper;
    public BooksBoxAdapter boxAdapter;

    // When set, the subscription is retried once the user has logged in.
    public boolean pendingSubscribe     = false;
    /**
     * Listener of the latest order; while it exists and is not completed, the next subscribe call
     * cancels it instead of ordering again.
     */
    public RequestListener<OrderBookResponse> orderCallback;
    @InjectView(2131297175)
    @Optional
    public View button;
    @InjectView(2131297176)
    @Optional
    public View buttonProgress;
    @InjectView(2131297177)
    @Optional
    public View buttonText;
    @InjectView(2131297179)
    @Optional
    public FrameLayout frameBox;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String jsonBox;

        try {
            // A read failure leaves jsonBox null; Gson returns null for null input, so
            // newBooksBoxesWrapper is then null and onCreateView skips the box.
            jsonBox = AppUtils.readStreamAsString(activity.getResources().openRawResource(2131689473));
        } catch (IOException e) {
            jsonBox = null;
            e.printStackTrace();
        }

        newBooksBoxesWrapper = new Gson().fromJson(jsonBox, BooksBoxesWrapper.class);    // Convert json bookswrapper to object.

        if (newBooksBoxesWrapper != null) {
            // Layout values are computed once here, from the adapter's cover height, before any
            // view binds them.
            newBooksBoxesWrapper.cacheUiProperties(BooksBoxAdapter.coverHeight); // calculate dimensions for box items.
        }

        // Built with the screen title and -1; onCreateView needs this adapter to create the box
        // view.
        boxAdapter = new SubscriptionInfoTask(
                SubscriptionInfoFragment.this, activity, -1, (String) getTitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492993, container, false);
        ButterKnife.inject(this, rootView);

        // Only a box with an image background is drawn; otherwise frameBox keeps the visibility
        // set in the layout.
        if (newBooksBoxesWrapper != null && newBooksBoxesWrapper.hasImageBackground()) {

            frameBox.setVisibility(View.VISIBLE);

            // Creates and binds a single holder of view type 2 at position 0, with the parsed box
            // as its data.
            BoxViewHolder bh = (BoxViewHolder) boxAdapter.createViewHolder(frameBox, 2);
            BookCoverInfo bi = new BookCoverInfo();
            bi.box = newBooksBoxesWrapper;
            boxAdapter.bindViewHolder(bh, 0, 2, bi);
            // The box is display-only: clicking is turned off, the foreground becomes a fully
            // transparent color, and the click listener is removed.
            bh.frame.setClickable(false);
            bh.frame.setForeground(new ColorDrawable(0));
            bh.frame.setOnClickListener(null);

            frameBox.addView(bh.root);

            frameBox.requestLayout();
            // Both MeasureSpecs are 0, which is UNSPECIFIED mode, so the frame measures to the
            // size its content wants.
            frameBox.measure(0, 0);

        }

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops login events from arriving once the fragment
        // stops.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }

    public void onEvent(LoggedInEvent e) {
        // The flag is cleared before the retry so a later login does not subscribe a second time.
        if (pendingSubscribe) {
            pendingSubscribe = false;
            subscribe();
        }
    }

    @Override
    public int getToolbarColor() {
        return ContextCompat.getColor(activity, 2131034304);
    }

    @Override
    public int getToolbarStyle() {
        return 0;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755694);
    }

    @Override
    public int getToolbarMode() {
        return 4;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @OnClick(2131297175)
    @Optional
    public void subscribe() {
        // Reports the action with the screen title, a fixed label and the account id on every
        // click, including ones that only cancel or find no network.
        DialogHelper.getInstance(activity).sendEvent
                (activity.getResources().getString(2131755694),
                        "\u062b\u0628\u062a \u0646\u0627\u0645 \u062f\u0631 \u06a9\u062a\u0627\u0628\u062e\u0627\u0646\u0647 \u0647\u0645\u06af\u0627\u0646\u06cc",
                        String.valueOf(PreferenceStore2.getInstance(activity).getAccount().id));
        if (orderCallback != null && !orderCallback.completed) {
            // A request is still pending: cancel it and restore the button.
            orderCallback.cancel();
            button.setEnabled(true);
            buttonProgress.setVisibility(View.GONE);
            buttonText.setVisibility(View.VISIBLE);
            return;
        }

        // With no network a message is shown and the button stays idle.
        if (!AppUtils.isNetworkConnected()) {
            StringUtils.showMessage(this, 2131755425, null, null);
            return;
        }

        // Busy state: the button is disabled and its text is swapped for the progress view until
        // the response resets it.
        button.setEnabled(false);
        buttonText.setVisibility(View.GONE);
        buttonProgress.setVisibility(View.VISIBLE);

        orderCallback = new SubscribeResponseCallback(this);
        // The new callback is stored before the request so a second click can find and cancel it.
        Communicator.orderBook2(new OrderBookRequest(activity, 0, false, true),
                true, orderCallback);
    }

    // Restores the subscribe button after a request ends.
    public static void resetSubscribeButton(SubscriptionInfoFragment fragment) {
        // Must be called while the views are bound, since each field is dereferenced without a
        // null check.
        fragment.button.setEnabled(true);
        fragment.buttonProgress.setVisibility(View.GONE);
        fragment.buttonText.setVisibility(View.VISIBLE);
    }
}
