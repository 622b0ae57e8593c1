package ir.zennetro.mybook.fragments;

import unnamed.BaseDialogFragment;

/**
 * Dialog with no members of its own; its view binding lives in the injector.
 */
public class NewsletterBookOptionsDialogFragment extends BaseDialogFragment {
    // the dialog shows no title
    @Override
    public CharSequence getTitle() {
        return null;
    }
}
