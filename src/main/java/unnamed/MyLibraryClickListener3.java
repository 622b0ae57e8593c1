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
        // Shows the tab that is already selected again, with 1 as the last argument.
        MyLibraryFragment.showTab(fragment, MyLibraryFragment.getSelectedTab(fragment), 1);
    }
}
