/*
 * Runnable that tells the fragment's list view that a focusable view is available, passing the
 * list itself.
 */
package unnamed;

import android.support.v4.app.ListFragment;

public class FocusListRunnable implements Runnable {

	public final ListFragment fragment;

	public FocusListRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.mList.focusableViewAvailable(fragment.mList);
	}

}
