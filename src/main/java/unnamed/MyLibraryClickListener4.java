/*
 * Opens the library sort popup anchored to the clicked view, but only when search is enabled and
 * no search is in progress; otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryClickListener4 implements View.OnClickListener {
    public final MyLibraryFragment fragment;

    public MyLibraryClickListener4(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.searchActive || !fragment.searchEnabled) {
            return;
        }
        MyLibraryFragment.showSortPopup(fragment, v);
    }
}
