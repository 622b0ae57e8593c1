/*
 * An EditText that sets the Nazanintar typeface and one color for highlight and hint in every
 * constructor. On API 16 only, it also switches horizontal gravity to START unless the gravity
 * passes the center or left check.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import unnamed.ColorRes;
import unnamed.FontLoader;

public class EditText extends android.widget.EditText {
	public final void init(Context context) {

		applyStyle(context);
		// On API 16, text that is neither centered nor left-aligned is forced to start alignment
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
			// For gravity RIGHT (5), 5 & CENTER (17) is 1 and 5 & LEFT (3) is 1, so it becomes
			// START; & binds tighter than |, so only the old vertical bits are kept beside START.
			if ((getGravity() & Gravity.CENTER) != Gravity.CENTER)
				if ((getGravity() & Gravity.LEFT) != Gravity.LEFT)
					setGravity(Gravity.START | getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		}
	}

	public void applyStyle(Context context) {

		Typeface typeface = FontLoader.getTypeface(context, "Nazanintar");
		setTypeface(typeface);
		setHighlightColor(context.getResources().getColor(unnamed.ColorRes.edit_text_hint_color));
		setHintTextColor(context.getResources().getColor(unnamed.ColorRes.edit_text_hint_color));
	}

	public EditText(Context context) {
		super(context);
		init(context);

	}

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

}
