package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Always closes the popup first. Switching to the library tab is skipped when that tab is already
 * current.
 */
public class MyLibraryTabClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public MyLibraryTabClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyLibraryFragment.getPopupOf(fragment).dismiss();
        if (MyLibraryFragment.getCurrentTab(fragment) == MyLibraryFragment.libraryTab)
            return;
        fragment.pager.setCurrentItem(MyLibraryFragment.libraryTab);
    }
}
