package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;

/**
 * Static helpers of the app: strings, network state, storage paths, image urls, price and currency,
 * hashing and the account checks. The account checks read the stored account of PreferenceStore2.
 */
public final class AppUtils {
    /** The lookup table of the strings that KeepUpdateWorker hides; its data is not in the tree. */
    public static final byte[] table = new byte[0];


    /** Preference file of the app (the same file MyBookApplication writes). */
    public static final String PREFS_NAME = "kfdsiljgndsfh36437jbfj343";

    public static final String PREFS_CURRENCY_FOREIGN = "PREFS_CURRENCY_FOREIGN";
    public static final String PREFS_CURRENCY = "PREFS_CURRENCY";
    public static final String PREFS_CURRENCY_TITLE = "PREFS_CURRENCY_TITLE";
    public static final String PREFS_RESTRICTED_CONFIGURED = "PREFS_RESTRICTED_CONFIGURED";
    public static final String PREFS_RESTRICTION_RECEIVED = "PREFS_RESTRICTION_RECEIVED";

    public static Context appContext;

    private AppUtils() {
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS_NAME, 0);
    }

    // ---- strings ----

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Also treats a blank string as empty. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Parses "#rrggbb" or "rrggbb"; an unparsable value gives black. */
    public static int parseColor(String color) {
        if (isEmpty(color)) return Color.BLACK;
        String c = color.trim();
        if (!c.startsWith("#")) c = "#" + c;
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    /** Lower-case hex SHA-1 of the UTF-8 bytes. */
    public static String sha1Hex(String text) {
        if (text == null) text = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signature sent with reading events and quotes: the SHA-1 hex of the dotted data string. */
    public static String signData(String data) {
        return sha1Hex(data);
    }

    // ---- network ----

    public static boolean isNetworkConnected() {
        if (appContext == null) return false;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkConnected();
    }

    public static boolean isOnline() {
        return isNetworkConnected();
    }

    /** True when the network is up; the activity only gives the context. */
    public static boolean isAvailable(Context context) {
        if (appContext == null) setAppContext(context);
        return isNetworkConnected();
    }

    // ---- account ----

    /** A session string is stored. */
    public static boolean hasSession() {
        if (appContext == null) return false;
        return !isNullOrEmpty(PreferenceStore2.getInstance(appContext).getSession());
    }

    /**
     * True only for a stored account with an id, a session and an email or phone (the ways to
     * sign in). Nothing but a real login can make it true.
     */
    public static boolean hasEmailAndPhone(Context context) {
        if (appContext == null) setAppContext(context);
        PreferenceStore2 store = PreferenceStore2.getInstance(context);
        if (isNullOrEmpty(store.getSession())) return false;
        Account account = store.getAccount();
        if (account == null || !account.hasId()) return false;
        return !isNullOrEmpty(account.email) || !isNullOrEmpty(account.phone);
    }

    public static boolean isLoggedIn(Context context) {
        return hasEmailAndPhone(context);
    }

    /** Logged in; otherwise tells the user to sign in and returns false. */
    public static boolean isAccountComplete(Context context) {
        if (hasEmailAndPhone(context)) return true;
        Toast.makeText(context, R.string.must_logged_in, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean checkAccountComplete(Context context) {
        return isAccountComplete(context);
    }

    /** showMessage false checks silently. */
    public static boolean checkAccountComplete(Context context, boolean showMessage) {
        if (showMessage) return isAccountComplete(context);
        return hasEmailAndPhone(context);
    }

    public static boolean ensureLoggedIn(Context context) {
        return isAccountComplete(context);
    }

    /** A gift needs a signed-in account and the network. */
    public static boolean canRequestGift(Context context) {
        if (!isAccountComplete(context)) return false;
        if (!isNetworkConnected()) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // ---- price and currency ----

    /** Restricted (foreign) mode: prices are shown in the foreign currency. */
    public static boolean isRestricted() {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean(PREFS_RESTRICTED_CONFIGURED, false) && p.getBoolean(PREFS_CURRENCY_FOREIGN, false);
    }

    public static boolean isRestrictionResponseReceived() {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean(PREFS_RESTRICTION_RECEIVED, false);
    }

    public static void setRestrictedConfigured(boolean configured) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean(PREFS_RESTRICTED_CONFIGURED, configured).apply();
    }

    /** No feature switch is stored on the device; nothing is disabled. */
    public static boolean isFeatureDisabled() {
        return false;
    }

    public static String getCurrencyDisplay() {
        SharedPreferences p = prefs();
        String c = p == null ? null : p.getString(PREFS_CURRENCY, null);
        return isNullOrEmpty(c) ? "تومان" : c;
    }

    public static String getCurrencyTitle() {
        SharedPreferences p = prefs();
        String c = p == null ? null : p.getString(PREFS_CURRENCY_TITLE, null);
        return isNullOrEmpty(c) ? getCurrencyDisplay() : c;
    }

    /** Whole prices without decimals and with thousands separators; foreign prices keep two decimals. */
    public static String formatPrice(float price) {
        if (price == (long) price) {
            return new DecimalFormat("#,###").format((long) price);
        }
        return new DecimalFormat("#,##0.00").format(price);
    }

    // ---- image urls ----

    /** Adds the requested size to the image url; a size of 0 is left out. */
    public static String buildImageUrl(String imageUri, int width, int height) {
        if (isNullOrEmpty(imageUri)) return imageUri;
        Uri.Builder b = Uri.parse(imageUri).buildUpon();
        if (width > 0) b.appendQueryParameter("w", String.valueOf(width));
        if (height > 0) b.appendQueryParameter("h", String.valueOf(height));
        return b.build().toString();
    }

    /** Like buildImageUrl, but an empty uri gives "" so image loaders get a non-null path. */
    public static String buildImageUrlWithDefaults(String imageUri, int width, int height) {
        if (isNullOrEmpty(imageUri)) return "";
        return buildImageUrl(imageUri, width, height);
    }

    public static String getResizedUrl(String imageUri, int width, int height) {
        return buildImageUrl(imageUri, width, height);
    }

    public static String getResizedImageUrl(String imageUri, int width, int height) {
        return buildImageUrl(imageUri, width, height);
    }

    /** Center-cropped to exactly width x height. */
    public static String getCroppedUrl(String imageUri, int width, int height) {
        String url = buildImageUrl(imageUri, width, height);
        if (isNullOrEmpty(url)) return url;
        return Uri.parse(url).buildUpon().appendQueryParameter("crop", "1").build().toString();
    }

    /** Small default-size image (profile thumbnails). */
    public static String buildDefaultImageUrl(String imageUri) {
        return buildImageUrlWithDefaults(imageUri, 200, 200);
    }

    /** Full-size image: the uri without size parameters. */
    public static String buildFullImageUrl(String imageUri) {
        return isNullOrEmpty(imageUri) ? "" : imageUri;
    }

    // ---- storage ----

    /** External app files dir if mounted, else the internal files dir. */
    public static String getStorageDirectory(Context context) throws StorageNotFoundException {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) dir = context.getFilesDir();
        if (dir == null) throw new StorageNotFoundException("files");
        if (!dir.exists() && !dir.mkdirs()) throw new StorageNotFoundException(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    public static String getDumpsPath(Context context) throws StorageNotFoundException {
        File dir = new File(getStorageDirectory(context), "dumps");
        if (!dir.exists() && !dir.mkdirs()) throw new StorageNotFoundException(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    public static String getIndexPath(Context context) throws StorageNotFoundException {
        return new File(internalDir(context), "index_file").getAbsolutePath();
    }

    public static String getIndexFile2Path(Context context) throws StorageNotFoundException {
        return new File(internalDir(context), "index_file2").getAbsolutePath();
    }

    public static String getIndexFile3Path(Context context) throws StorageNotFoundException {
        return new File(internalDir(context), "index_file3").getAbsolutePath();
    }

    public static String getExternalIndexPath(Context context) throws StorageNotFoundException {
        return new File(getStorageDirectory(context), "index_file").getAbsolutePath();
    }

    public static String getExternalIndexFile2Path(Context context) throws StorageNotFoundException {
        return new File(getStorageDirectory(context), "index_file2").getAbsolutePath();
    }

    public static String getExternalIndexFile3Path(Context context) throws StorageNotFoundException {
        return new File(getStorageDirectory(context), "index_file3").getAbsolutePath();
    }

    private static File internalDir(Context context) throws StorageNotFoundException {
        File dir = context.getFilesDir();
        if (dir == null) throw new StorageNotFoundException("files");
        return dir;
    }

    /** Image file for sharing a highlight; index tells several images apart. */
    public static File getHighlightImageFile(Context context, int index) throws StorageNotFoundException {
        File dir = new File(getStorageDirectory(context), "share");
        if (!dir.exists() && !dir.mkdirs()) throw new StorageNotFoundException(dir.getAbsolutePath());
        return new File(dir, "highlight_" + index + ".jpg");
    }

    public static File getShareImageFile(Context context, BookWrapper book) throws StorageNotFoundException {
        File dir = new File(getStorageDirectory(context), "share");
        if (!dir.exists() && !dir.mkdirs()) throw new StorageNotFoundException(dir.getAbsolutePath());
        return new File(dir, "book_" + book.getId() + ".jpg");
    }

    /** Deletes the app's files, caches and databases (used after the storage could not be opened). */
    public static void clearAppData(Context context) {
        deleteRecursive(context.getCacheDir());
        deleteRecursive(context.getFilesDir());
        File dbDir = context.getDatabasePath("x").getParentFile();
        deleteRecursive(dbDir);
    }

    private static void deleteRecursive(File f) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteRecursive(c);
        }
        f.delete();
    }

    // ---- files and streams ----

    public static boolean copyFile(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            File target = new File(to);
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            out = new FileOutputStream(target);
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /** Renames, or copies and deletes when the two paths are on different volumes. */
    public static void moveFile(String from, String to) throws IOException {
        File src = new File(from);
        File dst = new File(to);
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        if (src.renameTo(dst)) return;
        if (!copyFile(from, to)) throw new IOException("cannot move " + from + " to " + to);
        src.delete();
    }

    /** Copies an asset into the directory under the same name. */
    public static void copyAsset(Context context, String assetName, String dirPath) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        OutputStream out = null;
        try {
            File dir = new File(dirPath);
            dir.mkdirs();
            out = new FileOutputStream(new File(dir, assetName));
            copy(in, out);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        out.flush();
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /** Reads the whole stream and closes it; null when reading fails. */
    public static byte[] readStreamToBytes(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Reads the stream as UTF-8 text and closes it. */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            closeQuietly(in);
        }
        return out.toString("UTF-8");
    }

    public static String readStreamAsString(InputStream in) throws IOException {
        return readString(in);
    }

    public static String readStream(InputStream in) throws IOException {
        return readString(in);
    }

    // ---- device ----

    /** Description of the device sent with keep-update and update checks. */
    public static DeviceWrapper buildDeviceInfo(Context context) {
        DeviceWrapper d = new DeviceWrapper();
        d.deviceModel = Build.MODEL;
        d.brand = Build.BRAND;
        d.apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        d.cpuArchitecture = Build.CPU_ABI;
        d.serial = Build.SERIAL;
        d.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            d.mybookVersion = String.valueOf(pi.versionCode);
            d.appName = context.getPackageName();
        } catch (Exception e) {
            d.mybookVersion = "0";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            d.networkOperatorName = tm.getNetworkOperatorName();
            d.networkOperatorCode = tm.getNetworkOperator();
        }
        d.fullString = "model:" + d.deviceModel + " brand:" + d.brand + " api:" + d.apiLevel
                + " version:" + d.mybookVersion;
        return d;
    }

    /** Opens the package installer for a downloaded apk. */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The manifest declares no FileProvider, so the file is passed by a file:// uri.
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
