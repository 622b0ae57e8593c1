package unnamed;

/** Rethrows the given exception wrapped in a RuntimeException when run. */
public class ThrowingRunnable implements Runnable{

	public final Exception exception;

	/**
	 * The task argument is accepted but not stored.
	 */
	public ThrowingRunnable(final TaskRunner.TaskListener task, final Exception exception) {
		this.exception = exception;
	}

	@Override
	public void run() {
		// Always throws, even when the stored exception is null.
		throw new RuntimeException(exception);
	}
}
