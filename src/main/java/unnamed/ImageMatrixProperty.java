package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Property that lets an animator read and write an ImageView's image matrix.
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix matrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        matrix = new Matrix();
    }

    @Override
    public Matrix get(ImageView imageView) {
        // Copies into one reused Matrix, so each get overwrites what the last get returned;
        // callers that keep the value must copy it.
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(ImageView imageView, Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }
}
