package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Fourth item of the tab popup: the favorites tab. Always closes the tab popup first; switching is skipped when that tab is already current.
 */
public class PopupFourthClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public PopupFourthClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tabPopup.dismiss();
        if (fragment.currentTab == MyLibraryFragment.favoriteTab)
            return;
        // The pager's page listener then selects the tab.
        fragment.pager.setCurrentItem(MyLibraryFragment.favoriteTab);
    }
}
