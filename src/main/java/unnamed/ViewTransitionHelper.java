/*
 * Supports view transitions in three ways. It keeps a view's own alpha in a view tag so that
 * transition alpha can be scaled against it. It walks up the parent chain to build a matrix
 * between a view and the root. It also writes a matrix back onto a view's transform properties.
 * saveNonTransitionAlpha must run before setTransitionAlpha for the scaling to apply, and the
 * matrixValues buffer is shared by every call on one instance.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public class ViewTransitionHelper {
    public float[] matrixValues;

    public void setTransitionAlpha(View view, float f) {
        Float f2 = (Float) view.getTag(TransitionIds.save_non_transition_alpha);
        if (f2 != null) {
            // With a saved alpha of 0.5 and f = 0.6, the view gets 0.3, and getTransitionAlpha
            // then returns 0.3 / 0.5 = 0.6.
            view.setAlpha(f2 * f);
        } else {
            view.setAlpha(f);
        }
    }

    public float getTransitionAlpha(View view) {
        Float f = (Float) view.getTag(TransitionIds.save_non_transition_alpha);
        if (f != null) {
            return view.getAlpha() / f;
        }
        return view.getAlpha();
    }

    public void saveNonTransitionAlpha(View view) {
        // Only the first call stores a value, so a faded alpha saved during a transition cannot
        // replace the original.
        if (view.getTag(TransitionIds.save_non_transition_alpha) == null) {
            view.setTag(TransitionIds.save_non_transition_alpha, Float.valueOf(view.getAlpha()));
        }
    }

    public void postTransformToRoot(View view, Matrix matrix) {
        Matrix matrix2;
        ViewParent parent = view.getParent();
        // Parents are handled first by recursion, so each view's scroll, offset and inverse matrix
        // are added after those of its ancestors.
        if (parent instanceof View) {
            View view2 = (View) parent;
            postTransformToRoot(view2, matrix);
            matrix.postTranslate((float) view2.getScrollX(), (float) view2.getScrollY());
        }
        matrix.postTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix matrix3 = view.getMatrix();
        if (!matrix3.isIdentity()) {
            matrix2 = new Matrix();
            // A matrix that cannot be inverted, such as a scale of 0, is skipped, and only the
            // translations remain.
            if (matrix3.invert(matrix2)) {
                matrix.postConcat(matrix2);
            }
        }
    }

    public void clearNonTransitionAlpha(View view) {
        if (view.getVisibility() == 0) {
            view.setTag(TransitionIds.save_non_transition_alpha, null);
        }
    }

    public void preTransformToRoot(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            preTransformToRoot(view2, matrix);
            matrix.preTranslate((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix matrix2 = view.getMatrix();
        if (!matrix2.isIdentity()) {
            matrix.preConcat(matrix2);
        }
    }

    public void setTransformFromMatrix(View view, Matrix matrix) {
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX((float) (view.getWidth() / 2));
            view.setPivotY((float) (view.getHeight() / 2));
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setRotation(0.0f);
            return;
        }

        // Decompose the matrix into translation, rotation and scale
        float[] fArr = this.matrixValues;
        if (fArr == null) {
            fArr = new float[9];
            this.matrixValues = fArr;
        }
        matrix.getValues(fArr);
        float f = (float) fArr[3];
        // Treats fArr[3] as the sine of the rotation and derives the cosine from it, taking its
        // sign from fArr[0]. For a pure scale of 2, fArr[3] = 0, the cosine is 1, the rotation is
        // 0 and scaleX is 2 / 1 = 2.
        float sqrt = (float) Math.sqrt((double) (1.0f - (f * f)));
        if (((double) fArr[0]) < 0.0d) {
            sqrt = -sqrt;
        }
        float degrees = (float) Math.toDegrees(Math.atan2((double) f, (double) sqrt));
        float f2 = fArr[0] / sqrt;
        float f3 = fArr[4] / sqrt;
        float f4 = (float) fArr[2];
        float f5 = (float) fArr[5];
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        view.setTranslationX(f4);
        view.setTranslationY(f5);
        view.setRotation(degrees);
        view.setScaleX(f2);
        view.setScaleY(f3);
    }

    public void setViewBounds(View view, int i, int i2, int i3, int i4) {
        view.setLeft(i);
        view.setTop(i2);
        view.setRight(i3);
        view.setBottom(i4);
    }
}
