/*
 * Runnable that always throws IllegalStateException naming the transformation's key; the
 * transformation must also be an ImageOptions or the cast fails.
 */
package unnamed;

public final class BitmapRecycleCheck implements Runnable
{
	public final ImageTransformation transformation;
	public BitmapRecycleCheck(ImageTransformation bt) {
		this.transformation = bt;
	}

	@Override
	public void run()
	{
		throw new IllegalStateException("Transformation " + ((ImageOptions) transformation).getKey() + " mutated input Bitmap but failed to recycle the original.");
	}
}
