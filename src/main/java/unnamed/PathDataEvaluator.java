package unnamed;

import android.animation.TypeEvaluator;

/**
 * Interpolates between two compatible path data arrays, reusing one output array across calls.
 */
public class PathDataEvaluator implements TypeEvaluator<PathSegment[]> {

    /**
     * Reused output buffer; the array returned by evaluate is overwritten on the next call.
     */
    public PathSegment[] pathData;

    @Override
    public PathSegment[] evaluate(float fraction, PathSegment[] startPathData, PathSegment[] endPathData) {
        if (!PathDataUtils.canMorph(startPathData, endPathData)) {
            throw new IllegalArgumentException(
                    "Can't interpolate between two incompatible pathData");
        }

        // Copies start only when there is no buffer yet or it no longer matches start's shape, so
        // steady frames allocate nothing.
        if (pathData == null || !PathDataUtils.canMorph(pathData, startPathData)) {
            pathData = PathDataUtils.deepCopy(startPathData);
        }

        for (int i = 0; i < startPathData.length; i++) {
            pathData[i].interpolateBetween(startPathData[i], endPathData[i], fraction);
        }
        return pathData;
    }
}
