package ir.zennetro.mybook.fragments;

import unnamed.BigImageDialogFragment;

/**
 * Holder that only acts as a dismiss listener for the big image dialog.
 */
public class MyNewsletterFragment$ViewHolder implements BigImageDialogFragment.DismissListener {
    // the holder keeps no state that the dialog's showing or closing changes
    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
    }
}
