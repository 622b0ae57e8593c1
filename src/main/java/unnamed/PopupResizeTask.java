package unnamed;

import android.widget.PopupWindow;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Resizes both popups to their current widths. A popup that is showing is dismissed and shown
 * again so the new width takes effect.
 */
public class PopupResizeTask implements Runnable {
    public final MyLibraryFragment fragment;

    public PopupResizeTask(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    @Override
    public void run() {
        PopupWindow sortPopup = MyLibraryFragment.getSortPopup(this.fragment);
        // The sort popup is the content width plus padding on both sides.
        sortPopup.setWidth(MyLibraryFragment.getContentWidth(this.fragment) + (MyLibraryFragment.sidePadding*2));
        if (MyLibraryFragment.getSortPopup(this.fragment).isShowing()) {
            MyLibraryFragment.getSortPopup(this.fragment).dismiss();
            MyLibraryFragment.getSortPopup(this.fragment).showAsDropDown(this.fragment.imgSort);
        }
        MyLibraryFragment.getTitlePopup(this.fragment).setWidth(ViewUtils.getScreenWidth(MyLibraryFragment.contextOf(this.fragment)));
        if (MyLibraryFragment.getTitlePopup(this.fragment).isShowing()) {
            MyLibraryFragment.getTitlePopup(this.fragment).dismiss();
            MyLibraryFragment.getTitlePopup(this.fragment).showAsDropDown(MyLibraryFragment.getTitleView(this.fragment));
        }
    }
}
