/*
 * A FrameLayout that puts a centered text label over an 18dp progress wheel and switches between
 * them. showLoading hides the label, shows the wheel and disables the view, and hideLoading does
 * the reverse. Each constructor first fills the style fields, from defaults or from XML
 * attributes, and then calls initViews, which reads those fields to build and add both children.
 * Changing these fields later, other than through setText, does not reach the children.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.zennetro.presentation.components.LProgressWheel;

import unnamed.ColorRes;
import unnamed.DimenRes;
import unnamed.ExpandablePanelStyleable;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class ButtonWithLoading extends FrameLayout {

	/**
	 * Both children are created in initViews, which every constructor calls, so showLoading,
	 * hideLoading and setText rely on it having run.
	 */
	public TextView textView;
	public LProgressWheel progressWheel;

	public boolean isDark;
	public String text = "";
	public int textColor;
	public float textSize;
	public int progressBarColor;
	public int progressBarWidth;
	public boolean progressIndeterminate = true;

	public void showLoading() {
		textView.setVisibility(GONE);
		progressWheel.setVisibility(VISIBLE);
		// The enabled state follows which child is showing, and hideLoading undoes all three
		// steps.
		setEnabled(false);
	}

	public void hideLoading() {
		progressWheel.setVisibility(GONE);
		textView.setVisibility(VISIBLE);
		setEnabled(true);
	}

	public void setText(String text) {
		this.text = text;
		textView.setText(text);
	}

	public ButtonWithLoading(Context context) {
		super(context);

		// No attribute has been read at this point, so isDark still holds its default false and
		// both colors resolve to green.
		textColor = isDark ? ContextCompat.getColor(context, ColorRes.white) : ContextCompat.getColor(context,
				ColorRes.green);
		textSize = context.getResources().getDimension(DimenRes.text_size_medium);
		progressBarColor = isDark ? ContextCompat.getColor(context, ColorRes.white) : ContextCompat.getColor(
				context, ColorRes.green);
		progressBarWidth = ViewUtils.dpToPx(1f, context);
		progressIndeterminate = true;

		initViews(context);
	}

	public ButtonWithLoading(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, ExpandablePanelStyleable.ButtonWithLoading, 0, 0);
		isDark = typedArray.getBoolean(ExpandablePanelStyleable.ButtonWithLoading_bl_isDark, true);
		// When bl_text is absent, getString returns null in place of the "" default, and initViews
		// passes that value on to the label.
		text = typedArray.getString(ExpandablePanelStyleable.ButtonWithLoading_bl_text);
		textColor = typedArray.getColor(ExpandablePanelStyleable.ButtonWithLoading_bl_textColor,
				ContextCompat.getColor(context, ColorRes.white));
		// The fallback is text_size_medium rounded to whole pixels, and initViews applies the
		// value as a raw pixel size.
		textSize = typedArray.getDimension(ExpandablePanelStyleable.ButtonWithLoading_bl_textSize,
				context.getResources().getDimensionPixelOffset(DimenRes.text_size_medium));
		progressBarColor = typedArray.getColor(ExpandablePanelStyleable.ButtonWithLoading_bl_progressBarColor,
				ContextCompat.getColor(context, ColorRes.white));
		progressBarWidth = typedArray
				.getDimensionPixelOffset(ExpandablePanelStyleable.ButtonWithLoading_bl_progressBarWidth, ViewUtils.dpToPx(1f, context));
		progressIndeterminate = typedArray.getBoolean(ExpandablePanelStyleable.ButtonWithLoading_bl_progressIndeterminate, true);

		// Recycling comes after the last read, because a recycled TypedArray must not be read
		// again.
		typedArray.recycle();

		initViews(context);
	}

	public final void initViews(Context context) {
		progressWheel = new LProgressWheel(context);
		progressWheel.setBarColor(progressBarColor);
		progressWheel.setBarWidth(progressBarWidth);
		progressWheel.setIndeterminate(progressIndeterminate);

		textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setGravity(Gravity.CENTER);

		LayoutParams layoutParams;
		// The wheel is a fixed 18dp square in the center, and the label spans the full width below
		// it in drawing order.
		layoutParams = new LayoutParams(ViewUtils.dpToPx(18f, context), ViewUtils.dpToPx(18f, context),
				Gravity.CENTER);
		addView(progressWheel, layoutParams);
		layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		addView(textView, layoutParams);

		// The view starts in the non-loading state, with the label visible and the view enabled.
		hideLoading();
	}
}
