package unnamed;

import android.support.v4.view.ViewPager;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

/**
 * Only onPageSelected acts: it passes the position to EpubContentDialogFragment.setCurrentItem.
 * The scroll callbacks do nothing.
 */
public class ContentPageChangeListener implements ViewPager.OnPageChangeListener {
    public final EpubContentDialogFragment fragment;

    public ContentPageChangeListener(EpubContentDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        EpubContentDialogFragment.setCurrentItem(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
