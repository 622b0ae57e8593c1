/*
 * Empty subclass; all behaviour comes from BasePasswordFragment.
 */
package ir.zennetro.mybook.fragments;

import unnamed.BasePasswordFragment;

public class ConfirmPassFragment extends BasePasswordFragment {
}
