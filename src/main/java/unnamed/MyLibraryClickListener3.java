package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryClickListener3 implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public MyLibraryClickListener3(MyLibraryFragment MyLibraryFragment) {
        this.fragment = MyLibraryFragment;
    }

    @Override
    public void onClick(View v) {
        // Passes the date sort view together with sort code 1 to the fragment.
        MyLibraryFragment.selectSortOption(fragment, fragment.sortDateView, 1);
    }
}
