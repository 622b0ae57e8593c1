/*
 * Resizes the library screen's two popups: the sort popup to the content width plus side padding
 * on both sides, and the tab popup to the full screen width.
 */
package unnamed;

import android.widget.PopupWindow;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class PopupResizeTask implements Runnable {
    public final MyLibraryFragment fragment;

    public PopupResizeTask(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    @Override
    public void run() {
        PopupWindow sortPopup = this.fragment.sortPopup;
        sortPopup.setWidth(this.fragment.contentWidth + (MyLibraryFragment.sidePadding*2));
        // A popup that is already open is dismissed and shown again at its anchor, so the new
        // width takes effect on screen.
        if (this.fragment.sortPopup.isShowing()) {
            this.fragment.sortPopup.dismiss();
            this.fragment.sortPopup.showAsDropDown(this.fragment.imgSort);
        }
        this.fragment.tabPopup.setWidth(ViewUtils.getScreenWidth(this.fragment.hostActivity));
        if (this.fragment.tabPopup.isShowing()) {
            this.fragment.tabPopup.dismiss();
            this.fragment.tabPopup.showAsDropDown(this.fragment.titleView);
        }
    }
}
