/*
 * Binds ChooseProfileImageDialog's views. inject looks up each id with findOptionalView, stores
 * the divider, options container, last image, retry button and outside view, and gives click
 * listeners to the retry button and two unstored views. reset afterwards clears the five stored
 * fields.
 */
package ir.zennetro.mybook.dialogfragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.CircleImageView;

import unnamed.DismissDialogClickListener;
import unnamed.ProfileActionClickListener;
import unnamed.PickImageClickListener;

public class ChooseProfileImageDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ChooseProfileImageDialog target, Object source) {
        android.view.View view;
        view = finder.findOptionalView(source, 2131296584);
        target.dividerTryAgain = view;
        view = finder.findOptionalView(source, 2131296518);
        target.linearOptions = view;
        view = finder.findOptionalView(source, 2131296517);
        target.imgLast = (CircleImageView) view;
        view = finder.findOptionalView(source, 2131296478);
        target.btnTryAgain = view;
        // Unlike the other stored views, the retry button also gets a listener; when its id is
        // absent, both the field and the listener are skipped.
        if (view != null) {
            view.setOnClickListener(new DismissDialogClickListener(target));
        }
        view = finder.findOptionalView(source, 2131296901);
        target.outside = view;
        view = finder.findOptionalView(source, 2131296469);
        if (view != null) {
            view.setOnClickListener(new PickImageClickListener(target));
        }
        view = finder.findOptionalView(source, 2131296477);
        if (view != null) {
            view.setOnClickListener(new ProfileActionClickListener(target));
        }
    }

    public static void reset(ChooseProfileImageDialog target) {
        target.dividerTryAgain = null;
        target.linearOptions = null;
        target.imgLast = null;
        target.btnTryAgain = null;
        target.outside = null;
    }
}
