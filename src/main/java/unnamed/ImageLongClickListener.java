package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.view.View;

import de.greenrobot.event.EventBus;
import ir.privazo.partial_reader.link.ClickableSpanEvent;

/**
 * Span over an image of the chapter text. The gesture listener fills in where the touch and the
 * image line are; onDoubleTap then posts an IMAGE_LONG_CLICK event carrying the bitmap, and the
 * controller shows the image enlarged. Size and drawing are left to the DrawableSpan on the same
 * character, whichever of the two replacement spans the text layout picks.
 */
public class ImageLongClickListener extends TouchableSpan {

    public ChapterTextBuilder builder;

    public Bitmap bitmap;

    public int touchX;

    public int touchY;

    /** Horizontal extent of the span on its line (its sign follows the text direction). */
    public int spanWidth;

    public int lineHeight;

    public int lineTop;

    public ImageLongClickListener(ChapterTextBuilder builder, Bitmap bitmap) {
        this.builder = builder;
        this.bitmap = bitmap;
    }

    public static DrawableSpan imageOf(CharSequence text, int start, int end) {
        if (!(text instanceof Spanned)) {
            return null;
        }
        DrawableSpan[] spans = ((Spanned) text).getSpans(start, end, DrawableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        DrawableSpan image = imageOf(text, start, end);
        return image == null ? 0 : image.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        DrawableSpan image = imageOf(text, start, end);
        if (image != null) {
            image.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    @Override
    public void onDoubleTap(View view) {
        ClickableSpanEvent event = new ClickableSpanEvent(ClickableSpanEvent.LinkType.IMAGE_LONG_CLICK);
        int width = bitmap != null ? bitmap.getWidth() : Math.abs(spanWidth);
        int left = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - width) / 2;
        event.setLeft(left);
        event.setRight(left + width);
        event.setTop(lineTop);
        event.setBottom(lineTop + lineHeight);
        event.setImage(bitmap);
        event.touchX = touchX;
        event.touchY = touchY;
        EventBus.getDefault().post(event);
    }
}
