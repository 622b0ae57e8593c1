package unnamed;

import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryScrollListener extends ListScrollListener {
    public final MyLibraryFragment myLibraryFragment;

    public MyLibraryScrollListener(MyLibraryFragment myLibraryFragment) {
        super();
        this.myLibraryFragment = myLibraryFragment;
    }

    @Override
    public void onScrolled(int tab, int offset, boolean scrolled, boolean fromUser) {
        // Scroll events from other tabs are ignored so they do not move this header.
        if (!MyLibraryFragment.isTabMatching(this.myLibraryFragment, tab)) {
            return;
        }
        MyLibraryFragment.setScrollOffset(this.myLibraryFragment, offset);
        if (scrolled) {
            // Outside shelf mode, the current tab's flag decides whether the header collapses.
            if (!MyLibraryFragment.isShelfMode(this.myLibraryFragment) && MyLibraryFragment.getTabStates(this.myLibraryFragment)[MyLibraryFragment.getCurrentTab(this.myLibraryFragment)]) {
                MyLibraryFragment.setHeaderCollapsed(this.myLibraryFragment, true);
            }
            // In shelf mode only shelf states 1 and 2 collapse the header.
            if (MyLibraryFragment.isShelfMode(this.myLibraryFragment) && (MyLibraryFragment.getShelfState(this.myLibraryFragment) == 1 || MyLibraryFragment.getShelfState(this.myLibraryFragment) == 2)) {
                MyLibraryFragment.setHeaderCollapsed(this.myLibraryFragment, true);
            }
        }
        if (!scrolled) {
            MyLibraryFragment.setHeaderCollapsed(this.myLibraryFragment, false);
        } else {
            MyLibraryFragment.setAtTop(this.myLibraryFragment, offset == 0);
            // While search is off, the keyboard is closed on scroll so it does not cover the list.
            if (!MyLibraryFragment.getSearchEnabled(this.myLibraryFragment)) {
                this.myLibraryFragment.txtSearch.clearFocus();
                ((InputMethodManager) MyLibraryFragment.getHostContext(this.myLibraryFragment).getSystemService("input_method")).hideSoftInputFromWindow(this.myLibraryFragment.txtSearch.getWindowToken(), 0);
            }
        }
        MyLibraryFragment.setSearchBarShown(this.myLibraryFragment, !scrolled);
        // Move the search layout along with the scroll offset
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -offset, -offset);
        translateAnimation.setDuration(0L);
        translateAnimation.setFillAfter(true);
        this.myLibraryFragment.searchLayout.startAnimation(translateAnimation);
    }
}
