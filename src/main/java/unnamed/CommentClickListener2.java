/*
 * Click handler that opens one given comment through the hosting MainActivity.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentClickListener2 implements View.OnClickListener {
    public final CommentWrapper comment;
    public final FilteredCommentsListFragment fragment;

    public CommentClickListener2(FilteredCommentsListFragment fragment, CommentWrapper comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    /**
     * The fragment's activity is cast to MainActivity, so this listener only works while the
     * fragment is attached to that activity.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).openComment(comment);
    }
}
