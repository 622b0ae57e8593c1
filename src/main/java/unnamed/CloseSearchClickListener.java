package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * The close icon of the library search box: empties the query, which ends search mode through
 * the text watcher, and hides the keyboard.
 */
public class CloseSearchClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public CloseSearchClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearSearch();
    }
}
