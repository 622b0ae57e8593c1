/*
 * Animates a point property along a Path by turning a 0–1 fraction into a distance along the path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathPositionProperty<T> extends Property<T, Float> {
    /**
     * Last fraction passed to set; get returns it.
     */
    public float fraction;

    public final Property<T, PointF> targetProperty;
    public final float[] position = new float[2];
    public final PathMeasure pathMeasure;
    public final float pathLength;
    /**
     * Both this point and position are reused, so the target receives the same PointF instance on
     * every set.
     */
    public final PointF currentPoint = new PointF();

    public PathPositionProperty(Property<T, PointF> target, Path path) {
        super(Float.class, target.getName());
        targetProperty = target;

        // false means an open path is measured as is, not closed back to its start.
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return fraction;
    }

    @Override
    public void set(T object, Float value) {
        fraction = value;
        // The fraction becomes a distance along the path, e.g. 0.5 on a path 200 long asks for the
        // point at 100.
        pathMeasure.getPosTan(value * pathLength, position, null);
        currentPoint.x = position[0];
        currentPoint.y = position[1];
        targetProperty.set(object, currentPoint);
    }
}
