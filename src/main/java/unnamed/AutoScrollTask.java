/*
 * Runnable that reposts itself while the data source has a callback, turning one page forward each
 * time unless the reader is already on the last page.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class AutoScrollTask implements Runnable {

	public final EpubDataSource owner;

	public AutoScrollTask(EpubDataSource owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.hideRequested = true;
		if (owner.callback != null) {
			EpubReaderHolder holder = (EpubReaderHolder) owner.callback;
			if (!EpubReaderActivity.getReader(holder.activity).isLastPage(EpubReaderActivity.getPageNavigator(holder.activity).currentLocation)) {
				EpubReaderActivity.moveForward(holder.activity);
			}
			owner.handler.postDelayed(this, owner.fadeDuration);
			// The next delay shrinks by 30 per run down to a floor of 100, e.g. 190, 160, 130,
			// 100, 100; the post above already used the old value.
			owner.fadeDuration = Math.max(100, owner.fadeDuration - 30);
		}
	}
}
