package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

import io.realm.Realm;
import io.realm.RealmQuery;
import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;

/**
 * String and message helpers: email/phone checks, StringBuilder shortcuts, toasts and fragment
 * messages, and the like-icon swap. Utils, CommonUtils, StringHelper, TextUtil, TextHelper,
 * MessageUtils, TextBuilder and TextFormatter callers use this class.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // ---- checks ----

    public static boolean isNullOrEmpty(String s) {
        return AppUtils.isNullOrEmpty(s);
    }

    public static boolean isEmpty(String s) {
        return AppUtils.isEmpty(s);
    }

    public static boolean isEmail(String s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }

    /** Iranian mobile number in any of the usual forms (09.., 9.., +989.., 00989..), any digits. */
    public static boolean isPhone(String s) {
        if (s == null) return false;
        return normalizePhone(s).matches("09\\d{9}");
    }

    /** Latin digits without separators, in the 09xxxxxxxxx form when it is an Iranian mobile. */
    public static String normalizePhone(String phone) {
        if (phone == null) return "";
        String p = PersianDigits.toEnglishDigits(phone).replaceAll("[\\s\\-()]", "");
        if (p.startsWith("+98")) p = "0" + p.substring(3);
        else if (p.startsWith("0098")) p = "0" + p.substring(4);
        else if (p.startsWith("98") && p.length() == 12) p = "0" + p.substring(2);
        else if (p.startsWith("9") && p.length() == 10) p = "0" + p;
        return p;
    }

    public static boolean isNetworkConnected() {
        return AppUtils.isNetworkConnected();
    }

    public static boolean isOnline() {
        return AppUtils.isNetworkConnected();
    }

    public static DeviceWrapper buildDeviceInfo(Context context) {
        return AppUtils.buildDeviceInfo(context);
    }

    // ---- text of views ----

    /** Trimmed text of the field ("" when empty). */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static String textOf(EditText editText) {
        return getText(editText);
    }

    public static String getEditTextValue(EditText editText) {
        return getText(editText);
    }

    public static void setText(Fragment fragment, int resId, TextView view) {
        view.setText(fragment.getString(resId));
    }

    public static void setButtonText(Fragment fragment, int resId, TextView view) {
        view.setText(fragment.getString(resId));
    }

    public static void bindText(Fragment fragment, int resId, TextView view) {
        view.setText(fragment.getString(resId));
    }

    public static void setMessage(Fragment fragment, int resId, TextView view) {
        view.setText(fragment.getString(resId));
    }

    public static void showHint(Fragment fragment, int resId, TextView view) {
        view.setHint(fragment.getString(resId));
    }

    public static void applyTextColor(android.view.View root, int colorRes, TextView view) {
        view.setTextColor(android.support.v4.content.ContextCompat.getColor(root.getContext(), colorRes));
    }

    /** Count in Persian digits. */
    public static String formatCount(int count) {
        return PersianDigits.toPersian(count);
    }

    /** Server message text in Persian digits. */
    public static String format(String text) {
        return PersianDigits.toPersian(text);
    }

    public static String format(String message, Object value) {
        return message + value;
    }

    // ---- messages ----

    /** Toast of the string resource; duration is Toast.LENGTH_SHORT or LENGTH_LONG. */
    public static void showMessage(Context context, int resId, Context unused, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, int resId, Context unused, int duration) {
        showMessage(context, resId, unused, duration);
    }

    public static void show(Context context, int resId, Context unused, int duration) {
        showMessage(context, resId, unused, duration);
    }

    /** The fragment's message box with the string resource as content. */
    public static void showMessage(BaseFragment2 fragment, int resId, String title, String submit) {
        fragment.showMessage(title, fragment.getString(resId), submit);
    }

    public static void logError(String message, String value) {
        Log.w("StringUtils", message + value);
    }

    // ---- like icon ----

    /** Loads the to image with the from image as placeholder, so the icon swaps without a blank. */
    public static RequestCreator load(Context context, int fromRes, int toRes) {
        return Picasso.with(context).load(toRes).placeholder(fromRes);
    }

    public static RequestCreator loadDrawable(Context context, int fromRes, int toRes) {
        return load(context, fromRes, toRes);
    }

    public static IconTransition createIconTransition(Context context, int fromRes, int toRes) {
        return new IconTransition(load(context, fromRes, toRes));
    }

    public static IconTransition crossFade(Context context, int fromRes, int toRes) {
        return createIconTransition(context, fromRes, toRes);
    }

    /** A prepared icon swap, applied to an image view. */
    public static class IconTransition {
        public final RequestCreator request;

        public IconTransition(RequestCreator request) {
            this.request = request;
        }

        public void applyTo(ImageView view, Callback callback) {
            request.into(view, callback);
        }
    }

    // ---- StringBuilder shortcuts ----

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder newHtmlBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder asBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder startBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder startMessage(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder toHtml(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder of(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder joinToBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(StringBuilder sb, String b, String c) {
        return sb.append(b).append(c).toString();
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String addPrefix(String prefix, String s) {
        return prefix + s;
    }

    public static String concatObjects(String s, Object o) {
        return s + o;
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendMapEntries(StringBuilder sb, Map<?, ?> map, String suffix) {
        return sb.append(map).append(suffix).toString();
    }

    /** Appends value, close, separator and the next label (the toString of Realm proxies). */
    public static void append(StringBuilder sb, Object value, String close, String separator, String nextLabel) {
        sb.append(value).append(close).append(separator).append(nextLabel);
    }

    public static void appendAll(StringBuilder sb, Object value, String close, String separator, String nextLabel) {
        append(sb, value, close, separator, nextLabel);
    }

    // ---- numbers ----

    /** (a - b) * t + c; with c == b this is the linear step from b towards a. */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** (a - b) / d + c; with d == 2 and c == b this is the midpoint of a and b. */
    public static int midpoint(int a, int b, int d, int c) {
        return (a - b) / d + c;
    }

    // ---- database ----

    public static <E> RealmQuery<E> query(Realm realm, Realm unused, Class<E> clazz) {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz);
    }

    public static <E> RealmQuery<E> createQuery(Realm realm, Realm unused, Class<E> clazz) {
        return query(realm, unused, clazz);
    }
}
