package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Third item of the tab popup: the history tab. Always closes the tab popup first; switching is skipped when that tab is already current.
 */
public class PopupThirdClickListener implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public PopupThirdClickListener(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tabPopup.dismiss();
        if (fragment.currentTab == MyLibraryFragment.historyTab)
            return;
        // The pager's page listener then selects the tab.
        fragment.pager.setCurrentItem(MyLibraryFragment.historyTab);
    }
}
