/*
 * Draws a filled triangle that spans the view's padded area and points left, up, right or down.
 * The constructor reads the direction and colour from XML attributes, or uses LEFT and a grey
 * default, and sets up one fill Paint. The outline is built lazily from the current size and
 * direction on the first draw and then cached. onMeasure and setDirection discard it so it is
 * rebuilt for a new size or direction, while setColor only changes the paint.
 */
package ir.privazo.privazo_epub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Styleable;

public class Triangle extends View {

    public enum Direction {
        LEFT,
        UP,
        RIGHT,
        DOWN
    }

    public Paint paint;
    public Direction direction;
    public int color;
    public Path trianglePath;

    /**
     * Used when the view is created without attributes.
     */
    public final static Direction DEFAULT_DIRECTION = Direction.LEFT;

    public Triangle(Context context) {
        this(context, null);
    }

    public Triangle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Triangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.Triangle);
            // Maps the stored int to a direction: 0 is left, 1 is up, 2 is right, and any other
            // value is down.
            int dirs = ta.getInt(Styleable.Triangle_direction, 0);
            switch (dirs) {
                case 0:
                    direction = Direction.LEFT;
                    break;
                case 1:
                    direction = Direction.UP;
                    break;
                case 2:
                    direction = Direction.RIGHT;
                    break;
                default:
                    direction = Direction.DOWN;
                    break;
            }
            // Same grey default as the no-attributes branch.
            color = ta.getColor(Styleable.Triangle_trColor, 0xFF757575);
            ta.recycle();
        } else {
            direction = DEFAULT_DIRECTION;
            color = 0xFF757575;
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    private Path getTrianglePath() {
        if (trianglePath == null) {
            trianglePath = new Path();

            Point p1, p2, p3;

            // Vertices lie on the padded box: two at the ends of one side and the tip at the
            // middle of the opposite side, so the triangle points toward that side.
            int w = getWidth();
            int h = getHeight();

            switch (direction) {
                case UP:
                    p1 = new Point(getPaddingLeft(), h - getPaddingBottom());
                    p2 = new Point(w - getPaddingRight(), h - getPaddingBottom());
                    p3 = new Point(getPaddingLeft() + (w - getPaddingRight() - getPaddingLeft())/2, getPaddingTop());
                    break;
                case RIGHT:
                    p1 = new Point(getPaddingLeft(), getPaddingTop());
                    p2 = new Point(getPaddingLeft(), h - getPaddingBottom());
                    p3 = new Point(w - getPaddingRight(), getPaddingTop() + (h - getPaddingBottom() - getPaddingTop())/2);
                    break;
                case DOWN:
                    p1 = new Point(getPaddingLeft(), getPaddingTop());
                    p2 = new Point(w - getPaddingRight(), getPaddingTop());
                    p3 = new Point(getPaddingLeft() + (w - getPaddingRight() - getPaddingLeft())/2, h - getPaddingBottom());
                    break;
                // Covers LEFT and any unlisted direction: the base is on the right edge and the
                // tip is mid-left. For example, a 100 by 60 view with no padding gives (100,0),
                // (100,60) and a tip at (0,30).
                default:
                    p1 = new Point(w - getPaddingRight(), getPaddingTop());
                    p2 = new Point(w - getPaddingRight(), h - getPaddingBottom());
                    p3 = new Point(getPaddingLeft(), getPaddingTop() + (h - getPaddingBottom() - getPaddingTop())/2);
                    break;
            }

            // The path is left open; filling still closes it from the last point back to the
            // first.
            trianglePath.moveTo(p1.x, p1.y);
            trianglePath.lineTo(p2.x, p2.y);
            trianglePath.lineTo(p3.x, p3.y);
        }

        return trianglePath;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(getTrianglePath(), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A size change invalidates the cached outline, which is rebuilt on the next onDraw.
        trianglePath = null;
        invalidate();
    }

    public void setColor(int color) {
        // Skips the paint update and redraw when the colour is unchanged. The path does not depend
        // on colour, so it stays cached.
        if (this.color != color) {
            this.color = color;
            if (paint != null) {
                paint.setColor(color);
            }
            invalidate();
        }
    }

    public void setDirection(Direction direction) {
        // Only a real change drops the cached path, but the view is invalidated either way.
        if (direction != this.direction) {
            this.direction = direction;
            trianglePath = null;
        }
        invalidate();
    }
}
