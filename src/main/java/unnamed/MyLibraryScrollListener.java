package unnamed;

import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class MyLibraryScrollListener extends ScrollCallback {
    public final MyLibraryFragment fragment;

    public MyLibraryScrollListener(MyLibraryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void updateScrollPosition(int tab, int offset, boolean scrolled, boolean fromUser) {
        // Scroll events from other tabs are ignored so they do not move this header.
        if (!this.fragment.matchesTabId(tab)) {
            return;
        }
        // syncProgress, pageChanged and sortPending hold the shown tab's scroll state; selectTab
        // clears them.
        this.fragment.syncProgress = offset;
        if (scrolled) {
            // Outside search (shelf) mode, the current tab's flag decides whether the header collapses.
            if (!this.fragment.searchActive && this.fragment.tabReady[this.fragment.currentTab]) {
                this.fragment.pageChanged = true;
            }
            // In search (shelf) mode only shelf states 1 and 2 (pendingTab) collapse the header.
            if (this.fragment.searchActive && (this.fragment.pendingTab == 1 || this.fragment.pendingTab == 2)) {
                this.fragment.pageChanged = true;
            }
        }
        if (!scrolled) {
            this.fragment.pageChanged = false;
        } else {
            this.fragment.sortPending = offset == 0;
            // While search is off, the keyboard is closed on scroll so it does not cover the list.
            if (!this.fragment.searchEnabled) {
                this.fragment.txtSearch.clearFocus();
                ((InputMethodManager) this.fragment.hostActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.txtSearch.getWindowToken(), 0);
            }
        }
        this.fragment.searchEnabled = !scrolled;
        // Move the search layout along with the scroll offset
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -offset, -offset);
        translateAnimation.setDuration(0L);
        translateAnimation.setFillAfter(true);
        this.fragment.searchLayout.startAnimation(translateAnimation);
    }
}
