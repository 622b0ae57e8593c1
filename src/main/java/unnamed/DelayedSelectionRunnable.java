/*
 * Runnable that, when run, selects position 0 on its host list.
 */
package unnamed;

public class DelayedSelectionRunnable implements Runnable {

	public final SelectableList host;

	public DelayedSelectionRunnable(SelectableList host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.selectPosition(0);
	}
}
