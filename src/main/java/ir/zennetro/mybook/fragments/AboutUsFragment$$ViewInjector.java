/*
 * Binds AboutUsFragment's views. inject stores the update text, progress wheel, check-for-update
 * button, version text, questions container and guide view, and attaches listeners to the update
 * button and the guide view. reset nulls all six fields.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.TextView;

import unnamed.CheckForUpdateClickListener;
import unnamed.GuideClickListener;

public class AboutUsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AboutUsFragment target, Object source) {
        android.view.View view;
        view = finder.findOptionalView(source, 2131296480);
        target.txtUpdateText = (TextView) view;
        view = finder.findOptionalView(source, 2131296479);
        target.progressUpdate = (LProgressWheel) view;
        view = finder.findOptionalView(source, 2131296460);
        target.viewCheckForUpdate = view;
        // The view is both stored and given a listener, so AboutUsFragment can enable or disable
        // the same button the listener is attached to.
        if (view != null) {
            view.setOnClickListener(new CheckForUpdateClickListener(target));
        }
        view = finder.findOptionalView(source, 2131297318);
        target.txtVersion = (TextView) view;
        view = finder.findOptionalView(source, 2131296257);
        target.linearQuestions = (LinearLayout) view;
        view = finder.findOptionalView(source, 2131296279);
        target.viewGuide = view;
        if (view != null) {
            view.setOnClickListener(new GuideClickListener(target));
        }
    }

    public static void reset(AboutUsFragment target) {
        target.txtUpdateText = null;
        target.progressUpdate = null;
        target.viewCheckForUpdate = null;
        target.txtVersion = null;
        target.linearQuestions = null;
        target.viewGuide = null;
    }
}
