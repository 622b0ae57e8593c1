package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the tooltip library the reader used (it.sephiroth's android tooltip, kept in the
 * app under obfuscated names). The reader fills a Builder field by field, makes a TooltipView from
 * it and adds that view over the whole window; the view shows the text in a rounded bubble next to
 * the builder's anchor rectangle and closes itself as its close policy says.
 */
public final class Tooltips {

    /** Close-policy flag: a touch inside the bubble closes it. */
    public static final int CLOSE_TOUCH_INSIDE = 2;
    /** Close-policy flag: a touch outside the bubble closes it. */
    public static final int CLOSE_TOUCH_OUTSIDE = 4;
    /** Close-policy flag: a touch inside the bubble is not passed on. */
    public static final int CONSUME_INSIDE = 8;
    /** Close-policy flag: a touch outside the bubble is not passed on. */
    public static final int CONSUME_OUTSIDE = 0x10;

    private static TooltipView shown;

    private Tooltips() {
    }

    /** true while a tooltip is on screen. */
    public static boolean isShowing() {
        return shown != null && shown.getParent() != null;
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** Flags of CLOSE_* and CONSUME_* values, set by the caller. */
    public static class ClosePolicy {
        public int flags;
    }

    /** Show and hide animation settings; a builder may only be closed once it is completed. */
    public static class AnimationBuilder {
        public boolean completed = true;
        public long fadeDuration = 200;
    }

    /** What to show and where; its fields may be set only until built is true. */
    public static class Builder {
        public final int id;
        public int closePolicy;
        public long showDuration;
        public CharSequence text;
        public int maxWidth = -1;
        public int maxHeight = -1;
        public boolean overlay = true;
        public int topOffset;
        public boolean customView;
        public int padding = -1;
        public long activateDelay;
        public int textAppearance;
        public int textColor = Color.BLACK;
        public float textSize = -1;
        public View anchorView;
        public Point anchorPoint;
        public Rect anchorRect;
        public Gravity gravity = Gravity.BOTTOM;
        public Typeface typeface;
        public AnimationBuilder animationBuilder;
        public boolean built;

        public Builder(int id) {
            this.id = id;
        }

        public void checkNotBuilt() {
            if (built) {
                throw new IllegalStateException("Builder cannot be modified");
            }
        }
    }

    /** The full-window layer holding one bubble. */
    public static class TooltipView extends FrameLayout {

        public final long fadeDuration;
        private final Builder builder;
        private final ScrollView bubble;
        private final long shownAt = SystemClock.uptimeMillis();
        private boolean hiding;

        public TooltipView(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            this.fadeDuration = builder.animationBuilder != null ? builder.animationBuilder.fadeDuration : 200;
            float density = getResources().getDisplayMetrics().density;

            TextView text = new TextView(context);
            if (builder.textAppearance != 0) {
                text.setTextAppearance(context, builder.textAppearance);
            }
            text.setText(builder.text);
            text.setTextColor(builder.textColor);
            if (builder.textSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
            }
            if (builder.typeface != null) {
                text.setTypeface(builder.typeface);
            }

            bubble = new ScrollView(context);
            int pad = builder.padding >= 0 ? builder.padding : (int) (12 * density);
            bubble.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(6 * density);
            // The bubble takes the opposite lightness of the text so the text stays readable.
            background.setColor(isDark(builder.textColor) ? 0xFFF5F5F5 : 0xFF303030);
            background.setStroke((int) Math.max(1, density), 0x33000000);
            bubble.setBackgroundDrawable(background);
            bubble.addView(text, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (builder.overlay) {
                setBackgroundColor(0x33000000);
            }
            shown = this;
            if (builder.showDuration > 0) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hide(fadeDuration);
                    }
                }, builder.showDuration);
            }
        }

        private static boolean isDark(int color) {
            return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            int maxWidth = builder.maxWidth > 0 ? Math.min(builder.maxWidth, width) : width;
            int maxHeight = builder.maxHeight > 0 ? Math.min(builder.maxHeight, height) : height;
            bubble.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            int w = bubble.getMeasuredWidth();
            int h = bubble.getMeasuredHeight();
            Rect anchor = anchorRect();
            int x = anchor.centerX() - w / 2;
            int y;
            switch (builder.gravity) {
                case TOP:
                    y = anchor.top - h;
                    if (y < builder.topOffset && anchor.bottom + h <= height) {
                        y = anchor.bottom;
                    }
                    break;
                case LEFT:
                    x = anchor.left - w;
                    y = anchor.centerY() - h / 2;
                    break;
                case RIGHT:
                    x = anchor.right;
                    y = anchor.centerY() - h / 2;
                    break;
                case CENTER:
                    y = anchor.centerY() - h / 2;
                    break;
                case BOTTOM:
                default:
                    // Below the anchor, or above it when there is no room below.
                    y = anchor.bottom;
                    if (y + h > height && anchor.top - h >= builder.topOffset) {
                        y = anchor.top - h;
                    }
                    break;
            }
            x = Math.max(0, Math.min(x, width - w));
            y = Math.max(builder.topOffset, Math.min(y, height - h));
            bubble.layout(x, y, x + w, y + h);
        }

        private Rect anchorRect() {
            if (builder.anchorRect != null) {
                return builder.anchorRect;
            }
            if (builder.anchorView != null) {
                int[] location = new int[2];
                builder.anchorView.getLocationInWindow(location);
                return new Rect(location[0], location[1], location[0] + builder.anchorView.getWidth(),
                        location[1] + builder.anchorView.getHeight());
            }
            if (builder.anchorPoint != null) {
                return new Rect(builder.anchorPoint.x, builder.anchorPoint.y, builder.anchorPoint.x, builder.anchorPoint.y);
            }
            return new Rect(getWidth() / 2, getHeight() / 2, getWidth() / 2, getHeight() / 2);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (hiding) {
                return false;
            }
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN
                    || SystemClock.uptimeMillis() - shownAt < builder.activateDelay) {
                return super.dispatchTouchEvent(event);
            }
            Rect r = new Rect();
            bubble.getHitRect(r);
            boolean inside = r.contains((int) event.getX(), (int) event.getY());
            int flags = builder.closePolicy;
            if (inside ? (flags & CLOSE_TOUCH_INSIDE) != 0 : (flags & CLOSE_TOUCH_OUTSIDE) != 0) {
                hide(fadeDuration);
            }
            boolean consume = inside ? (flags & CONSUME_INSIDE) != 0 : (flags & CONSUME_OUTSIDE) != 0;
            if (consume) {
                return true;
            }
            // Not consumed: the touch goes on to the views under this layer.
            return inside && super.dispatchTouchEvent(event);
        }

        /** Fades the tooltip out over duration ms and takes it off the window. */
        public void hide(long duration) {
            if (hiding) {
                return;
            }
            hiding = true;
            if (shown == this) {
                shown = null;
            }
            if (duration <= 0 || getParent() == null) {
                remove();
                return;
            }
            animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    remove();
                }
            });
        }

        private void remove() {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }
}
