/*
 * Binds AddEmailConfirmationFragment's views. inject stores nine fields, from the description and
 * code input to the confirm and retry buttons, their progress views and the failure text. It
 * attaches ConfirmCodeClickListener to the confirm button and ConfirmClickListener to the retry
 * button. reset nulls the same nine fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import unnamed.ConfirmClickListener;
import unnamed.ConfirmCodeClickListener;

public class AddEmailConfirmationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AddEmailConfirmationFragment target, Object source) {
        android.view.View view;
        view = finder.findOptionalView(source, 2131297274);
        target.txtConfirmationDescription = (TextView) view;
        view = finder.findOptionalView(source, 2131297273);
        target.txtConfirmationCode = (EditText) view;
        view = finder.findOptionalView(source, 2131296866);
        target.btnConfirm = view;
        if (view != null) {
            view.setOnClickListener(new ConfirmCodeClickListener(target));
        }
        view = finder.findOptionalView(source, 2131296462);
        target.confirmButtonProgress = view;
        view = finder.findOptionalView(source, 2131296463);
        target.txtConfirmText = view;
        view = finder.findOptionalView(source, 2131296474);
        // This field is cast to the platform TextView, while the description above uses the
        // presentation TextView, matching the field types declared in the fragment.
        target.txtRetryConfirmationText = (android.widget.TextView) view;
        view = finder.findOptionalView(source, 2131296865);
        target.btnRetryConfirm = view;
        if (view != null) {
            view.setOnClickListener(new ConfirmClickListener(target));
        }
        // The retry progress view is stored but gets no listener; the fragment only toggles its
        // visibility.
        view = finder.findOptionalView(source, 2131296473);
        target.confirmRetryButtonProgress = view;
        view = finder.findOptionalView(source, 2131296540);
        target.failMsg = (android.widget.TextView) view;
    }

    public static void reset(AddEmailConfirmationFragment target) {
        target.txtConfirmationDescription = null;
        target.txtConfirmationCode = null;
        target.btnConfirm = null;
        target.confirmButtonProgress = null;
        target.txtConfirmText = null;
        target.txtRetryConfirmationText = null;
        target.btnRetryConfirm = null;
        target.confirmRetryButtonProgress = null;
        target.failMsg = null;
    }
}
