package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Implementing classes can set the tint color and mode of an image.
 */
public interface SupportImageTintable {
	/**
	 * Sets the image tint list
	 * @param tint Color state list to describe the desired tint values.
	 */
	public void setSupportImageTintList(ColorStateList tint);

	/**
	 * Gets the image tint list
	 * @return image tint
	 */
	public ColorStateList getSupportImageTintList();

	/**
	 * Sets the image tint mode
	 * @param tintMode The desired {@link android.graphics.PorterDuff.Mode tint mode} to be applied to the image
	 */
	public void setSupportImageTintMode(PorterDuff.Mode tintMode);

	/**
	 * Gets the image tint mode
	 * @return the desired tint mode
	 */
	public PorterDuff.Mode getSupportImageTintMode();
}
