package unnamed;

public class GuardedRunnable implements Runnable
{
	@Override
	public void run()
	{
		// only act if the token is still the current one
		if(target.token == this.token)
		{
			// reset runs before dispatch, which receives the token captured when this runnable was
			// built.
			target.reset();

			target.dispatch(this.token);
		}
	}

	public final RequestController.PendingRequest target;
	public final int token;


	public GuardedRunnable(RequestController.PendingRequest target, int token)
	{
		this.target = target;
		this.token = token;
	}
}
