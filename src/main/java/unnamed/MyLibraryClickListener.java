/*
 * On click, selects option 3 in the library sort options, using the sort-by-title view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryClickListener implements View.OnClickListener {
    public final MyLibraryFragment fragment;

    public MyLibraryClickListener(MyLibraryFragment fragment_) {
        fragment = fragment_;
    }

    @Override
    public void onClick(final View view) {
        MyLibraryFragment.selectSortOption(fragment, fragment.sortByTitleView, 3);
    }
}
