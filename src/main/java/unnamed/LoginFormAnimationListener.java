/*
 * Runs when the login form's exit animation ends and moves the account screen to its password
 * step. It hides the current root view and sets both the shared Singleton count and the holder's
 * step to 2. It then shows the account title and swaps username entry for password entry and the
 * login button. The alternate sign-in, confirmation and footer controls are hidden before the form
 * fades back in.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class LoginFormAnimationListener implements Animator.AnimatorListener {

	public final AccountViewHolder holder;

	public LoginFormAnimationListener(AccountViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		holder.rootView.setVisibility(View.GONE);
		Singleton.getInstance().count = 2;
		holder.step = 2;
		holder.enableControls();
		boolean isPersian = PersianDigits.isPersian(holder.lastAccount);
		// The title shows the last account converted by PersianDigits.toPersian, unless isPersian
		// already holds for it.
		holder.titleMsg.setText(!isPersian ? PersianDigits.toPersian(holder.lastAccount) : holder.lastAccount);

		// Replace UI with password entry.
		holder.userEditText.setVisibility(View.GONE);
		holder.passwordEditText.setVisibility(View.VISIBLE);
		holder.loginBtn.setVisibility(View.VISIBLE);
		holder.loginBtnText.setText(holder.activity.getResources().getString(2131755388));

		holder.googleLoginBtn.setVisibility(View.GONE);
		holder.orPanel.setVisibility((View.GONE));

		holder.loginForgotPassBtn.setVisibility(View.VISIBLE);
		holder.failMsg.setText("");
		holder.btnConfirm.setVisibility(View.GONE);
		holder.btnRetryConfirm.setVisibility(View.GONE);
		holder.txtConfirmationCode.setVisibility(View.GONE);

		holder.supportTV.setVisibility(View.GONE);
		holder.aboutUsTV.setVisibility(View.GONE);
		holder.changeCurrency.setVisibility(View.GONE);
		holder.fadeIn();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

}
