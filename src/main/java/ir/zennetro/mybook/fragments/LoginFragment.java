/*
 * Shows login as a full-screen translucent dialog whose content is an AccountViewHolder.
 * onCreateDialog inflates or reuses the static dialogView, puts the holder's root inside it,
 * registers on the bus and builds the static dialog; onCreateView then only recolors for the
 * theme. The holder's listener is attached in onResume and detached in onPause, and the
 * main-thread handlers for login success, failure and password retry act only while the dialog
 * shows. Detaching the fragment posts LoginCancelEvent.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoginCancelEvent;
import ir.zennetro.mybook.taghchecore.events.LoginFailedEvent;
import ir.zennetro.mybook.taghchecore.events.TryLoginWithPasswordEvent;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

import unnamed.AppUtils;
import unnamed.BaseDialogFragment;
import de.greenrobot.event.EventBus;
import unnamed.LoginViewListener;
import unnamed.LoginDialogKeyListener;
import android.support.v4.content.ContextCompat;
import unnamed.LoginRefresher;

public class LoginFragment extends BaseDialogFragment implements LoginViewListener {

	public static LoginFragment instance;
	/**
	 * Static, so dialog and dialogView outlive one fragment: each onCreateDialog replaces dialog
	 * and reuses dialogView.
	 */
	public static Dialog dialog;
	public static View dialogView;
	/**
	 * Read in onCreateView to choose dark or light colors.
	 */
	public static boolean darkTheme;
	public AccountViewHolder accountHolder;


	@Override
	public CharSequence getTitle() {
		return getResources().getString(R.string.activity_title_login);
	}

	@Override
	public boolean onError(String errorMsg) {
		// Toasts only while the dialog is hidden, using the generic log_in_error text when the
		// message is null or empty; the return is isAdded() either way.
		if (!dialog.isShowing())
			if (AppUtils.isNullOrEmpty(errorMsg)) {
				Toast.makeText(activity, activity.getResources().getString(R.string.log_in_error), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
			}
		return this.isAdded();
	}

	@Optional
	@OnClick(R.id.dialog_layout_container)
	public void dialogContainerListener() {
		//NOTE: we should close login view when user clicks on it
		dialog.dismiss();
	}

	/**
	 * Skips the call when no dialog has been built yet.
	 */
	@Override
	public void dismiss() {
		if (dialog != null)
			dialog.dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// dialogView is inflated once and kept; a view can have only one parent, so a reused one
		// is first removed from the parent left by the previous dialog.
		if (dialogView == null)
			dialogView = activity.getLayoutInflater().inflate(R.layout.lay_login, null);
		else if (dialogView.getParent() != null) {
			((ViewGroup) dialogView.getParent()).removeView(dialogView);
		}

		// Injection runs before the children are replaced, so the listener lookup sees the
		// inflated layout.
		ButterKnife.inject(this, dialogView);
		// The holder's root becomes the only child of dialogView, replacing what it held.
		accountHolder = new AccountViewHolder(activity, this, true);
		((ViewGroup) dialogView).removeAllViews();
		((ViewGroup) dialogView).addView(accountHolder.rootView);

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.getWindow().setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.LoginDialogFade;
		// The content fills the window, and SOFT_INPUT_ADJUST_PAN pans the window when the
		// keyboard opens instead of resizing it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		dialog.setOnKeyListener(new LoginDialogKeyListener(this));
		return dialog;
	}

	/**
	 * Runs after onCreateDialog, so dialogView and accountHolder already exist. Returning null
	 * keeps the content set in onCreateDialog instead of a fragment view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup _container, Bundle savedInstanceState) {

		if (darkTheme) {
			// The dark theme sets the title, the "or" separator pieces and five link texts by
			// hand; the light theme leaves them to applyTextColors.
			dialogView.setBackgroundColor(ContextCompat.getColor(activity, R.color.dark_background));

			accountHolder.titleMsg.setTextColor(ContextCompat.getColor(accountHolder.activity, R.color.dark_color_text_primary));
			accountHolder.orLeft.setBackgroundColor(ContextCompat.getColor(accountHolder.activity, R.color.dark_color_text_primary));
			accountHolder.orRight.setBackgroundColor(ContextCompat.getColor(accountHolder.activity, R.color.dark_color_text_primary));
			accountHolder.orText.setTextColor(ContextCompat.getColor(accountHolder.activity, R.color.dark_color_text_primary));

			accountHolder.supportTV.setTextColor(accountHolder.activity.getResources().getColorStateList(R.color.dark_color_link));
			accountHolder.aboutUsTV.setTextColor(accountHolder.activity.getResources().getColorStateList(R.color.dark_color_link));
			accountHolder.changeCurrency.setTextColor(accountHolder.activity.getResources().getColorStateList(R.color.dark_color_link));
			accountHolder.txtRetryConfirmationCode.setTextColor(accountHolder.activity.getResources().getColorStateList(R.color.dark_color_link));
			accountHolder.loginForgotPassBtn.setTextColor(accountHolder.activity.getResources().getColorStateList(R.color.dark_color_link));

		} else {
			dialogView.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_background));
			accountHolder.applyTextColors();
		}
		return null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Posted on every detach, whether or not a login succeeded.
		EventBus.getDefault().post(new LoginCancelEvent());
	}

	/**
	 * Ignored unless the dialog shows; otherwise re-enables the holder's controls and closes the
	 * dialog.
	 */
	public void onEventMainThread(LoggedInEvent loggedInEvent) {
		if (!dialog.isShowing())
			return;
		accountHolder.enableControls();
		dialog.dismiss();
	}


	@Override
	public void onPause() {
		// Detached before super here, mirroring onResume, which attaches after super.
		accountHolder.detachListener();
		// The superclass onPause only sets mCalled, so the framework's super-call check passes.
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		accountHolder.attachListener();
	}

	@Override
	public boolean onSuccess(String id) {
		return isAdded();
	}

	/**
	 * Re-enables the controls, shows the event's message in the holder, then calls onError with
	 * the generic error text.
	 */
	public void onEventMainThread(LoginFailedEvent loginFailedEvent) {
		if (!dialog.isShowing())
			return;
		accountHolder.enableControls();
		accountHolder.showError(loginFailedEvent.message);
		onError(activity.getResources().getString(R.string.log_in_error));
	}

	public void onEventMainThread(TryLoginWithPasswordEvent tryLoginWithPasswordEvent) {
		if (!dialog.isShowing())
			return;
		// Posted to a Handler on the current thread, the main thread here, so the refresh runs
		// after this event's dispatch ends.
		new Handler().post(new LoginRefresher(this));
	}
}
