/*
 * Reproduces platform key dispatch for an Activity or Dialog callback below API 28; on 28 and
 * above the event goes straight to the caller's superclass through SuperKeyDispatcher. For an
 * Activity the order is the user-interaction notice, the menu key to the action bar, the window's
 * views, ViewCompatUtils unhandled-event listeners, and then the activity's own key callbacks. A
 * Dialog first offers the event to its key listener. Reflected members are looked up once and
 * cached in static fields.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityKeyDispatcher {
	
	public static interface SuperKeyDispatcher{
		boolean superDispatchKeyEvent(KeyEvent event);
	}
	
	/**
	 * Cached reflection results. Each stays null when its lookup failed, and the matching flag
	 * below stops any retry.
	 */
	public static Field dialogKeyListenerField;
	public static Method onMenuKeyEventMethod;

	public static boolean actionBarLookedUp;
	public static boolean dialogLookedUp;
	
	public static boolean dispatchKeyEvent(SuperKeyDispatcher core, View decor, Window.Callback window, KeyEvent event) {
		
		// Without a superclass dispatcher nothing can handle the event, so it is reported as
		// unhandled.
		if (core == null) {
			return false;
		}
		
		if (Build.VERSION.SDK_INT >= 28) {
			return core.superDispatchKeyEvent(event);
		}else{
			
			if (window instanceof Activity) {
				
				Activity activity = (Activity)window;
				activity.onUserInteraction();
				final Window win = activity.getWindow();
				
				if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
					
					final ActionBar actionBar = activity.getActionBar();
					final boolean isMenuKey = event.getKeyCode() == KeyEvent.KEYCODE_MENU;
					
					if (isMenuKey && (actionBar != null)) {
						
						if (!actionBarLookedUp) {
							
							actionBarLookedUp = true;
							
							try {
								onMenuKeyEventMethod = 
										actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
							} catch (NoSuchMethodException e) {
							}
						}
						
						// Stays false when the method is missing or the call throws, so the event
						// falls through to the window.
						Boolean handled = false;
						if (onMenuKeyEventMethod != null) {
							try {
								handled = (Boolean)onMenuKeyEventMethod.invoke(actionBar, event);
							} catch (IllegalAccessException e) {
								//well...don't have access
							} catch (InvocationTargetException e) {
								//error while invoking
							}
						}
						
						if (handled)
							return true;
					}
				}

				if (win.superDispatchKeyEvent(event))
					return true;

				View decorView = win.getDecorView();
				if (ViewCompatUtils.dispatchUnhandledKeyEvent(decorView, event)) {
				    return true;
				}
				// As a last resort, KeyEvent.dispatch calls the activity's onKeyDown/onKeyUp
				// family, tracking state through the decor view's dispatcher state, or through
				// none when there is no decor.
				return event.dispatch(activity, decorView != null
						? decorView.getKeyDispatcherState() : null, activity);
			} else if(window instanceof Dialog){
				
				Dialog dialog = (Dialog)window;
				if (!dialogLookedUp) {
					
					dialogLookedUp = true;
					
					try {
						// mOnKeyListener is private in Dialog, so it is read by reflection with
						// access forced.
						dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
						dialogKeyListenerField.setAccessible(true);
					} catch (NoSuchFieldException e) {
					}
				}
				DialogInterface.OnKeyListener keyListener = null;
				if (dialogKeyListenerField != null) {
					try {
						keyListener = (DialogInterface.OnKeyListener)dialogKeyListenerField.get(dialog);
					} catch (IllegalAccessException e) {
					}
				}
				
				// A listener that consumes the event ends dispatch with true. Otherwise the dialog
				// window, the unhandled-event listeners and the dialog's own callbacks are tried
				// in turn.
				if( !((keyListener != null) &&
						keyListener.onKey(dialog, event.getKeyCode(), event))){
					Window windowObject = dialog.getWindow();
				    if (!windowObject.superDispatchKeyEvent(event)){
				    	View decorView = windowObject.getDecorView();
				    	if (ViewCompatUtils.dispatchUnhandledKeyEvent(decorView, event))
				    		return true;
				    	return event.dispatch(dialog, decorView != null
				                ? decorView.getKeyDispatcherState() : null, dialog);
				    }else{
				    	return true;
				    }
				}else{
					return true;
				}
			}else{
				// For any other callback, unhandled-event listeners on the given decor come first,
				// then the superclass dispatcher.
				if (decor != null) {
					return ViewCompatUtils.dispatchUnhandledKeyEvent(decor, event) ||
							core.superDispatchKeyEvent(event);
				}else{
					return core.superDispatchKeyEvent(event);
				}
			}
		}
	}
}
