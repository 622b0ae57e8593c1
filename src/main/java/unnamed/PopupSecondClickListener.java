package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Second item of the tab popup: the downloads tab. Always closes the tab popup first; switching is skipped when that tab is already current.
 */
public class PopupSecondClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public PopupSecondClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tabPopup.dismiss();
        if (fragment.currentTab == MyLibraryFragment.downloadTab)
            return;
        // The pager's page listener then selects the tab.
        fragment.pager.setCurrentItem(MyLibraryFragment.downloadTab);
    }
}
