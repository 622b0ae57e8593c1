/*
 * Declares a fragment type that adds nothing to BaseMservicesFragment.
 */
package ir.zennetro.mybook.fragments;

import unnamed.BaseMservicesFragment;

public class ForgotPassFragment extends BaseMservicesFragment {
}
