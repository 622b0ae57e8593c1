/*
 * Binds AddEmailFragment's views. inject stores the email input, the add button with its text and
 * progress wheel, and the message text, and attaches AddEmailClickListener to the button. reset
 * nulls the same five fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.EditText;

import unnamed.AddEmailClickListener;

public class AddEmailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AddEmailFragment target, Object source) {
        android.view.View view;
        view = finder.findOptionalView(source, 2131296342);
        target.emailEditText = (EditText) view;
        view = finder.findOptionalView(source, 2131296339);
        target.addEmailBtn = view;
        // A missing button id leaves addEmailBtn null and skips the listener, so the button path
        // to the request is not wired.
        if (view != null) {
            view.setOnClickListener(new AddEmailClickListener(target));
        }
        view = finder.findOptionalView(source, 2131296341);
        target.addEmailBtnText = (TextView) view;
        view = finder.findOptionalView(source, 2131296340);
        target.addEmailBtnProgress = (LProgressWheel) view;
        view = finder.findOptionalView(source, 2131296343);
        target.addEmailMsg = (TextView) view;
    }

    public static void reset(AddEmailFragment target) {
        target.emailEditText = null;
        target.addEmailBtn = null;
        target.addEmailBtnText = null;
        target.addEmailBtnProgress = null;
        target.addEmailMsg = null;
    }
}
