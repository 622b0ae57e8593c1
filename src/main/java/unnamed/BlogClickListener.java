package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Blog icon on the account screen: forwards to the fragment's handler.
 */
public final class BlogClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public BlogClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBlogClicked();
    }
}
