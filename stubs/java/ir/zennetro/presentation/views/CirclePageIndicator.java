/*
 * Draws one outlined ring per adapter page, three radii apart and centred, plus a filled dot
 * placed currentPage + pageOffset rings from the first. setViewPager registers this view as the
 * pager's page-change listener, and nothing is drawn until it has been called.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the app's copy of ViewPagerIndicator's CirclePageIndicator (Jake Wharton's
 * library, published only as an apklib). A row of small rings, one per page of the ViewPager,
 * centred; a filled dot marks the current page and slides between rings as the pager scrolls.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(0xFFDDDDDD);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0f;
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize((int) (2 * radius + strokePaint.getStrokeWidth() + getPaddingTop() + getPaddingBottom() + 1),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float step = radius * 3;
        float top = getPaddingTop() + radius + strokePaint.getStrokeWidth() / 2;
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count * 2 * radius + (count - 1) * radius)) / 2f + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, top, radius, strokePaint);
        }
        canvas.drawCircle(start + (currentPage + pageOffset) * step, top, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0f;
        invalidate();
    }

    /**
     * This stub leaves the body empty. The library's indicator records the scroll state here and
     * passes the call on to its own listener.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
