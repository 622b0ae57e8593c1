/*
 * Renders a round avatar. A square bitmap is filled with a background color, a letter or a
 * resource image is drawn centered on it, and the result is wrapped in a rounded drawable whose
 * corner radius is half the width. When loadImage gets a URL or file path, it also starts a
 * Picasso request, stores the letter drawable in the load targets and may use it as the
 * placeholder. The bitmap and paint are reused by every draw and are created in initAttributes,
 * which each constructor calls.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import com.squareup.picasso.MemoryPolicy;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import unnamed.CircleImageCallback;
import com.squareup.picasso.NetworkPolicy;
import unnamed.DimenRes;
import unnamed.DrawableTargetAdapter;
import unnamed.ExpandablePanelStyleable;
import unnamed.FontLoader;
import unnamed.ImageOptions;
import com.squareup.picasso.RequestCreator;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class CircleImageView extends ImageView {

	/**
	 * These are the background colors for letter discs; loadImage picks one with x modulo the
	 * array length, which is 8.
	 */
	public static int[] palette = { 0xFFD86F65, 0xFFF69D61, 0xFF8C79D2, 0xFF67B35D, 0xFF56A2BB, 0xFF5C98CD, 0xFF8C79D2,
			0xFFF37FA6 };
	public Context context;
	public int textColor = Color.WHITE;
	/**
	 * This is the side length in pixels of the square bitmap, 100 unless the imageWidth attribute
	 * or setImageWidth changes it.
	 */
	public int imageWidth = 100;
	public float textSize = 20;
	public Paint paint;
	public Bitmap bitmap;
	/**
	 * Before each remote load, loadImage gives both targets the letter drawable and the isLoaded
	 * flag; isForInputFragment decides which target receives the request.
	 */
	public BitmapLoadTarget bitmapTarget = new CircleImageCallback(this);
	public DrawableLoadTarget drawableTarget = new DrawableTargetAdapter(this);

	public int getImageWidth() {
		return imageWidth;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setImageUrl(String imageUrl) {
		// A path starting with "/" or "file:/" is loaded as a File through the thumbnail cache;
		// anything else goes to the picture cache as a URL string.
		if (imageUrl.startsWith("/") || imageUrl.startsWith("file:/")) {
			File file = new File(imageUrl);
			com.squareup.picasso.RequestCreator imageRequest = ViewUtils.getThumbnailCache(context).load(file);
			unnamed.ImageOptions options = new unnamed.ImageOptions();
			imageRequest.transform(options);
			imageRequest.into(this, null);
		}
		else{
			com.squareup.picasso.RequestCreator imageRequest = ViewUtils.getPictureCache(context).load(imageUrl);
			unnamed.ImageOptions options = new unnamed.ImageOptions();
			imageRequest.transform(options);
			imageRequest.into(this, null);
		}
			
	}

	public final void initAttributes(AttributeSet attrs) {
		// The text size defaults to text_size_medium and the attribute overrides it when set;
		// imageWidth keeps 100 unless its attribute is present.
		textSize = context.getResources().getDimension(DimenRes.text_size_medium);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, ExpandablePanelStyleable.CircleImageView);
			textSize = typedArray.getDimension(ExpandablePanelStyleable.CircleImageView_textSize, textSize);
			imageWidth = (int) typedArray.getDimension(ExpandablePanelStyleable.CircleImageView_imageWidth, imageWidth);
			typedArray.recycle();
		}

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Typeface bvTypeface = unnamed.FontLoader.getTypeface(getContext(), "Nazanintar");
		paint.setTypeface(bvTypeface);
		paint.setTextSize(textSize);

		// createBitmap rejects a size of zero or less, so imageWidth must be positive here and in
		// setImageWidth.
		bitmap = Bitmap.createBitmap(imageWidth, imageWidth, Bitmap.Config.ARGB_8888);
	}

	/**
	 * setter for field {@link #imageWidth}
	 * 
	 * @param imageWidth
	 */
	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
		// The bitmap is replaced so later draws match the new width; nothing is redrawn until
		// drawResource or loadImage runs again.
		bitmap = Bitmap.createBitmap(imageWidth, imageWidth, Bitmap.Config.ARGB_8888);
	}

	/**
	 * setter for field {@link #textColor}
	 * 
	 * @param textColor
	 */
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * setter for field {@link #textSize}
	 * 
	 * @param textSize
	 */
	public void setTextSize(float textSize) {
		this.textSize = textSize;
		// paint exists once construction is done, so the new size applies to the next letter
		// drawn.
		paint.setTextSize(textSize);
	}

	public CircleImageView(Context context) {
		super(context);
		// The context is stored before initAttributes runs, because that method reads this field.
		this.context = context;
		initAttributes(null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAttributes(attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAttributes(attrs);
	}

	public void drawResource(int resourceId, int backgroundColor) {
		Bitmap contactPic;
				
		contactPic = BitmapFactory.decodeResource(getResources(), resourceId);
		Canvas canvas = new Canvas(bitmap);
		
		// backgroundColor is a color resource id, resolved to a color here, not a color value.
		paint.setColor(ContextCompat.getColor(context, backgroundColor));
		
		// These lines center the resource image, so with imageWidth 100 and a 48 px wide image, x
		// = (100 - 48) / 2 = 26; an image larger than the bitmap gets a negative offset and is
		// clipped.
		int x = (imageWidth - contactPic.getWidth()) / 2;
		int y = (imageWidth - contactPic.getHeight()) / 2;
		// drawPaint fills the whole bitmap with the background color before the image is drawn on
		// top.
		canvas.drawPaint(paint);
		paint.setColor(textColor);
		canvas.drawBitmap(contactPic, x, y, paint);
		Resources resources = getResources();
		RoundedBitmapDrawable circle;
		if (Build.VERSION.SDK_INT >= 21) {
			circle = RoundedBitmapDrawableFactory.create(resources, bitmap);
		} else {
			circle = RoundedBitmapDrawableFactory.create(resources, bitmap);
		}
		// A radius of half the width turns the square into a circle, for example 50 for a width of
		// 100.
		circle.setCornerRadius(imageWidth / 2f);
		this.setImageDrawable(circle);
	}

	public void loadImage(String imageUrl, String thumbnailUrl, int x, String imageTitlePrefix, boolean isChache,
			boolean isForInputFragment, boolean onClickEnabled) {
		loadImage(imageUrl, thumbnailUrl, x, imageTitlePrefix, isChache, isForInputFragment, onClickEnabled, null);
	}

	/**
	 * loadImage fills in this drawable and isLoaded flag before it hands the target to a request.
	 */
	public abstract class DrawableLoadTarget implements com.squareup.picasso.Target {

		public Drawable drawable;
		public boolean isLoaded = false;
	}

	public abstract class BitmapLoadTarget implements com.squareup.picasso.Callback {

		public Drawable drawable;
		public boolean isLoaded = false;
	}

	public interface TargetListener {

	}

	@SuppressWarnings("deprecation")
	public void loadImage(String imageUrl, String thumbnailUrl, int x, String imageTitlePrefix, boolean isChache,
			boolean isForInputFragment, boolean onClickEnabled, TargetListener listener) {

		Resources resources = getResources();

		String prefix = imageTitlePrefix;
		// A null or blank title becomes a single space, which draws no glyph; otherwise only the
		// first character of the trimmed title is kept, so "  alpha" becomes "a".
		if (prefix == null || prefix.trim().length() == 0) {
			prefix = " ";
		} else {
			prefix = String.valueOf(prefix.trim().toCharArray()[0]);
		}

		Canvas canvas = new Canvas(bitmap);

		// A negative index is clamped to 0 so the modulo stays in range, and x = 10 picks
		// palette[2].
		if (x < 0) {
			x = 0;
		}

		paint.setColor(palette[x % palette.length]);

		Rect boundingBox = new Rect();
		paint.getTextBounds(prefix, 0, prefix.length(), boundingBox);

		// x is reused as the text's left edge; with imageWidth 100 and text bounds 30 wide and 40
		// high, x = 35 and the baseline y = 70.
		x = (imageWidth - boundingBox.width()) / 2;
		int y = (imageWidth + boundingBox.height()) / 2;
		canvas.drawPaint(paint);
		// The fill uses the palette color, then paint switches to textColor for the letter and
		// still holds that color after the call.
		paint.setColor(textColor);
		canvas.drawText(prefix, x, y, paint);
		Drawable drawable;
		RoundedBitmapDrawable circle;

		if (Build.VERSION.SDK_INT >= 21) {
			drawable = circle = RoundedBitmapDrawableFactory.create(resources, bitmap);
		} else {
			drawable = circle = RoundedBitmapDrawableFactory.create(resources, bitmap);
		}
		circle.setCornerRadius(imageWidth / 2f);

		setTargetListener(listener);

		// With no URL, the letter disc is shown at once and no request is made.
		if (imageUrl == null || imageUrl.trim().equals("")) {
			this.setImageDrawable(drawable);

		} else {

			// Both targets get the letter drawable and take onClickEnabled as isLoaded, whichever
			// one receives the request.
			drawableTarget.drawable = drawable;
			drawableTarget.isLoaded = onClickEnabled;
			bitmapTarget.drawable = drawable;
			bitmapTarget.isLoaded = onClickEnabled;

			com.squareup.picasso.RequestCreator imageRequest;
			unnamed.ImageOptions options;
			if (imageUrl.startsWith("/") || imageUrl.startsWith("file:/")) {
				File FILE = new File(imageUrl);
				// For a local file with isChache set, the file's thumbnail-cache entry is
				// invalidated and the picture-cache request gets no placeholder.
				if (isChache) {
					ViewUtils.getThumbnailCache(context).invalidate(FILE);
					imageRequest = ViewUtils.getPictureCache(context).load(FILE);
					options = new unnamed.ImageOptions();
					imageRequest.transform(options);
				} else {
					imageRequest = ViewUtils.getPictureCache(context).load(FILE);
					options = new unnamed.ImageOptions();
					imageRequest.transform(options);
					// A non-blank thumbnailUrl replaces the letter disc as the placeholder only;
					// the targets were already given the letter disc above.
					if (thumbnailUrl != null && !thumbnailUrl.trim().equals(""))
						drawable = Drawable.createFromPath(thumbnailUrl);
					imageRequest.placeholder(drawable);
				}

			} else {
				if (isChache) {
					imageRequest = ViewUtils.getPictureCache(context).load(imageUrl);
					// With isChache set, the request bypasses both Picasso's memory cache and the
					// HTTP cache and sets no placeholder.
					imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
					imageRequest.networkPolicy(NetworkPolicy.NO_CACHE);
					options = new unnamed.ImageOptions();
					imageRequest.transform(options);
				} else {
					imageRequest = ViewUtils.getPictureCache(context).load(imageUrl);
					options = new unnamed.ImageOptions();
					imageRequest.transform(options);
					if (thumbnailUrl != null && !thumbnailUrl.trim().equals(""))
						drawable = Drawable.createFromPath(thumbnailUrl);
					imageRequest.placeholder(drawable);
				}
			}

			// The loaded image replaces the placeholder without Picasso's fade-in.
			imageRequest.noFade();

			// With isForInputFragment set, the result goes to drawableTarget as a Picasso Target
			// instead of into this view; otherwise Picasso loads into this view and reports to
			// bitmapTarget.
			if (isForInputFragment) {
				imageRequest.into(drawableTarget);
			} else {
				imageRequest.into(this, bitmapTarget);
			}

		}
	}

	public void setTargetListener(TargetListener listener) {

	}
}
