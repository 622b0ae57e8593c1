/*
 * Image view that shows a downscaled picture and lets the user draw red strokes over it by touch.
 * The constructor sets up the paint and starts an ImageDecodeTask with the uri and target size.
 * Each touch gesture builds currentPath, which is pushed onto completedPaths on ACTION_UP. onDraw
 * paints the image, then every finished path, then the one in progress. The static helpers read
 * image bounds before or without decoding pixels.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Stack;

public class DrawingImageView extends ImageView {
    public Path currentPath = new Path();
    public float lastX;
    public float lastY;

    public Stack<Path> completedPaths = new Stack<>();
    public Paint paint = new Paint();

    public DrawingImageView(Context context, Uri resolvedUri, int targetWidth, int targetHeight) {
        super(context);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(12);

        new ImageDecodeTask(this).execute(context, resolvedUri, targetWidth, targetHeight);
    }

    /** Get the orientation of the image. */
    public static int getImageOrientation(ContentResolver resolver, Uri resolvedUri) {
        // Defaults to 1 and gives 0 only when the width is greater than the height; 4000x3000
        // gives a ratio of 1.33 and so 0, while a square image keeps 1, as does a uri that fails
        // to open.
        int orientation = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(resolver.openInputStream(resolvedUri), null, options);
            float imageWidth = options.outWidth;
            float imageHeight = options.outHeight;
            if ((imageWidth / imageHeight) > 1) {
                orientation = 0;
            }
        } catch (IOException e) {
        }
        return orientation;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws the image first, so strokes appear on top of it.
        super.onDraw(canvas);

        for (Path p: completedPaths) {
            canvas.drawPath(p, paint);
        }

        canvas.drawPath(currentPath, paint);
    }

    /** Handle touch event to possibly draw on the canvas. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float eventX = e.getX();
        float eventY = e.getY();

        // getAction is not masked, so actions for a second pointer fall through to the default
        // case.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.reset();
                currentPath.moveTo(eventX, eventY);
                lastX = eventX;
                lastY = eventY;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(eventX - lastX);
                float dy = Math.abs(eventY - lastY);
                // Moves under 4 px on both axes add no curve, but the view is still redrawn.
                if (dx >= 4 || dy >= 4) {
                    // The last point is the control point and the midpoint is the end; last (0,0)
                    // and event (10,4) give control (0,0) and end (5,2), which smooths the stroke.
                    currentPath.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2);
                    lastX = eventX;
                    lastY = eventY;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Ends the stroke at the last sampled point, not at the position of the UP event.
                currentPath.lineTo(lastX, lastY);
                completedPaths.push(currentPath);
                // A new Path object is needed because the next ACTION_DOWN resets currentPath,
                // which would otherwise wipe the stored stroke.
                currentPath = new Path();
                invalidate();
                break;

            default:
                break;
        }

        return true;
    }

    /** Get a bitmap with certain height and width. */
    public static Bitmap decodeSampledBitmap(ContentResolver resolver, Uri resolvedUri, int targetWidth,
                                             int targetHeight)
            throws FileNotFoundException {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(resolver.openInputStream(resolvedUri), null, options);

        // Calculate inSampleSize
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // inSampleSize doubles while both half sizes divided by it exceed the target; for
        // 4000x3000 with target 1000x750, halves are 2000x1500, 1 passes and 2 fails on 750>750,
        // so 2 is used and decodes 2000x1500.
        if (height > targetHeight || width > targetWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize > targetHeight) && (halfWidth / inSampleSize > targetWidth)) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // A fresh stream is opened because the first one was consumed by the bounds pass.
        return BitmapFactory.decodeStream(resolver.openInputStream(resolvedUri), null, options);
    }
}
