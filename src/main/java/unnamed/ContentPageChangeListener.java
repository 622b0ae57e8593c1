package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

/**
 * Only b(int) acts: it passes the position to EpubContentDialogFragment.setCurrentItem. Both a
 * overloads do nothing.
 */
public class ContentPageChangeListener implements ViewPager.f {
    public final EpubContentDialogFragment fragment;

    public ContentPageChangeListener(EpubContentDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        EpubContentDialogFragment.setCurrentItem(fragment, position);
    }

    @Override
    public void a(int state) {

    }
}
