/*
 * Long-click handler that shows a short toast with the given message, placed relative to an anchor
 * view, and consumes the long click.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public final class LongClickToast implements View.OnLongClickListener {
	public final View anchor;
	public final Context context;
	public final String message;

	public LongClickToast(View anchorView, Context context, String message) {
		this.anchor = anchorView;
		this.context = context;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {

		final Rect outRect = new Rect();
		final AnchorPosition position = ViewUtils.getViewBounds(anchor);
		anchor.getWindowVisibleDisplayFrame(outRect);
		int width = anchor.getWidth();
		// bottom becomes the anchor's lower edge minus the status bar height.
		position.bottom = (anchor.getHeight() + position.y
				- ViewUtils.getStatusBarHeight(context));
		int offsetY = (position.bottom / 2)
				+ position.y;
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;

		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

		// Example: with y 100, height 50 and a 25 px status bar, bottom is 125 and offsetY is 62 +
		// 100 = 162. In a 1000 px visible frame that picks top-right gravity, with the x offset
		// measured from the right edge to the anchor's centre.
		if (offsetY < outRect.height()) {
			// if is half or up
			toast.setGravity(Gravity.TOP | Gravity.RIGHT, deviceWidth
					- position.x - width / 2, position.bottom);
		} else {
			// if is down
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					position.bottom);
		}

		toast.show();
		return true;
	}
}
