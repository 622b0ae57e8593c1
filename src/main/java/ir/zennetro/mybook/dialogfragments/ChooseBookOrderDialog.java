package ir.zennetro.mybook.dialogfragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.AppUtils;
import unnamed.BaseDialogFragment;
import unnamed.OrderDialogOutsideClickListener;

/**
 * Full-screen order choice dialog. Callers set buyMessage and listener before it is shown; the
 * OrderTypeListener is dropped on dismiss.
 */
public class ChooseBookOrderDialog extends BaseDialogFragment {

    @InjectView(R.id.text_buy)
    @Optional
    public TextView buyText;
    @InjectView(R.id.subscribe_info)
    @Optional
    public TextView subscriptionInfo;
    @InjectView(R.id.outside_v)
    @Optional
    public View outside;
    public String buyMessage;
    public OrderTypeListener listener = null;

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755132);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A translucent, title-less theme lets the layout cover the whole window, so the outside
        // view can catch taps beyond the content.
        return new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater1 = activity.getLayoutInflater();
        // The activity's inflater is used, not the supplied one, so activity must already be
        // attached here.
        View view = inflater1.inflate(2131492919, null);
        ButterKnife.inject(this, view);
        // A null or empty buyMessage shows as blank text instead of passing null to the view.
        buyText.setText(AppUtils.isNullOrEmpty(buyMessage) ? "" : buyMessage);
        // The fields are marked optional but are dereferenced without checks, so the layout has to
        // contain both views.
        outside.setOnClickListener(new OrderDialogOutsideClickListener(this));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        listener = null;
        // The superclass tears down only while the view is alive, so a dismiss that arrives after
        // view teardown does not tear down twice.
        super.onDismiss(dialog);
    }

    public interface OrderTypeListener {
        void onPurchaseChosen();

        void onSubscriptionChosen();
    }
}
