package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Static view helpers: dp/px, screen and grid sizes, keyboard, fullscreen, colors and the shared
 * image loader.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    // ---- sizes ----

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }

    /** Full height of the display including system bars. */
    public static int getRealScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Screen height without the status bar. */
    public static int getContentHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** How many items of itemDp fit into widthDp with gapDp between and around them (at least 1). */
    public static int getItemCount(int widthDp, int itemDp, int gapDp) {
        return Math.max(1, (widthDp - gapDp) / (itemDp + gapDp));
    }

    /** Item width in dp when getItemCount items and a third of one more share widthDp. */
    public static int getItemWidth(int widthDp, int itemDp, int gapDp) {
        int count = getItemCount(widthDp, itemDp, gapDp);
        return (int) ((widthDp - gapDp * (count + 1)) / (count + 1f / 3f));
    }

    /** Vertical gap between grid cells: 8dp on phones, 12dp on tablets. */
    public static int getGridSpacing(Context context) {
        return dpToPx(isTablet(context) ? 12 : 8, context);
    }

    /** Window position and size of the view. */
    public static AnchorPosition getViewBounds(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return new AnchorPosition(loc[0], loc[1], view.getWidth(), view.getHeight());
    }

    /**
     * Puts the views into right-to-left rows no wider than maxWidth, spacing px apart, and returns
     * the vertical layout holding the rows. Views must be measurable with WRAP_CONTENT.
     */
    public static View layoutViewsInRows(Context context, List<View> views, int maxWidth, int spacing) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        int used = 0;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (View v : views) {
            v.measure(spec, spec);
            int w = v.getMeasuredWidth();
            if (row == null || used + spacing + w > maxWidth) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (row.getChildCount() > 0) {
                lp.setMarginStart(spacing);
                used += spacing;
            }
            row.addView(v, lp);
            used += w;
        }
        return column;
    }

    // ---- views and windows ----

    public static void hideKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Sets the background and keeps the padding the view had. */
    public static void setBackgroundResource(View view, int resId) {
        int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(l, t, r, b);
    }

    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setActivityMode(Activity activity, boolean fullscreen) {
        setFullscreen(activity, fullscreen);
    }

    /** Shows the view's description as a toast on long click (for icon-only buttons). */
    public static void setLongClickAction(View view, final String description, final Context context) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /** Keeps the view's content out of assist (screen content capture) where the platform allows it. */
    public static void setAssistBlocked(View view, boolean blocked) {
        try {
            View.class.getMethod("setAssistBlocked", boolean.class).invoke(view, blocked);
        } catch (Exception e) {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                view.setImportantForAutofill(blocked ? View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                        : View.IMPORTANT_FOR_AUTOFILL_AUTO);
            }
        }
    }

    public static void cancelNotification(int id, Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(id);
    }

    /** Removes the notification of a deleted item. */
    public static void update(int id, Context context) {
        cancelNotification(id, context);
    }

    /** No build flag is set on the device. */
    public static boolean isFlagSet(int flag) {
        return false;
    }

    // ---- colors ----

    public static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    public static boolean isDarkColor(int color) {
        return !isLightColor(color);
    }

    /** Multiplies each channel by factor, clamped to 0..255; alpha is kept. */
    public static int adjustBrightness(int color, float factor) {
        int r = Math.min(255, Math.max(0, Math.round(Color.red(color) * factor)));
        int g = Math.min(255, Math.max(0, Math.round(Color.green(color) * factor)));
        int b = Math.min(255, Math.max(0, Math.round(Color.blue(color) * factor)));
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /** The color with alpha = fraction (0..1) of full opacity. */
    public static int applyAlpha(float fraction, int color) {
        int a = Math.min(255, Math.max(0, Math.round(fraction * 255)));
        return (color & 0x00ffffff) | (a << 24);
    }

    public static int withAlpha(float fraction, int color) {
        return applyAlpha(fraction, color);
    }

    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float dx = (size - bitmap.getWidth()) / 2f, dy = (size - bitmap.getHeight()) / 2f;
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setTranslate(dx, dy);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    // ---- images ----

    /** The shared Picasso instance (thumbnails, pictures and local files all use it). */
    public static Picasso getImageLoader(Context context) {
        return Picasso.with(context);
    }

    public static Picasso getThumbnailCache(Context context) {
        return Picasso.with(context);
    }

    public static Picasso getPictureCache(Context context) {
        return Picasso.with(context);
    }

    public static Picasso getFileImageLoader(Context context) {
        return Picasso.with(context);
    }
}
