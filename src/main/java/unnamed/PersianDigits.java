package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Persian (Eastern Arabic) digits and the Persian number, price, size, time and date texts.
 */
public final class PersianDigits {

    private static final char[] PERSIAN = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private PersianDigits() {
    }

    // ---- digits ----

    /** Latin (and Arabic-Indic) digits to Persian digits; null stays null. */
    public static String toPersian(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') sb.append(PERSIAN[c - '0']);
            else if (c >= '\u0660' && c <= '\u0669') sb.append(PERSIAN[c - '\u0660']);
            else sb.append(c);
        }
        return sb.toString();
    }

    public static String toPersian(int n) {
        return toPersian(String.valueOf(n));
    }

    public static String toPersian(long n) {
        return toPersian(String.valueOf(n));
    }

    public static String toPersianDigits(String s) {
        return toPersian(s);
    }

    public static String convert(String s) {
        return toPersian(s);
    }

    public static String convert(int n) {
        return toPersian(n);
    }

    /** Restricted (foreign currency) texts keep Latin digits. */
    public static String convert(String s, boolean keepLatin) {
        return keepLatin ? s : toPersian(s);
    }

    public static String convertDigits(String s, boolean keepLatin) {
        return convert(s, keepLatin);
    }

    public static String format(String s) {
        return toPersian(s);
    }

    public static String format(int n) {
        return toPersian(n);
    }

    public static String formatNumber(int n) {
        return toPersian(n);
    }

    public static String formatCount(int n) {
        return toPersian(n);
    }

    /** Server messages are shown with Persian digits. */
    public static String translate(String s) {
        return toPersian(s);
    }

    /** Persian and Arabic-Indic digits to Latin digits. */
    public static String toEnglishDigits(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '۰' && c <= '۹') sb.append((char) ('0' + (c - '۰')));
            else if (c >= '\u0660' && c <= '\u0669') sb.append((char) ('0' + (c - '\u0660')));
            else sb.append(c);
        }
        return sb.toString();
    }

    public static String toEnglish(String s) {
        return toEnglishDigits(s);
    }

    /** Latin digits and no surrounding blanks; null stays null. */
    public static String normalize(String s) {
        return s == null ? null : toEnglishDigits(s).trim();
    }

    /** The text has a Persian letter or digit. */
    public static boolean isPersian(String s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '\u0600' && c <= '\u06FF') return true;
        }
        return false;
    }

    public static boolean isEmail(String s) {
        return StringUtils.isEmail(s == null ? null : toEnglishDigits(s));
    }

    public static boolean isValidEmail(String s) {
        return isEmail(s);
    }

    public static boolean isValidPhone(String s) {
        return StringUtils.isPhone(s);
    }

    // ---- prices ----

    /** "1,234 currency" as text; Persian digits unless keepLatin. */
    public static String formatPrice(float price, boolean keepLatin, String currency, int textSizePx) {
        return convert(AppUtils.formatPrice(price), keepLatin) + " " + currency;
    }

    /** "1,234 currency" as text for a message. */
    public static String formatPrice(float price, boolean keepLatin, String currency, Context context) {
        return convert(AppUtils.formatPrice(price), keepLatin) + " " + currency;
    }

    /** Price followed by the currency in textSizePx. */
    public static SpannableStringBuilder formatPrice(float price, boolean keepLatin, String currency, Context context, int textSizePx) {
        return priceSpan(convert(AppUtils.formatPrice(price), keepLatin), currency, textSizePx);
    }

    public static SpannableStringBuilder formatPriceText(float price, boolean keepLatin, String currency, Context context, int textSizePx) {
        return priceSpan(convert(AppUtils.formatPrice(price), keepLatin), currency, textSizePx);
    }

    private static SpannableStringBuilder priceSpan(String number, String currency, int textSizePx) {
        SpannableStringBuilder sb = new SpannableStringBuilder(number);
        sb.append(' ');
        int start = sb.length();
        sb.append(currency == null ? "" : currency);
        if (textSizePx > 0) {
            sb.setSpan(new AbsoluteSizeSpan(textSizePx), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    // ---- sizes ----

    /** Byte count as "12.3 مگابایت" (Latin digits; callers convert). */
    public static String formatSize(Context context, long bytes) {
        if (bytes < 1024) return bytes + " بایت";
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.0f", kb) + " کیلوبایت";
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.1f", mb) + " مگابایت";
        return String.format(Locale.US, "%.2f", mb / 1024.0) + " گیگابایت";
    }

    public static SpannableStringBuilder formatBytes(Context context, long bytes) {
        return new SpannableStringBuilder(toPersian(formatSize(context, bytes)));
    }

    public static SpannableStringBuilder formatFileSize(Context context, long bytes) {
        return formatBytes(context, bytes);
    }

    // ---- times ----

    private static String twoDigits(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** Milliseconds as "m:ss" or "h:mm:ss". */
    public static String formatTime(int millis) {
        return formatTime((long) millis);
    }

    public static String formatTime(long millis) {
        return formatSeconds(millis / 1000);
    }

    /** Seconds as "m:ss" or "h:mm:ss". */
    public static String formatSeconds(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        if (h > 0) return h + ":" + twoDigits(m) + ":" + twoDigits(s);
        return m + ":" + twoDigits(s);
    }

    public static String formatDuration(long seconds) {
        return formatSeconds(seconds);
    }

    /** Seconds as "2 ساعت و 5 دقیقه"; "" under one minute. */
    public static String formatTime(Context context, long seconds) {
        long h = seconds / 3600, m = (seconds % 3600) / 60;
        if (h > 0 && m > 0) return h + " ساعت و " + m + " دقیقه";
        if (h > 0) return h + " ساعت";
        if (m > 0) return m + " دقیقه";
        return "";
    }

    /** Total length of an audiobook (seconds) in words, or "m:ss" when under a minute. */
    public static String formatDuration(Context context, long seconds) {
        String s = formatTime(context, seconds);
        return s.length() == 0 ? formatSeconds(seconds) : s;
    }

    /** Remaining subscription time (seconds) in days, hours or minutes. */
    public static String formatRemainingTime(Context context, long seconds) {
        long days = seconds / 86400;
        if (days > 0) return days + " روز";
        long hours = seconds / 3600;
        if (hours > 0) return hours + " ساعت";
        return Math.max(0, seconds / 60) + " دقیقه";
    }

    // ---- dates ----

    /**
     * Server date ("yyyy-MM-dd..." or epoch millis) as a Persian calendar date, e.g. "۱۲ مهر ۱۴۰۲";
     * an unparsable value is returned with Persian digits.
     */
    public static String formatDate(String date) {
        if (date == null) return "";
        Date d = null;
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"};
        for (String p : patterns) {
            try {
                d = new SimpleDateFormat(p, Locale.US).parse(date.trim());
                break;
            } catch (Exception ignored) {
            }
        }
        if (d == null) {
            try {
                d = new Date(Long.parseLong(date.trim()));
            } catch (NumberFormatException e) {
                return toPersian(date);
            }
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int[] j = toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return toPersian(j[2] + " " + MONTHS[j[1] - 1] + " " + j[0]);
    }

    /** Gregorian to Persian (Jalali) calendar: {year, month, day}. */
    private static int[] toJalali(int gy, int gm, int gd) {
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400) + gd + gdm[gm - 1];
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm, jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }
}
