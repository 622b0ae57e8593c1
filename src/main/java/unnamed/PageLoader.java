/*
 * Drives page-turn animations for the reader's current page. slide animates the page across its
 * full width, the set-translation methods hold the page, its shadow or its reader view at an
 * offset, and reset returns all three to zero. The adapter is null after construction and must be
 * set to a ReaderPageAdapter before any of these run.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import ir.privazo.privazo_epub.view.EpubReaderView;

public class PageLoader extends PageLoaderState {

	public int duration = 200;

	/**
	 * Last offsets applied to each view; each setter compares against these so an unchanged value
	 * starts no new animation.
	 */
	public float contentTranslation = 0;
	public float readerTranslation = 0;
	public float shadowTranslation = 0;

	public PageLoader(boolean useUserPosition) {
		super(useUserPosition);
		adapter = null;
	}

	@Override
	public void slide(boolean forward) {
		int val = forward ? 1 : -1;
		animateSwipe(0, val * ((ReaderPageAdapter) adapter).delegate.currentPage.getWidth(), forward,
				((ReaderPageAdapter) adapter).delegate.currentPage);
	}

	public final void setContentTranslation(float newTranslation) {
		if (contentTranslation != newTranslation) {
			contentTranslation = newTranslation;
			translateView(((ReaderPageAdapter) adapter).delegate.currentPage, newTranslation);
		}
	}

	@Override
	public void reset() {
		// A zero-length, fill-after animation from 0 to 0 snaps each view back to its laid-out
		// place.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 0);
		animation.setDuration(0);
		animation.setFillAfter(true);
		((ReaderPageAdapter) adapter).delegate.currentPage.startAnimation(animation);
		((ReaderPageAdapter) adapter).delegate.currentPage.getShadowView().startAnimation(animation);
		((ReaderPageAdapter) adapter).delegate.currentPage.getReaderView().startAnimation(animation);
		contentTranslation = 0;
		readerTranslation = 0;
		shadowTranslation = 0;
	}

	public final void setShadowTranslation(float newTranslation) {
		if (shadowTranslation != newTranslation) {
			shadowTranslation = newTranslation;
			translateView(((ReaderPageAdapter) adapter).delegate.currentPage.getShadowView(), newTranslation);
		}
	}


	public final void animateSwipe(float start, float end, boolean forward, EpubReaderView view) {
		// Below the threshold, the reader view is pushed to plus or minus threshold in the swipe
		// direction.
		if (Math.abs(start) < threshold) {
			setReaderTranslation(forward ? threshold : -threshold);
		}

		setShadowTranslation(0);

		TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
		animation.setFillAfter(true);
		// Duration scales with distance over width: with duration 200 and width 1000, a 1000 px
		// swipe takes 200 ms and a 500 px swipe takes 100 ms.
		int speed = (int) (duration * Math.abs(start - end) / view.getWidth());
		animation.setDuration(speed);
		animation.setAnimationListener(new PageLoadAnimationListener(this, null));
		view.startAnimation(animation);
	}

	public final void setReaderTranslation(float newTranslation) {
		if (readerTranslation != newTranslation) {
			readerTranslation = newTranslation;
			translateView(((ReaderPageAdapter) adapter).delegate.currentPage.getReaderView(), newTranslation);
		}
	}


	/**
	 * TranslateAnimation moves only what is drawn, not the layout; fill-after keeps the offset
	 * once the zero-length animation ends.
	 */
	public final void translateView(View view, float translation) {
		TranslateAnimation animation = new TranslateAnimation(translation, translation, 0, 0);
		animation.setDuration(0);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

}
