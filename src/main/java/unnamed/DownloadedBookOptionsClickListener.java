/*
 * Handles the delete action in the downloaded book options dialog by choosing which confirm dialog
 * to show and which listener receives the answer. An accessible book gets a check-confirm dialog
 * when it is active and a plain confirm otherwise. For an inaccessible book, the account's email
 * and phone state decides between a check-confirm dialog handled by AccountBookDeleteListener and
 * a plain confirm. Every message formats the book title into a string resource.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.presentation.components.MservicesActivity;

public final class DownloadedBookOptionsClickListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadedBookOptionsClickListener(DownloadedBookOptionsDialogFragment optionsDialogFragment) {
        this.fragment = optionsDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // For an accessible book, an active one gets the extra check option and
        // ActiveBookDeleteListener, and an inactive one gets a plain confirm with
        // BookDeleteListener.
        if (fragment.book.isAccessible(fragment.activity)) {
            if (BookManager.getInstance(fragment.activity).isBookActive(fragment.book.id))
                ((MainActivity)fragment.activity).showCheckConfirmDialog(null, String.format(fragment.getResources().getString(2131755580), fragment.book.title),
                        null, fragment.getResources().getString(2131755595), fragment.getResources().getString(2131755578), null, true, new ActiveBookDeleteListener(fragment));
            else
                ((MainActivity)fragment.activity).showConfirmDialog(null, String.format(fragment.getResources().getString(2131755580), fragment.book.title), fragment.getResources().getString(2131755578), null, new BookDeleteListener(fragment));
        } else {
            if (AppUtils.hasEmailAndPhone(fragment.activity)) {
                String hiddenTag = null;
                Account account = PreferenceStore2.getInstance(fragment.activity).getAccount();
                String str4;
                // If the book has an active account book for this account, a different message
                // string is used and a check message is added; without one, checkMessage stays
                // null.
                if (fragment.book.hasActiveAccountBook(account.id))
                    str4 = fragment.getResources().getString(2131755579);
                else
                    str4 = fragment.getResources().getString(2131755580);

                String message = String.format(str4, fragment.book.title);
                String checkMessage = null;
                if (fragment.book.hasActiveAccountBook(account.id))
                    checkMessage = fragment.getResources().getString(2131755591);
                String confirm = fragment.getResources().getString(2131755578);
                AccountBookDeleteListener clickListener = new AccountBookDeleteListener(fragment);
                ((MservicesActivity) fragment.activity).showCheckConfirmDialog(null, message, hiddenTag, checkMessage, confirm, null, false, clickListener);
            } else {
                String message2 = String.format(fragment.getResources().getString(2131755580), fragment.book.title);
                String confirmText = fragment.getResources().getString(2131755578);
                DownloadedBookOptionsClickListener2 listener = new DownloadedBookOptionsClickListener2(fragment);
                FragmentActivity activity = fragment.activity;
                // Without email and phone, the confirm appears only when the activity is a
                // MservicesActivity; otherwise the click does nothing.
                if (activity instanceof MservicesActivity)
                    ((MservicesActivity) activity).showConfirmDialog(null, message2, confirmText, null, listener);
            }
        }
    }
}
