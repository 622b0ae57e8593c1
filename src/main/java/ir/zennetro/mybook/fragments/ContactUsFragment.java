/*
 * Fragment with an optional support phone view and a help-button handler, both bound by
 * ContactUsFragment$$ViewInjector.
 */
package ir.zennetro.mybook.fragments;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseFragment2;

public class ContactUsFragment extends BaseFragment2 {
	public String contactInfo;

	/**
	 * Null when the layout has no txt_support_phone view.
	 */
	@InjectView(R.id.txt_support_phone)
	@Optional

	public TextView supportPhone;

	@OnClick(R.id.btn_help)
	@Optional

	public void openHelp() {
		throw null;
	}
}
