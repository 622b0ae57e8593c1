package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryClickListener2 implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public MyLibraryClickListener2(final MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the author sort view together with sort code 2 to the fragment.
        MyLibraryFragment.selectSortOption(fragment, fragment.sortAuthorView, 2);
    }
}
