/*
 * When run, restores the book details list to the fragment's saved position and offset, reading
 * both fields at run time.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class ScrollToPositionRunnable implements Runnable {
	public final BookDetailsFragment fragment;

	public ScrollToPositionRunnable(BookDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.restorePosition(fragment.listPosition, fragment.listOffset);
	}
}
