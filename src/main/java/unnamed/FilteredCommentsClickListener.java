/*
 * Reloads the filtered comments fragment it was given on every click; the clicked view itself is
 * not used.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;

public class FilteredCommentsClickListener implements View.OnClickListener {

    public final FilteredCommentsListFragment fragment;

    public FilteredCommentsClickListener(FilteredCommentsListFragment commentsListFragment) {
        this.fragment = commentsListFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.reload();
    }
}
