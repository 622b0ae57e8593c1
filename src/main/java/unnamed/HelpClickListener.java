package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.ContactUsFragment;

/**
 * Help button of the contact-us screen: forwards to the fragment's help action.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public HelpClickListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openHelp();
    }
}
