/*
 * Builds an about screen that shows the app version, a question-and-answer list read from a raw
 * JSON resource, and an update-check button with a progress state. onCreateView fills the version
 * and the questions once. showProgress and hideProgress swap the button between its text and a
 * progress wheel and toggle whether it can be clicked.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.InputStream;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.utils.Question;
import ir.zennetro.mybook.utils.QuestionListHolder;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.TextView;

import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.PersianDigits;
import com.google.gson.Gson;

public class AboutUsFragment extends BaseMservicesFragment {
    @InjectView(R.id.update_button_progress)
    @Optional
    public LProgressWheel progressUpdate;
    @InjectView(R.id.update_button_text)
    @Optional
    public TextView txtUpdateText;
    @InjectView(R.id.btn_check_for_update)
    @Optional
    public View viewCheckForUpdate;
    @InjectView(R.id.version_name)
    @Optional
    public TextView txtVersion;
    @InjectView(R.id.questions)
    @Optional
    public LinearLayout linearQuestions;
    @InjectView(R.id.guide)
    @Optional
    public View viewGuide;

    @Override
    public CharSequence getActionBarTitle() {
        return getResources().getString(2131755049);
    }

    @Override
    public CharSequence getHeaderTitle() {
        return getResources().getString(2131755488);
    }

    @Override
    public int getNavigationType() {
        return 3;
    }

    @Override
    public boolean shouldFinishOnSuccess() {
        return false;
    }

    @Override
    public int getToolbarType() {
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492945, container, false);
        ButterKnife.inject(this, view);
        // The version label is a resource string, a space and the fixed "7.5.2", with digits
        // passed through PersianDigits.toPersian. For a resource string "Version", the input is
        // "Version 7.5.2".
        txtVersion.setText(PersianDigits.toPersian(String.format("%s %s", getResources().getString(2131755730), "7.5.2")));
        Question[] questions = null;
        // Any failure while opening, reading or parsing is caught and leaves questions null, so no
        // rows are added. This includes the NullPointerException raised when Gson returns no
        // holder.
        try {
            InputStream is = getResources().openRawResource(2131689477);
            String json = AppUtils.readStream(is);
            questions = new Gson().fromJson(json, QuestionListHolder.class).questions;
        } catch (Exception ignored) {
            // unreadable questions leave the list empty
        }
        if (questions != null)
            for (Question question : questions) {
                LinearLayout parentView = linearQuestions;
                LayoutInflater inflater1 = activity.getLayoutInflater();
                // Inflating with linearQuestions as parent but attachToRoot false gives the row
                // its container's layout params; addView below then attaches it once.
                View view1 = inflater1.inflate(2131493023, parentView, false);
                ((TextView) view1.findViewById(R.id.text_question)).setText(question.title);
                ((TextView) view1.findViewById(R.id.text_answer)).setText(question.answer);
                linearQuestions.addView(view1);
            }
        // The guide entry is hidden on every creation, so it cannot be tapped on this screen even
        // though inject gave it a listener.
        viewGuide.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void hideProgress() {
        progressUpdate.setVisibility(View.GONE);
        txtUpdateText.setVisibility(View.VISIBLE);
        viewCheckForUpdate.setEnabled(true);
    }

    @Override
    public void showProgress() {
        // Disabling the button while the wheel shows prevents a second tap from starting another
        // check; hideProgress reverses each of these three steps.
        txtUpdateText.setVisibility(View.GONE);
        progressUpdate.setVisibility(View.VISIBLE);
        viewCheckForUpdate.setEnabled(false);
    }
}
