/*
 * Calls reload on a CommentsListFragment whenever the view this listener is set on is clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CommentsListFragment;

public class CommentsClickListener implements View.OnClickListener {
    public final CommentsListFragment fragment;

    public CommentsClickListener(CommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
