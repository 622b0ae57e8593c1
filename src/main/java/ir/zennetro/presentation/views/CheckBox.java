package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.FontLoader;

/**
 * A checkbox that always draws its text with the "Nazanintar" typeface from FontLoader, whichever
 * constructor creates it.
 */
public class CheckBox extends android.widget.CheckBox {

	public final void applyFont() {
		Typeface bvTypeface = FontLoader.getTypeface(getContext(), "Nazanintar");
		setTypeface(bvTypeface);

	}

	public CheckBox(Context context) {
		super(context);
		applyFont();
	}

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public CheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}
}
