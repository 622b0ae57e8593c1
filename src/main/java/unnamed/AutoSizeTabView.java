/*
 * A tab label view that draws its text as one centered line and, during layout, shrinks the text
 * size in 2-pixel steps until the wrapped text fits the inner height or reaches minTextSize. Both
 * setTextSize overrides record the resulting size in originalTextSize, which onLayout uses as its
 * starting size. onTextChanged and onSizeChanged set needsResize so that the next layout runs the
 * fit again. updateTabStyle picks the text color and a left, middle or right background drawable
 * from the position, the night flag and the selected flag.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import ir.zennetro.mybook.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import ir.zennetro.presentation.views.TextView;

public class AutoSizeTabView extends TextView {
    /**
     * init replaces these defaults with dimension resources; all sizes here are in pixels,
     * matching the COMPLEX_UNIT_PX calls.
     */
    public float minTextSize = 8;
    public float maxTextSize = 14;
    /**
     * The values -1, 0 and 1 select the left, right and middle styling in updateTabStyle; any
     * other value leaves the style unchanged.
     */
    public int position = 0;

    public float lineSpacingMultiplier = 1.0F;
    public float lineSpacingExtra = 0.0F;
    /**
     * selected backs isSelected; needsResize forces the fit pass in onLayout even when the bounds
     * did not change.
     */
    public boolean selected = false, needsResize = false;
    /**
     * The last size set through either setTextSize override, in pixels; zero means none has been
     * recorded yet, and onLayout then skips fitting.
     */
    public float originalTextSize;
    /**
     * A scratch rect that onDraw reuses, first for the clip bounds and then for the text bounds,
     * so each frame allocates nothing.
     */
    public Rect textBounds;

    public AutoSizeTabView(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
        init();
    }

    public AutoSizeTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AutoSizeTabView(Context context) {
        super(context);
        init();
    }

    /**
     * All constructors share this; its setTextSize call goes through the override, so it also
     * seeds originalTextSize.
     */
    public final void init() {
        this.textBounds = new Rect();
        this.minTextSize = getResources().getDimension(R.dimen.text_size_micro);
        this.maxTextSize = getResources().getDimension(R.dimen.text_size_small);
        setClickable(true);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        setPadding((int) getResources().getDimension(R.dimen.micro_padding), 0, (int) getResources().getDimension(R.dimen.micro_padding), 0);
    }


    /**
     * Returns the pixel height of charSequence wrapped to width i at size f. It works on a copy of
     * the paint, so the view's own paint keeps its size, and it uses the stored line spacing, so
     * the measurement matches what setLineSpacing applied.
     */
    public final int measureTextHeight(CharSequence charSequence, TextPaint textPaint, int i,
                                  float f) {
        TextPaint textPaint2 = new TextPaint(textPaint);
        textPaint2.setTextSize(f);
        return new StaticLayout(charSequence, textPaint2, i, Layout.Alignment.ALIGN_CENTER,
                this.lineSpacingMultiplier, this.lineSpacingExtra,
                true).getHeight();
    }

    /**
     * Calls super so that originalTextSize is left as is, and raises maxTextSize to that size so
     * the next fit can start from the full size again.
     */
    public void restoreOriginalTextSize() {
        if (this.originalTextSize > 0.0f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            this.maxTextSize = originalTextSize;
        }
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Does not call super and draws getText() as one line. The baseline is half the text-bounds
     * height plus half the clip height minus bounds.bottom. For example, with a clip height of 40
     * and bounds top -12, bottom 3, it gives 7.5 + 20 - 3 = 24.5, so the glyphs span 12.5 to 27.5,
     * centered on 20.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.getClipBounds(this.textBounds);
        int cWidth = this.textBounds.width();
        int cHeight = this.textBounds.height();
        canvas.save();
        canvas.translate(this.textBounds.left, this.textBounds.top);
        getPaint().setColor(getTextColors().getDefaultColor());
        getPaint().setTextAlign(Paint.Align.CENTER);
        // Overwrites textBounds with the text's bounds relative to the baseline; cWidth and
        // cHeight were read from it before this point.
        getPaint().getTextBounds((String) getText(),
                0, getText().length(), this.textBounds);
        float heightTaken = this.textBounds.height() / 2.0F;
        float measuredTextHeight = heightTaken + cHeight / 2.0F;
        float yTranslation = measuredTextHeight - this.textBounds.bottom;
        canvas.drawText((String) getText(), cWidth / 2.0F,
                yTranslation, getPaint());
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float targetTextSize;
        if (changed || this.needsResize) {
            int widthConstraints = right - left;
            int heightConstraints = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            widthConstraints -= getCompoundPaddingLeft() + getCompoundPaddingRight();
            CharSequence text = getText();
            // Fitting is skipped when there is no text, no room or no recorded size; needsResize
            // then stays true for a later layout.
            if (!(text == null || text.length() == 0 || heightConstraints <= 0 || widthConstraints <= 0) && this.originalTextSize != 0.0f) {
                // Measures the transformed text because that is what the view shows.
                if (getTransformationMethod() != null) {
                    text = getTransformationMethod().getTransformation(text, this);
                }
                TextPaint paint = getPaint();
                // Starts from the smaller of the recorded size and maxTextSize when the latter is
                // positive.
                if ((this.maxTextSize > 0.0f ? 1 : 0) != 0) {
                    targetTextSize = Math.min(this.originalTextSize, this.maxTextSize);
                } else {
                    targetTextSize = this.originalTextSize;
                }
                int textHeight = measureTextHeight(text, paint, widthConstraints, targetTextSize);
                // For example, starting at 28 with a minimum of 20, each measurement that is too
                // tall gives 26, 24, 22 and then 20. The floor ends the loop even if the text
                // still does not fit.
                while (textHeight > heightConstraints && targetTextSize > this.minTextSize) {
                    targetTextSize = Math.max(targetTextSize - 2.0f, this.minTextSize);
                    textHeight = measureTextHeight(text, paint, widthConstraints, targetTextSize);
                }
                // Through the override, this also makes targetTextSize the new originalTextSize.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
                setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);
                this.needsResize = false;
            }
        }
        // Runs after the size change so that the base layout uses the fitted size.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Marks a refit only when the width or height actually changed.
        if (!(w == oldw && h == oldh)) {
            this.needsResize = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        // New text refits, starting again from the recorded size.
        this.needsResize = true;
        restoreOriginalTextSize();
    }

    /**
     * The parameter order is add then mult, as in TextView; the stored values feed
     * measureTextHeight.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    /**
     * The new limit is used by the next onLayout that runs the fit pass.
     */
    public void setMaxTextSize(float f) {
        maxTextSize = f;
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(float f) {
        minTextSize = f;
        requestLayout();
        invalidate();
    }

    public void setPosition(int i) {
        this.position = i;
    }

    @Override
    public void setTextSize(float f) {
        super.setTextSize(f);
        originalTextSize = getTextSize();
    }

    /**
     * Records the size the view ends up with, in pixels, whatever unit was passed.
     */
    @Override
    public void setTextSize(int i, float f) {
        super.setTextSize(i, f);
        originalTextSize = getTextSize();
    }

    /**
     * Selected tabs get white text in both themes. Unselected text is text_light_secondary at
     * night and action_bar_background_color by day. The flag is stored first so that isSelected
     * reflects it.
     */
    public void updateTabStyle(boolean isNight, boolean selected) {
        this.selected = selected;
        boolean finalSelected = this.selected;
        if (position == -1) {
            if (isNight) {
                if (finalSelected) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ViewUtils.setBackgroundResource(this, R.drawable.design_tab_left_select_dark);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_secondary));
                    ViewUtils.setBackgroundResource(this, R.drawable.design_tab_left_unselect_dark);
                }
            } else if (finalSelected) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ViewUtils.setBackgroundResource(this, R.drawable.design_tab_left_select_light);
            } else {
                setTextColor(ContextCompat.getColor(getContext(), R.color.action_bar_background_color));
                ViewUtils.setBackgroundResource(this, R.drawable.design_tab_left_unselect_light);
            }
        } else if (this.position == 1) {
            if (isNight) {
                if (finalSelected) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ViewUtils.setBackgroundResource(this, R.drawable.design_tab_right_select_dark);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_secondary));
                    ViewUtils.setBackgroundResource(this, R.drawable.design_tab_right_unselect_dark);
                }
            } else if (finalSelected) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ViewUtils.setBackgroundResource(this, R.drawable.design_tab_right_select_light);
            } else {
                setTextColor(ContextCompat.getColor(getContext(), R.color.action_bar_background_color));
                ViewUtils.setBackgroundResource(this, R.drawable.design_tab_right_unselect_light);
            }
        } else if (this.position == 0) {
            if (isNight) {
                if (finalSelected) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ViewUtils.setBackgroundResource(this, R.drawable.design_tab_middle_select_dark);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_secondary));
                    ViewUtils.setBackgroundResource(this, R.drawable.design_tab_middle_unselect_dark);
                }
            } else if (finalSelected) {
                setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ViewUtils.setBackgroundResource(this, R.drawable.design_tab_middle_select_light);
            } else {
                setTextColor(ContextCompat.getColor(getContext(), R.color.action_bar_background_color));
                ViewUtils.setBackgroundResource(this, R.drawable.design_tab_middle_unselect_light);
            }
        }
    }
}
