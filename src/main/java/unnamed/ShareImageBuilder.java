/*
 * Renders a book quote as a square image and shares it through a send chooser. fitsAtTextSize
 * loads the typeface and measures line heights once, caches them in fields, and works out how much
 * height the quote may take. createAndShare uses it to pick the largest quote size out of 48, 42,
 * 36 or 32. It then draws the title line, the quote, a logo and the app name with drawLines, and
 * passes the bitmap to saveAndShare, which writes a JPEG and exposes it through a FileProvider.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageBuilder {
    public String fontName = "Nazanintar"; // font name
    public int canvasSize = 900; // image canvas size
    public String quote; // Multiline quote
    public String title; // book's title
    public String subtitle; // book's author
    public String publisher; // book's publisher
    public String shareText; // text to share with intent
    public int padding; // horizontal padding
    public Typeface typeface; // typeface of Nazanin
    /**
     * createAndShare draws the quote at titleTextSize and the title line at bodyTextSize.
     */
    public int titleTextSize = 36; // quote font size
    public int bodyTextSize = 28; // font size of the title line
    public int publisherTextSize = 24; // the publisher font size
    public int textColor = 0xFF5F3D23;
    public int backgroundColor = 0xFFE6DFC5;
    public int titleColor = 0xff000000;
    /**
     * Zero means not measured yet. The first fitsAtTextSize call fills bodyLineHeight, coverWidth
     * and publisherLineHeight, and later calls reuse them.
     */
    public int bodyLineHeight = 0; // line height at the body font size (measured when run)
    public int publisherLineHeight = 0; // line height of the publisher (measured when run)
    public int coverWidth = 0; // width of the book's cover image
    public int quoteMaxHeight = 0; // maximum height available to draw the quote part
    public boolean rightToLeft = true; // text direction

    public ShareImageBuilder(BookWrapper book, String text, TextStyle style) {
        // The subtitle holds author names only when there is exactly one author of type 1; with
        // none or several it is empty, and the title line then shows the title alone.
        this(book.title, book.getAuthorsByType(1).size() == 1 ? book.getAuthorNamesByType(1) : "", book.publisher, text, style.paddingLeft);
    }

    public ShareImageBuilder(String title, String subtitle, String publisher, String text, int padding) {
        // wrap the text in quotation marks
        this.quote = "\u201d" + text.replaceAll("\\s*$","") + "\u201c";
        this.padding = padding;
        this.title = title;
        this.subtitle = subtitle;
        this.publisher = publisher;
    }

    public boolean canFitDefaultSize(Context context) {
        // Size 32 is the smallest size createAndShare falls back to, so false here means the quote
        // would be cut short when drawn.
        return fitsAtTextSize(context, 32);
    }

    public boolean createAndShare(Context context) {
        // Each check recomputes quoteMaxHeight and lays the quote out again. The first size that
        // fits wins, and 32 is used without a check, which leaves any overflow to the truncation
        // step below.
        if (fitsAtTextSize(context, 48)) {
            this.titleTextSize = 48;
        } else if (fitsAtTextSize(context, 42)) {
            this.titleTextSize = 42;
        } else if (fitsAtTextSize(context, 36)) {
            this.titleTextSize = 36;
        } else {
            this.titleTextSize = 32;
        }

        try {
            Bitmap bitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap
            Canvas canvas = new Canvas(bitmap);
            bitmap.eraseColor(backgroundColor);
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(bodyTextSize);
            textPaint.setTypeface(typeface);
            textPaint.setColor(textColor);
            TextPaint tpaint = new TextPaint(textPaint);

            // totalPadding is the running y offset for the next line; drawing starts half a
            // padding below the top edge.
            int totalPadding = padding / 2;
            String titleText = AppUtils.isNullOrEmpty(subtitle) ? title : title + "  |  " + subtitle; // title
            StaticLayout titleLayout = createLayout(titleText, tpaint);
            // If "title | author" wraps, the author is dropped. If the title alone still wraps, it
            // is cut to the text of its first line, so the header always takes exactly one line.
            if (titleLayout.getLineCount() > 1) {
                if (!titleText.equals(title)) {
                    titleText = title;
                    titleLayout = createLayout(titleText, tpaint);
                }
                if (titleLayout.getLineCount() > 1) { // still > 1
                    titleLayout = createLayout(titleText.substring(0, titleLayout.getLineEnd(0)), tpaint);
                }
            }
            // drawLines returns the y offset below its last line, and the quote starts from there.
            totalPadding = drawLines(titleText, titleLayout, canvas, textPaint, totalPadding, true);

            // main text
            textPaint.setTextSize(titleTextSize);
            textPaint.setColor(titleColor);
            TextPaint qpaint = new TextPaint(textPaint);
            StaticLayout textLayout = createLayout(quote, qpaint); // main text as it is
            // Example: with quoteMaxHeight 500 and a full layout 620 tall, getLineForVertical(500)
            // finds the line that spans y 500. The text is cut at the end of the line before it,
            // so only whole lines above that point are kept.
            if (textLayout.getHeight() > quoteMaxHeight) { // too long so cannot fit
                textLayout = createLayout(quote.subSequence(0,
                        textLayout.getLineEnd(textLayout.getLineForVertical(quoteMaxHeight) - 1)), qpaint);
            }

            totalPadding += padding / 2;
            // The full quote is passed even when textLayout covers only a prefix. drawLines reads
            // only the ranges of the layout's own lines, so the cut-off text is never drawn.
            drawLines(quote, textLayout, canvas, textPaint, totalPadding, false);

            // app name and cover image
            textPaint.setTextSize(publisherTextSize);
            textPaint.setColor(textColor);
            TextPaint ppaint = new TextPaint(textPaint);
            Bitmap cover = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo);
            // The logo is scaled into a square coverWidth on each side, centred and resting on the
            // bottom edge. For example, with coverWidth 60 it fills x 420 to 480 and y 840 to 900.
            Rect coverDestination = new Rect((canvasSize - coverWidth) / 2, canvasSize - coverWidth,
                    (canvasSize - coverWidth) / 2 + coverWidth, canvasSize);
            canvas.drawBitmap(cover, new Rect(0, 0, cover.getWidth(), cover.getHeight()), coverDestination, ppaint);

            String appName = context.getString(R.string.app_name);
            StaticLayout sh = createLayout(appName, ppaint);
            if (sh.getLineCount() > 1) { // it should be one line, but just in case...
                appName = context.getString(R.string.app_name);
                sh = createLayout(appName, ppaint);
            }

            // This places the bottom of the app name padding/3 above the top of the logo.
            totalPadding = canvasSize - sh.getHeight(); // the top
            totalPadding -= coverWidth; // part under the cover
            totalPadding -= padding / 3; // the space between the cover and the app name
            // sh is one line so it does not matter if center or flush-right
            drawLines(appName, sh, canvas, textPaint, totalPadding, true);

            // The bitmaps are recycled only after saveAndShare returns, because compress reads
            // their pixels. Any exception along the way, including one from layout or decoding,
            // makes the method return false.
            boolean result = saveAndShare(context, bitmap);
            bitmap.recycle();
            cover.recycle();
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each line is drawn with y set to the running offset plus that line's height, and the return
     * value is the offset after the last line. Centred lines use x = (canvasSize - width) / 2; for
     * example, a 300-pixel line on a 900 canvas starts at x 300. Other lines end padding pixels
     * from the right edge.
     */
    public final int drawLines(CharSequence text, StaticLayout layout, Canvas canvas, Paint paint, int topPadding, boolean center) {
        // topPadding is the amount of vertical space to leave on top.
        int freeWidth = canvasSize - padding;
        int horizontalPlus = padding;
        for (int i = 0, count = layout.getLineCount(); i < count; ++i) {
            CharSequence line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i));
            SpannableStringBuilder spannable = new SpannableStringBuilder(line);
            // An embedding mark forces the line's base direction so that mixed scripts keep their
            // order; empty lines get no mark.
            if (spannable.length() != 0) {
                if (rightToLeft)
                    spannable.insert(0, "\u202B"); //RLE
                else
                    spannable.insert(0, "\u202A"); //LRE
            }
            if (center)
                canvas.drawText(spannable, 0, spannable.length(), (freeWidth + horizontalPlus - layout.getLineWidth(i)) / 2f,
                        layout.getLineBottom(i) + topPadding - layout.getLineTop(i), paint);
            else
                canvas.drawText(spannable, 0, spannable.length(), freeWidth - layout.getLineWidth(i),
                        layout.getLineBottom(i) + topPadding - layout.getLineTop(i), paint);
            topPadding += layout.getLineBottom(i) - layout.getLineTop(i);
        }
        return topPadding;
    }

    public final boolean fitsAtTextSize(Context context, int testTextSize) {
        if (typeface == null)
            typeface = FontLoader.getTypeface(context, fontName);

        if (bodyLineHeight == 0) {
            bodyLineHeight = measureLineHeight(bodyTextSize);
            // The logo size follows the body line height: with a 40-pixel line, the logo is 60
            // pixels square.
            coverWidth = bodyLineHeight * 3 / 2; // 1 1/2 line's height
        }

        if (publisherLineHeight == 0) {
            publisherLineHeight = measureLineHeight(publisherTextSize);
        }

        quoteMaxHeight =
                canvasSize
                        - padding / 2
                        - bodyLineHeight // one line
                        - padding / 2
                        - padding / 2 // the distance between quote and publisher part
                        - publisherLineHeight // one line
                        - coverWidth // app name and cover
                        - padding / 3; // distance between cover and app name

        // main text
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(testTextSize);
        TextPaint tpaint = new TextPaint(textPaint);
        // This uses the same wrap width as createLayout, so the fit test breaks lines exactly as
        // the drawing does.
        StaticLayout textLayout = new StaticLayout(quote, tpaint, canvasSize - padding * 2, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        return quoteMaxHeight >= textLayout.getHeight();
    }

    public final int measureLineHeight(int sampleTextSize) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(sampleTextSize);
        TextPaint tpaint = new TextPaint(textPaint);
        // The height is taken from the bottom of the first line of the title laid out at full
        // canvas width, so title must not be null.
        return new StaticLayout(title, tpaint, canvasSize, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineBottom(0);
    }

    public final StaticLayout createLayout(CharSequence text, TextPaint paint) {
        return new StaticLayout(text, paint, canvasSize - padding * 2, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    public final boolean saveAndShare(Context context, Bitmap bitmap) {
        File f;
        try {
            // If no storage is found, sharing ends with false before anything is written.
            f = AppUtils.getHighlightImageFile(context, 10);
        } catch (StorageNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        FileOutputStream fos;
        try {
            // If the file already exists, createNewFile leaves it in place and the stream
            // overwrites it; the JPEG is written at quality 60.
            f.createNewFile();
            fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        Uri uri;
        try {
            // Any failure to build the content URI for the app's provider authority returns false
            // without sharing.
            uri = FileProvider.getUriForFile(context, context.getString(R.string.fileProviderAuthority), f);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        if (shareText != null && shareText.length() > 0)
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.send_screen_image)));
        // true means only that the chooser was started, not that anything was sent.
        return true;
    }
}
