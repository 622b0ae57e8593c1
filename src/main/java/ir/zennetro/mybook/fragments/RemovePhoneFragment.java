/*
 * Shows the phone number that is about to be removed, with a remove button that is enabled only
 * when the arguments allow deletion. onCreateView injects the views, reads the number and the flag
 * from the arguments, shows the number through PersianDigits and sets the button state. When
 * deletion is not allowed, it also shows a hint in the description view. Error text reaches the
 * screen through showError or through its static form, reportError.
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

import unnamed.PersianDigits;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;

public class RemovePhoneFragment extends BaseMservicesFragment {

    @InjectView(R.id.remove_phone_txt)
    @Optional
    public TextView phoneEditText;
    @InjectView(R.id.phone_error)
    @Optional
    public TextView errorMessage;
    @InjectView(R.id.remove_phone_desc)
    public TextView removePhoneDesc;
    @InjectView(R.id.remove_phone_btn)
    public Button removePhoneBtn;
    public String phone;
    public static String phoneArgKey = "PHONE";
    public static String canDeleteArgKey = "CAN_DELETE";
    public boolean canDelete;

    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.remove_phone_page_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.remove_phone_fragment, container, false);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phone = bundle.getString(phoneArgKey);
            // If the bundle exists but has no flag, deletion counts as allowed. With no bundle,
            // the field keeps its default of false, so the button is disabled and phone is null.
            canDelete = bundle.getBoolean(canDeleteArgKey, true);
        }
        // Only the displayed text is converted; the phone field keeps the value exactly as it was
        // passed.
        phoneEditText.setText(PersianDigits.toPersian(phone));
        if (canDelete) {
            removePhoneBtn.setEnabled(true);
        } else {
            removePhoneBtn.setEnabled(false);
            StringUtils.showHint(this, R.string.remove_phone_activity_hint, removePhoneDesc);
        }
        return view;
    }

    public final void showError(String string) {
        // Null or empty messages are ignored, so any earlier error text stays on screen.
        if (!AppUtils.isNullOrEmpty(string)) {
            errorMessage.setText(string);
        }
    }

    public static void reportError(RemovePhoneFragment fragment, String error) {
        fragment.showError(error);
    }

    public static MservicesActivity getHostActivity(RemovePhoneFragment fragment) {
        return fragment.activity;
    }

}
