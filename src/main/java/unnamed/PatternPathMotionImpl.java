/*
 * Path motion that travels along a pattern path stretched between any two points. The pattern is
 * stored normalized, starting at the origin and ending at (1,0); getPath scales, rotates and
 * translates that normalized copy onto the requested start and end. The default constructor's
 * pattern is the straight unit line, and the XML constructor reads the pattern from
 * patternPathData.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public class PatternPathMotionImpl extends PathMotionBase {

    public final Path path = new Path();
    public final Matrix matrix = new Matrix();

    public PatternPathMotionImpl() {
        path.lineTo(1, 0);
    }

    public void setPatternPath(Path patternPath) {
        PathMeasure pathMeasure = new PathMeasure(patternPath, false);
        float length = pathMeasure.getLength();
        float[] pos = new float[2];
        pathMeasure.getPosTan(length, pos, null);
        float endX = pos[0];
        float endY = pos[1];
        pathMeasure.getPosTan(0, pos, null);
        float startX = pos[0];
        float startY = pos[1];
        // Equal ends would give a distance of 0 and a division by zero in the scale below.
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        }
        // Example: a pattern from (2,3) to (2,7) is shifted to end at (0,4), scaled by 1/4 to end
        // at (0,1), and rotated by -90 degrees to end at (1,0).
        matrix.setTranslate(-startX, -startY);
        float dx = endX - startX;
        float dy = endY - startY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float scale = 1 / distance;
        matrix.postScale(scale, scale);
        double angle = Math.atan2(dy, dx);
        matrix.postRotate((float) Math.toDegrees(-angle));
        patternPath.transform(matrix, path);
    }

    public PatternPathMotionImpl(Context context, AttributeSet attrs) {
        super();
        TypedArray a = context.obtainStyledAttributes(attrs, FadeStyleable.PatternPathMotion);
        try {
            String pathDataString = AnimatorCompat.getNamedString(a, (XmlPullParser) attrs, "patternPathData", 0);
            // XML inflation requires patternPathData; without it construction fails.
            if (pathDataString == null) {
                throw new RuntimeException("pathData must be supplied for patternPathMotion");
            }
            Path patternPath = AnimatorCompat.createPathFromData(pathDataString);
            setPatternPath(patternPath);
        } finally {
            a.recycle();
        }
    }

    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {
        // Example: start (10,10) and end (10,30) give distance 20 and angle 90 degrees, so the
        // normalized end (1,0) maps to (20,0), then (0,20), then (10,30). Equal points give
        // distance 0 and collapse the path onto the start.
        float dx = endX - startX;
        float dy = endY - startY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        double angle = Math.atan2(dy, dx);
        matrix.setScale(distance, distance);
        matrix.postRotate((float) Math.toDegrees(angle));
        matrix.postTranslate(startX, startY);
        Path path = new Path();
        this.path.transform(matrix, path);
        return path;
    }

}
