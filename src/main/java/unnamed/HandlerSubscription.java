/*
 * Subscription pairing a key with a HandlerMethod and an index; active is volatile so a change
 * made on one thread is seen by others.
 */
package unnamed;

public final class HandlerSubscription
{
	public final Object key;
	public final HandlerMethod observer;
	public volatile boolean active;

	public HandlerSubscription(Object key, HandlerMethod observer, int index)
	{
		this.key = key;
		this.observer = observer;
		this.index = index;
		this.active = true;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof HandlerSubscription))
		{
			return false;
		}
		HandlerSubscription otherSubscription = (HandlerSubscription) other;
		// Keys compare by identity, so equal but distinct key objects make different
		// subscriptions.
		return this.key == otherSubscription.key && this.observer
				.equals(otherSubscription.observer);
	}

	@Override
	public int hashCode()
	{
		return this.key.hashCode() + this.observer.methodKey.hashCode();
	}
	public final int index;
}
