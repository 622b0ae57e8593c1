/*
 * Adapts a KeyEventHandler to SuperKeyDispatcher, so ActivityKeyDispatcher can fall back to the
 * handler's superDispatchKeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Class used to implement default dispatchKeyEvent
 */
public class ActivityKeyForwarder implements ActivityKeyDispatcher.SuperKeyDispatcher {

	public final KeyEventHandler target;
	
	public ActivityKeyForwarder(KeyEventHandler handler) {
		target = handler;
	}
	@Override
	public boolean superDispatchKeyEvent(KeyEvent event) {
		return target.superDispatchKeyEvent(event);
	}
}
