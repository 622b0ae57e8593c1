package unnamed;

import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryScrollListener extends ScrollCallback {
    public final MyLibraryFragment myLibraryFragment;

    public MyLibraryScrollListener(MyLibraryFragment myLibraryFragment) {
        super();
        this.myLibraryFragment = myLibraryFragment;
    }

    @Override
    public void updateScrollPosition(int tab, int offset, boolean scrolled, boolean fromUser) {
        // Scroll events from other tabs are ignored so they do not move this header.
        if (!this.myLibraryFragment.matchesTabId(tab)) {
            return;
        }
        // syncProgress, pageChanged and sortPending hold the shown tab's scroll state; selectTab
        // clears them.
        this.myLibraryFragment.syncProgress = offset;
        if (scrolled) {
            // Outside search (shelf) mode, the current tab's flag decides whether the header collapses.
            if (!this.myLibraryFragment.searchActive && this.myLibraryFragment.tabReady[this.myLibraryFragment.currentTab]) {
                this.myLibraryFragment.pageChanged = true;
            }
            // In search (shelf) mode only shelf states 1 and 2 (pendingTab) collapse the header.
            if (this.myLibraryFragment.searchActive && (this.myLibraryFragment.pendingTab == 1 || this.myLibraryFragment.pendingTab == 2)) {
                this.myLibraryFragment.pageChanged = true;
            }
        }
        if (!scrolled) {
            this.myLibraryFragment.pageChanged = false;
        } else {
            this.myLibraryFragment.sortPending = offset == 0;
            // While search is off, the keyboard is closed on scroll so it does not cover the list.
            if (!this.myLibraryFragment.searchEnabled) {
                this.myLibraryFragment.txtSearch.clearFocus();
                ((InputMethodManager) this.myLibraryFragment.hostActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.myLibraryFragment.txtSearch.getWindowToken(), 0);
            }
        }
        this.myLibraryFragment.searchEnabled = !scrolled;
        // Move the search layout along with the scroll offset
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -offset, -offset);
        translateAnimation.setDuration(0L);
        translateAnimation.setFillAfter(true);
        this.myLibraryFragment.searchLayout.startAnimation(translateAnimation);
    }
}
