/*
 * Static logger that writes timestamped entries to an optional Writer and also reports error-level
 * messages through Log.wtf. Levels 0 to 5 index levelChars (V, D, I, W, E, A). The level threshold
 * starts at 9, so isLoggable(5) is false and no error method logs anything until the threshold is
 * lowered. Nothing is written to the Writer while writer is null.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {
    public static final String logTag = Logger.prefixTag("NLog");
    public static int level = 9;
    public static char[] levelChars = {'V', 'D', 'I', 'W', 'E', 'A'};
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public static Writer writer = null;

    /**
     * Adds the Nene prefix unless the tag already starts with it, so prefixing the same tag twice
     * has no further effect.
     */
    public static String prefixTag(String str) {
        return !str.startsWith("Nene") ? StringUtils.addPrefix("Nene", str) : str;
    }

    /**
     * Each entry is the timestamp, two spaces, the level letter, a slash, the tag, two spaces, the
     * message and a blank line. Level i must be 0 to 5, or the levelChars lookup throws.
     */
    public static void writeEntry(int i, String str, String str2, Throwable th) {
        if (Logger.writer == null) {
            return;
        }
        Date date = new Date();
        StringBuilder stringBuilder = new StringBuilder(dateFormat.format(date));
        stringBuilder.append("  ");
        stringBuilder.append(levelChars[i]);
        stringBuilder.append('/');
        stringBuilder.append(str);
        stringBuilder.append("  ");
        stringBuilder.append(str2);
        if (th != null) {
            stringBuilder.append("\n");
            // From level 3 (W) upward the full stack trace is appended; lower levels get the
            // one-line summary.
            if (i >= 3) {
                stringBuilder.append(Log.getStackTraceString(th));
            } else {
                appendThrowable(th, stringBuilder);
            }
        }
        stringBuilder.append("\n\n");
        try {
            Logger.writer.write(stringBuilder.toString());
            Logger.writer.flush();
        } catch (IOException unused) {
            // write failures are ignored
            String tag = Logger.logTag;
        }
    }

    public static boolean isLoggable(int i) {
        // A level passes when it is at least the threshold; with the threshold at 9, none of the
        // levels 0 to 5 pass.
        return i >= level;
    }

    /**
     * Writes the entry through log, which skips it when there is no writer, and always reports it
     * with Log.wtf.
     */
    public static void error(String str, String str2) {
        if (isLoggable(5)) {
            log(5, str, str2);
            int sdkInt = Build.VERSION.SDK_INT;
            Log.wtf(str, str2);
            String message = str + ": " + str2;
        }
    }

    public static void errorWithCause(String str, String str2, Throwable th) {
        if (isLoggable(5)) {
            writeEntry(5, str, str2, th);
            int sdkInt = Build.VERSION.SDK_INT;
            Log.wtf(str, str2, th);
            String message = str + ": " + str2 + " " + describeThrowable(th);
        }
    }

    public static void errorThrowable(String str, Throwable th) {
        if (isLoggable(5)) {
            writeEntry(5, str, "", th);
            int sdkInt = Build.VERSION.SDK_INT;
            Log.wtf(str, th);
            String message = str + ": " + describeThrowable(th);
        }
    }

    public static void logAtLevel(int i, String str, String str2, Throwable th) {
        // Levels 0 to 4 do nothing here; only level 5 is logged, through errorWithCause, and any
        // other value returns without logging.
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            if (i != 5) {
                String str3 = logTag;
                String message = "Log level is not valid: " + i;
                String details = "Log level is not valid: " + i;
                return;
            }
            errorWithCause(str, str2, th);
        }
    }

    public static void log(int i, String str, String str2) {
        if (Logger.writer == null) {
            return;
        }
        writeEntry(i, str, str2, null);
    }

    public static String describeThrowable(Throwable th) {
        StringBuilder stringBuilder = new StringBuilder(64);
        appendThrowable(th, stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Walks the cause chain until getCause returns null. An IOException("x") caused by an
     * EOFException with no message gives [Throwable java.io.IOException: x -- Caused by
     * java.io.EOFException].
     */
    public static StringBuilder appendThrowable(Throwable th, StringBuilder stringBuilder) {
        stringBuilder.append("[Throwable ");
        appendThrowableHead(stringBuilder, th);
        for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
            stringBuilder.append(" -- Caused by ");
            appendThrowableHead(stringBuilder, cause);
        }
        stringBuilder.append("]");
        return stringBuilder;
    }

    public static void appendThrowableHead(StringBuilder stringBuilder, Throwable th) {
        stringBuilder.append(th.getClass().getName());
        if (th.getMessage() != null) {
            stringBuilder.append(": ");
            stringBuilder.append(th.getMessage());
        }
    }
}
