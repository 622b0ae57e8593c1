/*
 * Shows a translucent full-screen profile-image dialog whose optional last-image section depends
 * on state set before display. Callers fill imageUrl and showLastImage. onCreateView inflates the
 * layout and binds views through ButterKnife. When showLastImage is true it also reveals the retry
 * controls and the image. A tap on the outside view is handed to DismissClickListener.
 */
package ir.zennetro.mybook.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.CircleImageView;

import unnamed.BaseDialogFragment;
import unnamed.DismissClickListener;

public class ChooseProfileImageDialog extends BaseDialogFragment {

    @InjectView(R.id.view_divider_try_again)
    @Optional
    public View dividerTryAgain;
    @InjectView(R.id.linearOptions)
    @Optional
    public View linearOptions;
    @InjectView(R.id.imgLast)
    @Optional
    public CircleImageView imgLast;
    @InjectView(R.id.btnTryAgain)
    @Optional
    public View btnTryAgain;
    @InjectView(R.id.outside_v)
    @Optional
    public View outside;

    public String imageUrl;
    /**
     * Defaults to false, so unless a caller sets it, the divider, retry button and image keep
     * their layout visibility and imageUrl goes unused.
     */
    public boolean showLastImage = false;

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755126);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater1 = activity.getLayoutInflater();
        View view = inflater1.inflate(2131492921, null);
        ButterKnife.inject(this, view);
        if(showLastImage) {
            dividerTryAgain.setVisibility(View.VISIBLE);
            btnTryAgain.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams)linearOptions.getLayoutParams()).setMargins(0, (int)getResources().getDimension(2131099940), 0, 0);
            linearOptions.setPadding(0, (int)getResources().getDimension(2131099940), 0, 0);
            imgLast.setVisibility(View.VISIBLE);
            imgLast.setImageUrl(imageUrl);
        }
        outside.setOnClickListener(new DismissClickListener(this));
        return view;
    }
}
