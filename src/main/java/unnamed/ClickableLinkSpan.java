/*
 * A clickable, always-underlined text link. When drawn, its text and background colors switch
 * between normal and selected values, and it carries the link target and layout indices for its
 * owner to fill in.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ClickableLinkSpan extends ClickableSpan {

	public TextPaint paint;
	public int normalColor, selectedColor;
	public int normalBgColor, selectedBgColor;
	public boolean selected;
	public int spanStart, spanEnd;
	public int cellIndex, rowIndex, columnIndex, lineIndex;
	public String target;
	/** Where the link was last tapped and its line's geometry, in view coordinates. */
	public int touchX, touchY, spanEndX, spanWidth, lineTop, lineExtent;

	public ClickableLinkSpan(TextStyle styleRun, String url) {
		// Normal and selected colors both start from the same style-run values, so selecting the
		// link changes nothing visible until a caller sets different selected colors.
		this.normalColor = styleRun.columnGap;
		this.normalBgColor = styleRun.paddingRight;
		this.selectedColor = styleRun.columnGap;
		this.selectedBgColor = styleRun.paddingRight;
		this.target = url;
		this.paint = null;
	}

	@Override
	public void updateDrawState(TextPaint p) {
		super.updateDrawState(p);
		this.paint = p;
		paint.setColor(selected ? selectedColor : normalColor);
		paint.bgColor = selected ? selectedBgColor : normalBgColor;
		paint.setUnderlineText(true);
	}

}
