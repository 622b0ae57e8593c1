/*
 * Asks for confirmation before removing the email, with the keyboard hidden first.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.RemoveEmailFragment;

public final class RemoveEmailClickListener implements View.OnClickListener {
    public final RemoveEmailFragment fragment;

    public RemoveEmailClickListener(RemoveEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final RemoveEmailFragment that = fragment;
        // Hides the keyboard before the dialog opens so the dialog is not covered.
        ViewUtils.hideKeyboard(that.emailEditText);
        // Three resource strings fill the dialog, and the confirm handler is bound to the same
        // fragment.
        that.activity.showConfirmDialog(null,
                that.getString(2131755586), that.getString(2131755737),
                that.getString(2131755438),
                new RemoveEmailClickListener2(that));
    }
}
