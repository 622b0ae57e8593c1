/*
 * Runnable wrapper that calls update on its target each time it runs.
 */
package unnamed;

public class UpdateRunnable implements Runnable {

	public final UpdateTarget target;

	public UpdateRunnable(UpdateTarget target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.update();
	}
}
