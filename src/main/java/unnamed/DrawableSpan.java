package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws an image in place of its object replacement character. The image stands on the line's
 * baseline, left pixels from the page's left edge (the builder passes the offset that centres it),
 * and the line is made as tall as the image.
 */
public class DrawableSpan extends ReplacementSpan {

    public Drawable drawable;

    public int left;

    public DrawableSpan(Drawable drawable, int left) {
        this.drawable = drawable;
        this.left = Math.max(0, left);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = drawable.getIntrinsicHeight();
        if (fm != null) {
            fm.ascent = -height;
            fm.top = -height;
            fm.descent = 0;
            fm.bottom = 0;
        }
        return left + drawable.getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        // The run takes a whole line, so the page offset is used whatever the paragraph direction.
        canvas.save();
        canvas.translate(left, y - drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
