/*
 * Click listener that hands every click, whatever view was clicked, to the account fragment's
 * all-my-comments handler.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

public final class AllCommentsClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AllCommentsClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.allMyCommentsBtnListener();
    }
}
