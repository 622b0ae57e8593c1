/*
 * Chooses the font closest to a requested style and loads it as a Typeface. Style bit 1 means bold
 * (target weight 700, else 400) and bit 2 means italic, and both choosers here score candidates
 * the same way. Stream and resource fonts are copied to a temp file from AnimatorCompat and loaded
 * with Typeface.createFromFile, then the file is deleted. Failures return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ItemAdapter {
    public ItemAdapter() {
    }

    /**
     * The score is twice the weight distance plus 1 for an italic mismatch, and the lowest score
     * wins. For style 3 (bold italic), an upright face of weight 600 scores 100*2+1 = 201 and an
     * italic face of weight 700 scores 0. Doubling the distance makes italic only a tie-breaker
     * between equal weight distances.
     */
    public static <T> T selectBestMatch(T[] families, int style, ItemAdapter.FontMatcher<T> matcher) {
        int targetWeight = (style & 1) == 0?400:700;
        boolean isTargetItalic = (style & 2) != 0;
        T bestMatch = null;
        int bestScore = 2147483647;

        for (T family : families) {
            int score = Math.abs(matcher.getWeight(family) - targetWeight) * 2 + (matcher.isItalic(family) == isTargetItalic?0:1);
            // The strict comparison keeps the earliest of equally scored candidates; an empty
            // array returns null.
            if(bestMatch == null || bestScore > score) {
                bestMatch = family;
                bestScore = score;
            }
        }

        return bestMatch;
    }

    public FontRequestEntry selectBestFont(FontRequestEntry[] fonts, int style) {
        return selectBestMatch(fonts, style, new ItemAdapterCallback(this));
    }

    public Typeface createFromStream(Context context, InputStream is) {
        File file = AnimatorCompat.getTempFile(context);
        if (file == null) {
            return null;
        }

        try {
            if(!AnimatorCompat.copyStreamToFile(file, is)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every path once the temp file exists, so the file is deleted whether loading
            // succeeded or not.
            file.delete();
        }
    }

    public Typeface createFromFonts(Context context, CancellationSignal cancellationSignal, FontRequestEntry[] families, int style) {
        // An empty array yields null. Otherwise only the best-scoring entry's URI is opened, an
        // IOException gives null, and the stream is closed here quietly.
        if(families.length < 1) {
            return null;
        } else {
            FontRequestEntry entry = selectBestFont(families, style);
            InputStream inputStream = null;

            Typeface typeface;
            try {
                inputStream = context.getContentResolver().openInputStream(entry.uri);
                typeface = createFromStream(context, inputStream);
            } catch (IOException e) {
                return null;
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

            }

            return typeface;
        }
    }

    public Typeface createFromResources(Context context, Resources res, int id, String path, int style) {
        File tmpFile = AnimatorCompat.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if(!AnimatorCompat.copyResourceToFile(tmpFile, res, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public Typeface createFromFamily(Context context, FontFamilyFiles family, Resources resources, int style) {
        FontFileEntry[] entries = family.entries;
        // Same scoring as selectBestMatch, applied directly to the family entries' weights and
        // italic flags.
        int targetWeight = (style & 1) == 0?400:700;
        boolean isTargetItalic = (style & 2) != 0;
        FontFileEntry bestEntry = null;
        int bestScore = 2147483647;

        for (FontFileEntry entry : entries) {
            int score = Math.abs(entry.weight - targetWeight) * 2 + (entry.italic == isTargetItalic?0:1);
            if(bestEntry == null || bestScore > score) {
                bestEntry = entry;
                bestScore = score;
            }
        }

        // With no entries, bestEntry stays null and the method returns null. Otherwise the chosen
        // resource id and file name go to TypefaceCompat.a with the requested style.
        return bestEntry == null?null: TypefaceCompat.a(context, resources, bestEntry.resourceId, bestEntry.fileName, style);
    }

    private interface FontMatcher<T> {
        int getWeight(T family);

        boolean isItalic(T family);
    }
}
