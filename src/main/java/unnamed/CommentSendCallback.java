/*
 * Reports the result of sending a comment. A success also records that the account now has a
 * nickname.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.SendCommentFragment;

public class CommentSendCallback implements RequestCallback {
    public final SendCommentClickListener owner;

    public CommentSendCallback(SendCommentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String message) {
        // Sets the flag on the account object and then saves it through the preference store, so
        // the change outlasts the fragment.
        SendCommentFragment.getAccount(owner.fragment).hasNickname = true;
        PreferenceStore2.getInstance(SendCommentFragment.getHostActivity(owner.fragment)).saveAccount(SendCommentFragment.getAccount(owner.fragment));

        // Toasts appear only for a non-empty message, so both success and error can stay silent.
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(owner.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(owner.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

}
