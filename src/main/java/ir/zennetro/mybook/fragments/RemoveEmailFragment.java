/*
 * Shows the email that is about to be removed, with a remove button that is enabled only when the
 * arguments allow deletion. onCreateView injects the views, reads the email and the flag from the
 * arguments, puts the email in the text field and sets the button state. When deletion is not
 * allowed, it also shows a hint in the description view. Error text reaches the screen through
 * showError or through its static form, reportError.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.Button;

import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;

public class RemoveEmailFragment extends BaseMservicesFragment {

    @InjectView(R.id.remove_email_txt)
    @Optional
    public TextView emailEditText;
    @InjectView(R.id.email_error)
    @Optional
    public TextView errorMessage;
    @InjectView(R.id.remove_email_desc)
    public TextView removeEmailDesc;
    @InjectView(R.id.remove_email_btn)
    public Button removeEmailBtn;
    public String email;
    public static String emailArgKey = "EMAIL";
    public static String canDeleteArgKey = "CAN_DELETE";
    public boolean canDelete;

    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.remove_email_page_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remove_email_fragment, container, false);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            email = bundle.getString(emailArgKey);
            // If the bundle exists but has no flag, deletion counts as allowed. With no bundle at
            // all, the field keeps its default of false, so the button is disabled and the email
            // is null.
            canDelete = bundle.getBoolean(canDeleteArgKey, true);
        }
        emailEditText.setText(email);
        if (canDelete) {
            removeEmailBtn.setEnabled(true);
        } else {
            removeEmailBtn.setEnabled(false);
            StringUtils.showHint(this, R.string.remove_phone_email_hint, removeEmailDesc);
        }
        return view;
    }


    public final void showError(String string) {
        // Null or empty messages are ignored, so any earlier error text stays on screen.
        if (!AppUtils.isNullOrEmpty(string)) {
            errorMessage.setText(string);
        }
    }

    public static void reportError(RemoveEmailFragment fragment, String error) {
        fragment.showError(error);
    }

    public static MservicesActivity getHostActivity(RemoveEmailFragment fragment) {
        return fragment.activity;
    }


}
