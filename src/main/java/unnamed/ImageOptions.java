/*
 * A Picasso transformation that crops the centred square of a bitmap and draws it clipped to an
 * anti-aliased circle of the same size. Example: a 300×200 source gives a 200-pixel square taken
 * from x 50, y 0.
 */
package unnamed;

import com.squareup.picasso.Transformation;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class ImageOptions implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int ImageSize = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - ImageSize) / 2;
        int y = (source.getHeight() - ImageSize) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, ImageSize, ImageSize);
        // Picasso expects the source to be recycled when a different bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap result = Bitmap.createBitmap(ImageSize, ImageSize, source.getConfig());

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = ImageSize / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell cached results of this transformation apart.
        return "circle";
    }
}
