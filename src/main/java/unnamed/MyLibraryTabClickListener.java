/*
 * Closes the fragment's tab popup on every click, then moves the pager to the library tab unless
 * that tab is already current, so choosing it again only dismisses the popup.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryTabClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public MyLibraryTabClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tabPopup.dismiss();
        if (fragment.currentTab == MyLibraryFragment.libraryTab)
            return;
        fragment.pager.setCurrentItem(MyLibraryFragment.libraryTab);
    }
}
