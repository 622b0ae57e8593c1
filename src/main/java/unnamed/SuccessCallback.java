package unnamed;

/**
 * Success listener whose onSuccess has no effect; the BookManager argument is not kept.
 */
public class SuccessCallback implements DbSession.TaskListenerHost.SuccessListener {

	public SuccessCallback(BookManager bookManager) {
	}

	@Override
	public void onSuccess() {
	}
}
