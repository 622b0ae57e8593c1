/*
 * Turns one HighlightedText into a styled SpannableStringBuilder, appending text, newlines or an
 * image character for each segment in order. Attribute keys prefixed "+" open a pending span at
 * the current length, and keys prefixed "-" close the matching one and push an operation onto
 * spanStack. Spans still open afterwards end at the text's end. SpanRenderer then applies the
 * plain operations, FontSpanApplier applies the font ones in one later pass, and a
 * ChapterRangeSpan over the whole text records where it starts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import ir.privazo.native_libs.epub_engine.Epub;

import java.net.URLDecoder;
import java.util.Map;

public class ChapterTextBuilder implements SpannableFactory {

	public SpannableStringBuilder builder;
	public TextStyle layout;
	public SpanStack spanStack;
	public PendingSpanList spanList;

	public ChapterTextBuilder(TextStyle layout) {
		this.spanList = new PendingSpanList();
		this.spanStack = new SpanStack();
		this.layout = layout;
	}

	@Override
	public Spannable toSpannable(HighlightedText hs) {
		builder = new SpannableStringBuilder("");
		spanList = new PendingSpanList();
		spanStack = new SpanStack();

		for (int i = 0; i < hs.segments.size(); i++) {
			HtmlElement e = hs.getSegment(i);

			// Attributes are handled before the element's content is appended, so builder.length()
			// is the offset where that content begins.
			for (Map.Entry<String, String> attribute : e.attributes.entrySet()) {
				if (attribute.getKey().startsWith("+")) {
					spanList.entries.add(new PendingSpan(
							attribute.getKey().substring(1), // name
							attribute.getValue().trim(), // value
							builder.length())); // position
				} else if (attribute.getKey().startsWith("-")) {
					// The end adds the element's own length because its content is not appended
					// yet, so a closing key also covers the element carrying it.
					spanStack.push(
							attribute.getKey().substring(1), // name
							attribute.getValue().trim(), // value
							spanList.findStart(attribute.getKey().substring(1), attribute.getValue().trim()),
							builder.length() + e.getLength());
					spanList.remove(attribute.getKey().substring(1), attribute.getValue().trim());
				}
			}

			if (e.isLineBreak()) {
				builder.append("\n");
			} else if (e.isImage()) {
				String src = e.getAttribute("src");
				if (src == null)
					src = e.getAttribute("xlink:href");
				// An image with neither src nor xlink:href adds no character, though its attribute
				// markers were already handled above.
				if (src == null) {
					continue;
				}

				int maxWidth = layout.pageWidth;
				int maxHeight = layout.pageHeight
						- layout.lineSpacing;
				Bitmap tmp = null;
				byte[] data = null;
				// Only img and image tags read bytes; any other image element keeps data null and
				// gets the placeholder.
				if (e.tagName.equals("image") || e.tagName.equals("img")) {
					int resId = -1;
					try {
						String path = e.getAttribute("src");
						if (path == null)
							path = e.getAttribute("xlink:href");
						// Percent escapes are decoded before lookup, e.g. "my%20pic.png" becomes
						// "my pic.png"; an openResource result of 0 means there is nothing to read
						// or close.
						path = URLDecoder.decode(path, "UTF-8");

						resId = Epub.instance.openResource(e.baseDir, path);
						if (resId != 0)
							data = Epub.instance.readResource(resId);
					} catch (Exception ex) {
						data = null;
					} finally {
						if (resId != 0)
							Epub.instance.closeResource(resId);
					}
				}
				try {
					tmp = BitmapFactory.decodeByteArray(
							data, 0, data.length,
							new BitmapFactory.Options());
				} catch (Exception ex) {
					// missing or broken data leaves tmp null, so the placeholder is drawn
				}

				if (tmp == null) {
					// placeholder: half the page width (at most 300) and a third as tall
					int newWidth = Math.min(maxWidth / 2, 300), newHeight = Math.min(newWidth / 3, maxHeight);
					tmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
					Canvas c = new Canvas(tmp);
					// semi-transparent white
					c.drawColor(0x88ffffff);

					Paint text = new Paint();
					text.setColor(Color.BLACK);
					text.setTextSize(20);
					text.setAntiAlias(true);

					String errorText = "خطا در بارگذاری عکس";
					float textWidth = text.measureText(errorText);
					c.drawText(errorText, (newWidth - textWidth) / 2, newHeight / 2, text);

					Paint border = new Paint();
					border.setStyle(Paint.Style.STROKE);
					border.setStrokeWidth(1);
					border.setColor(Color.BLACK);
					c.drawRect(0.5f, 0.5f, newWidth - 0.5f, newHeight - 0.5f, border);
				}

				if (tmp != null) {
					int originalWidth = tmp.getWidth(), originalHeight = tmp.getHeight();

					// image should be in view rectangle
					ImageSize size = new ImageSize(originalWidth, originalHeight);
					maxWidth += 0;
					maxHeight += 0;
					// Too large: fit the height to maxHeight - 1 keeping the aspect ratio, then
					// clamp the width; e.g. 2000x1000 in a 1000x1500 box has aspect 2, width 2998
					// is over 999, so it becomes 999x499.
					if (size.width > maxWidth || size.height > maxHeight) {
						float aspect = size.width / (float) size.height;
						int newWidth = (int) ((maxHeight - 1) * aspect);
						int newHeight = maxHeight - 1;
						if (newWidth > maxWidth - 1) {
							newWidth = maxWidth - 1;
							newHeight = (int) ((1 / aspect) * newWidth);
						}

						if (newWidth > 0 || newHeight > 0)
							size = new ImageSize(newWidth, newHeight);
					} else {
						// Smaller images grow by at most double, limited by the smaller spare room
						// d, and since scale never exceeds d/width or d/height the result still
						// fits; e.g. 200x100 in 1000x1500 gives d 800, scale capped at 1, so
						// 400x200.
						int d = Math.min(
							maxWidth - size.width,
							maxHeight - size.height);
						float scale = Math.min(d / (float) size.width, d / (float) size.height);
						if (scale > 1)
							scale = 1;
						size = new ImageSize(
							(int) (size.width * (1 + scale)),
							(int) (size.height * (1 + scale)));
					}
					// This should be executed only if image size is changed
					if (size.height != originalHeight || size.width != originalWidth)
						tmp = Bitmap.createScaledBitmap(tmp, size.width, size.height, true);
				}

				TintedBitmapDrawable drawable = new TintedBitmapDrawable(tmp, layout.paddingRight);
				drawable.setBounds(
						(layout.pageWidth - tmp.getWidth()) / 2,
						0,
						tmp.getWidth(),
						tmp.getHeight());
				// One object replacement character stands for the image; both the drawable span,
				// offset to center it on the page, and the long-click listener cover it.
				Spannable spanBitmap = new SpannableString("\uFFFC");
				DrawableSpan ds = new DrawableSpan(drawable, (layout.pageWidth - tmp.getWidth()) / 2);
				spanBitmap.setSpan(ds, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ImageLongClickListener listener = new ImageLongClickListener(this, tmp);
				spanBitmap.setSpan(listener, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(spanBitmap);
			} else if (e.text != null) {
				// Trailing whitespace is stripped from the last segment only when the first
				// segment has more than one character of text.
				if (i == hs.segments.size() - 1 &&
					hs.getSegment(0).text != null &&
					hs.getSegment(0).text.length() > 1) {
					builder.append(e.text.replaceAll("\\s+$", ""));
				} else {
					builder.append(e.text);
				}
			}
		}

		// Each pass removes the first pending entry, so the loop drains the list.
		if (spanList.getCount() > 0)
			while (spanList.getCount() > 0) {
				spanStack.push(
						spanList.get(0).first,
						spanList.get(0).second,
						spanList.get(0).position,
						builder.length());
				spanList.remove(spanList.get(0).first, spanList.get(0).second);
			}

		SpanRenderer renderer = new SpanRenderer(layout);
		renderer.render(builder);

		FontSpanApplier fontSpanApplier = new FontSpanApplier(layout);
		SpanOperation opp;
		// Font operations are gathered and applied together after every other span operation.
		while (!spanStack.operations.isEmpty()) {
			opp = spanStack.operations.pop();
			if (opp.isFontSpan()) {
				fontSpanApplier.spans.add(opp);
			} else {
				renderer.applySpan(builder, opp.property, opp.value, opp.start, opp.end);
			}
		}

		fontSpanApplier.applyTo(builder);

		builder.setSpan(
			new ChapterRangeSpan(
				hs.getStartOffset(),
				hs.isSingleSegment()),
			0,
			builder.length(),
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return builder;
	}
}
