/*
 * Unless a request is loading, switches the form to the email choice: phone is unchecked, email is
 * checked, the email item's title is stored and the phone is cleared.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.ChangePassFragment;

public class ChangePassEmailClickListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public ChangePassEmailClickListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Ignoring clicks while loading keeps the choice fixed during a request.
        if (fragment.loading)
            return;
        fragment.choosePhone.setChecked(false);
        fragment.chooseEmail.setChecked(true);
        fragment.password = fragment.chooseEmail.getTitle();
        fragment.phone = "";
    }
}
