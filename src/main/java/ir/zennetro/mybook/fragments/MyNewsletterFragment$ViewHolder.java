package ir.zennetro.mybook.fragments;

import unnamed.BigImageDialogFragment;

/**
 * Holder that only acts as a dismiss listener for the big image dialog.
 */
public class MyNewsletterFragment$ViewHolder implements BigImageDialogFragment.DismissListener {
}
