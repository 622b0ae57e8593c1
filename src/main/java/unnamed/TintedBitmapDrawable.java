package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public class TintedBitmapDrawable extends Drawable
{
    /**
     * <p>The bitmap this drawable shows.</p>
     */
    public Bitmap bitmap;

    /**
     * <p>The paint that is used to draw the bitmap.</p>
     */
    public Paint paint;

    /**
     * <p>The width of the bitmap which will be presented.</p>
     */
    public int width;

    /**
     * <p>The height of the bitmap which will be presented.</p>
     */
    public int height;

    /**
     * <p>Creates a new tinted bitmap drawable.</p>
     *
     * @param bitmap The bitmap to draw.
     * @param color The color to tint the bitmap with.
     */
    public TintedBitmapDrawable(Bitmap bitmap, int color)
    {
        this.paint=new Paint(Paint.ANTI_ALIAS_FLAG);

        this.bitmap = bitmap;

        // a is one minus the perceived luminance, in the range 0 to 1. White gives 0 and uses
        // MULTIPLY. Black gives 1 and uses the translucent overlay.
        double a=1 - ( 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color))/255;


        if (a<0.5){ // It's a bright color
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }else{ // It's a dark color
            // An alpha of 100 out of 255, about 39%, lays the color over each pixel without hiding
            // it.
            paint.setColorFilter(new PorterDuffColorFilter(Color.argb(100,Color.red(color),Color.green(color),Color.blue(color)), PorterDuff.Mode.SRC_OVER));
        }

        // Get the bitmap size
        if (bitmap!=null){
            // With a null bitmap the intrinsic and minimum sizes stay 0.
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        if(bitmap != null)
            canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /**
     * Alpha changes and outside color filters are ignored here; only the paint's tint filter
     * applies.
     */
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter cf) {}
    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    @Override public int getOpacity() {return -3;}
    @Override public int getIntrinsicWidth() {return this.width;}
    @Override public int getIntrinsicHeight() {return this.height;}
    @Override public int getMinimumWidth() {return this.width;}
    @Override public int getMinimumHeight() {return this.height;}
}
