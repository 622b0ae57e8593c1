/*
 * Draws another view's content at its own position while that view is kept hidden. On attach it
 * tags the view with itself, measures the screen offset between the two and registers a pre-draw
 * listener on the view's tree. It also makes the view invisible, and detaching undoes each of
 * these steps. Drawing applies matrix plus that offset, and this view's visibility always drives
 * the opposite visibility on the tracked view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

@SuppressLint("ViewConstructor")
public class ViewTransitionState extends View implements GhostViewHost {

    public final Matrix drawMatrix = new Matrix();
    public final View view;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new TransitionPreDrawListener(this);
    public ViewGroup parent;
    public int deltaX;
    public int deltaY;
    public Matrix matrix;

    public View startView;
    public int count;

    public ViewTransitionState(View view) {
        super(view.getContext());
        this.view = view;
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void reserve(ViewGroup startParent, View startView) {
        parent = startParent;
        this.startView = startView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        view.setTag(TransitionIds.ghost_view, this);
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        getLocationOnScreen(startLocation);
        view.getLocationOnScreen(endLocation);
        // Removing the translation measures from the untranslated position, e.g. the view at x 300
        // with translationX 50 and this view at x 100 gives deltaX 150.
        endLocation[0] -= view.getTranslationX();
        endLocation[1] -= view.getTranslationY();
        deltaX = endLocation[0] - startLocation[0];
        deltaY = endLocation[1] - startLocation[1];

        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        view.setVisibility(INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        view.setVisibility(VISIBLE);
        view.setTag(TransitionIds.ghost_view, null);

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Copying into drawMatrix keeps matrix unchanged while the offset is added each frame; a
        // null matrix resets drawMatrix to identity.
        drawMatrix.set(matrix);
        drawMatrix.postTranslate(deltaX, deltaY);
        canvas.setMatrix(drawMatrix);
        view.draw(canvas);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // VISIBLE here hides the tracked view and any other value shows it, so at most one of the
        // two is visible.
        view.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns the instance tagged on the view while attached, or null once it has been detached.
     */
    public static ViewTransitionState getGhost(View view) {
        return (ViewTransitionState) view.getTag(TransitionIds.ghost_view);
    }
}
