/*
 * Switches the login screen to the confirmation-code step when the attached animation ends. It
 * hides the root view and the login, support, about-us and currency controls, clears the code
 * field and failure text, and shows the code field with the confirm and retry buttons. It then
 * sets an HTML title naming the account and calls holder.fadeIn. The other three animator
 * callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.text.Html;
import android.view.View;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class AccountConfirmAnimationListener implements Animator.AnimatorListener {
    public final AccountViewHolder holder;

    public AccountConfirmAnimationListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        holder.rootView.setVisibility(View.GONE);
        // isEmail picks one of two title templates and decides whether the account is shown as
        // typed (email) or with its digits converted by PersianDigits.toPersianDigits.
        boolean isEmail = PersianDigits.isEmail(holder.lastAccount);
        holder.message = holder.activity.getResources().getString(2131755621);
        holder.confirmationCode = holder.activity.getResources().getString(2131755622);
        holder.txtConfirmationCode.setText("");
        holder.txtConfirmationCode.setVisibility(View.VISIBLE);
        // The account, wrapped in a font tag with a fixed color, is the single format argument of
        // the chosen template; Html.fromHtml then turns the result into styled text for titleMsg.
        holder.titleMsg.setHtmlText(Html.fromHtml(String.format(
                isEmail ?
                        holder.activity.getResources().getString(2131755728) :
                        holder.activity.getResources().getString(2131755729),
                StringUtils.concat(StringUtils.toHtml("<font color='#199693'>"), isEmail ? holder.lastAccount : PersianDigits.toPersianDigits(holder.lastAccount), "</font>")
        )));
        holder.userEditText.setVisibility(View.GONE);
        holder.passwordEditText.setVisibility(View.GONE);
        holder.loginBtn.setVisibility(View.GONE);
        holder.googleLoginBtn.setVisibility(View.GONE);
        holder.orPanel.setVisibility(View.GONE);
        holder.loginForgotPassBtn.setVisibility(View.GONE);
        holder.failMsg.setText("");
        holder.btnConfirm.setVisibility(View.VISIBLE);
        holder.btnRetryConfirm.setVisibility(View.VISIBLE);
        holder.supportTV.setVisibility(View.GONE);
        holder.aboutUsTV.setVisibility(View.GONE);
        holder.changeCurrency.setVisibility(View.GONE);
        // While AppConfig reports running, the retry button and its text view start disabled.
        if (AppConfig.getInstance().running) {
            holder.btnRetryConfirm.setEnabled(false);
            holder.txtRetryConfirmationCode.setEnabled(false);
        }
        holder.fadeIn();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
