/*
 * AutoCompleteTextView whose constructors all apply the "Nazanintar" typeface, loaded through
 * FontLoader.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;

public class FontAutoCompleteTextView extends AutoCompleteTextView {

	public FontAutoCompleteTextView(Context context, AttributeSet attrset, int defstyle){
		super(context, attrset, defstyle);
		applyFont();
	}
	public FontAutoCompleteTextView(Context context, AttributeSet attrset){
		super(context, attrset);
		applyFont();
	}
	public FontAutoCompleteTextView(Context context) {
		super(context);
		applyFont();
	}
	public final void applyFont() {
		// Only on API 16 exactly, the horizontal gravity is forced to START while the vertical
		// gravity bits are kept.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
			setGravity(Gravity.START | (getGravity() & Gravity.VERTICAL_GRAVITY_MASK));
		}
		setTypeface(
			FontLoader.getTypeface(getContext(), "Nazanintar")
		);
	}
}
