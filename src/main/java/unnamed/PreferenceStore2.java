/*
 * Keeps one process-wide object over the app's preference file that holds the signed-in account,
 * the session and the settings the server sends, and schedules the WorkManager jobs that refresh
 * data. Account writes go to the preferences first and, for a real id, on to the database through
 * BookManager. Server responses come in through the apply* methods, which ignore null input and
 * write each batch with a single editor. Reads fall back to fixed defaults for missing keys.
 * logout and the enqueue methods are static and need no instance from the caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.AnalyticsParameters;
import ir.zennetro.mybook.taghchecore.data.netobject.SystemParameters;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiff;
import ir.zennetro.mybook.taghchecore.data.response.NotificationDiff;
import ir.zennetro.mybook.taghchecore.data.response.SubscriptionInfo;
import ir.zennetro.mybook.taghchecore.workers.HighlightPullWorker;
import ir.zennetro.mybook.taghchecore.workers.KeepUpdateWorker;
import ir.zennetro.mybook.taghchecore.workers.RefreshBookLinksWorker;

/**
 * The signed-in account, the session and the values the server sends for this device, kept in the
 * app's preference file (the file and PREFS_ACCOUNT_* keys MyBookApplication also writes). The
 * account is also saved in the database through BookManager, where the library sync reads it.
 */
public class PreferenceStore2 {

    public static final String PREFS_ACCOUNT_ID = "PREFS_ACCOUNT_ID";
    public static final String PREFS_ACCOUNT_EMAIL = "PREFS_ACCOUNT_EMAIL";
    public static final String PREFS_ACCOUNT_PHONE = "PREFS_ACCOUNT_PHONE";
    public static final String PREFS_ACCOUNT_NICKNAME = "PREFS_ACCOUNT_NICKNAME";
    public static final String PREFS_ACCOUNT_HAS_NICKNAME = "PREFS_ACCOUNT_HAS_NICKNAME";
    public static final String PREFS_ACCOUNT_CREDIT = "PREFS_ACCOUNT_CREDIT";
    public static final String PREFS_ACCOUNT_PROFILE_IMAGE = "PREFS_ACCOUNT_PROFILE_IMAGE";
    public static final String PREFS_ACCOUNT_LIBRARY_VERSION = "PREFS_ACCOUNT_LIBRARY_VERSION";
    public static final String PREFS_ACCOUNT_IS_VERIFIED = "PREFS_ACCOUNT_IS_VERIFIED";
    public static final String PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT = "PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT";
    /**
     * This key is shared: saveAccount writes the account's remaining time here and
     * applySubscriptionInfo writes the server's remaining seconds here, so whichever ran last is
     * what getAccount reads back.
     */
    public static final String PREFS_SUBSCRIPTION_REMAINING_TIME = "PREFS_SUBSCRIPTION_REMAINING_TIME";
    public static final String PREFS_SUBSCRIPTION_EXPIRATION_DATE = "PREFS_SUBSCRIPTION_EXPIRATION_DATE";
    public static final String PREFS_SUBSCRIPTION_INDEX_DATA = "PREFS_SUBSCRIPTION_INDEX_DATA";
    public static final String PREFS_SESSION = "PREFS_SESSION";
    public static final String PREFS_SESSION_TIMESTAMP = "PREFS_SESSION_TIMESTAMP";
    public static final String PREFS_LAST_NOTIF_ID = "PREFS_LAST_NOTIF_ID";
    public static final String PREFS_TRACKING_DATA = "PREFS_TRACKING_DATA";
    public static final String PREFS_UPDATE_APK_DID = "PREFS_UPDATE_APK_DID";
    public static final String PREFS_TUTORIAL_COMPLETED = "PREFS_TUTORIAL_COMPLETED";
    public static final String PREFS_RECOVERY_HINT = "PREFS_RECOVERY_HINT";
    public static final String PREFS_KEEP_UPDATE_MINUTES = "PREFS_KEEP_UPDATE_MINUTES";
    public static final String PREFS_SUPPORT_PHONE = "PREFS_SUPPORT_PHONE";
    public static final String PREFS_HOCKEYAPP_KEY = "PREFS_HOCKEYAPP_KEY";
    public static final String PREFS_SEND_GA_USER_ID = "PREFS_SEND_GA_USER_ID";
    public static final String PREFS_GA_KEY = "PREFS_GA_KEY";
    public static final String PREFS_GA_RATE = "PREFS_GA_RATE";
    public static final String PREFS_ECOMMERCE_GA_KEY = "PREFS_ECOMMERCE_GA_KEY";
    public static final String PREFS_ECOMMERCE_GA_RATE = "PREFS_ECOMMERCE_GA_RATE";

    public static PreferenceStore2 instance;
    /**
     * Always the same context as instance.context; both getInstance and resetInstance set it
     * together with instance.
     */
    public static Context appContext;

    public final Context context;
    public final SharedPreferences prefs;

    public PreferenceStore2(Context context) {
        // The application context is preferred so that the long-lived singleton does not keep an
        // Activity alive; the given context is used only when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(AppUtils.PREFS_NAME, 0);
    }

    /**
     * Synchronized so that two threads cannot each build an instance; the context passed by the
     * first caller is the one kept, and later contexts are ignored.
     */
    public static synchronized PreferenceStore2 getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore2(context);
            appContext = instance.context;
        }
        return instance;
    }

    /** Drops the cached instance; the next getInstance reads the file again. */
    public static synchronized void resetInstance(Context context) {
        // Replaces the instance unconditionally, even when one exists; objects that already hold
        // the old instance keep using it.
        instance = new PreferenceStore2(context);
        appContext = instance.context;
    }

    // ---- account ----

    /** The stored account; an empty account (no id) when nobody is signed in. */
    public Account getAccount() {
        // -1 is the "nobody signed in" sentinel. After logout the id key is gone, getInt returns
        // -1, and an empty account comes back without reading any other key.
        int id = prefs.getInt(PREFS_ACCOUNT_ID, -1);
        if (id == -1) return Account.createEmpty();
        // The other fields fall back to "", 0 or false when missing; hasNickname is passed last,
        // after the remaining subscription time.
        return new Account(id,
                prefs.getString(PREFS_ACCOUNT_EMAIL, ""),
                prefs.getString(PREFS_ACCOUNT_PHONE, ""),
                prefs.getString(PREFS_ACCOUNT_NICKNAME, ""),
                prefs.getInt(PREFS_ACCOUNT_CREDIT, 0),
                prefs.getString(PREFS_ACCOUNT_PROFILE_IMAGE, ""),
                prefs.getLong(PREFS_ACCOUNT_LIBRARY_VERSION, 0L),
                prefs.getBoolean(PREFS_ACCOUNT_IS_VERIFIED, false),
                prefs.getInt(PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT, 0),
                prefs.getLong(PREFS_SUBSCRIPTION_REMAINING_TIME, 0L),
                prefs.getBoolean(PREFS_ACCOUNT_HAS_NICKNAME, false));
    }

    /** Stores every field of the account, and the account row in the database. */
    public void saveAccount(Account account) {
        // A null account is ignored, so nothing is written and the stored account stays as it was.
        if (account == null) return;
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getAccount right after this call already sees the new fields.
        prefs.edit()
                .putInt(PREFS_ACCOUNT_ID, account.id)
                .putString(PREFS_ACCOUNT_EMAIL, account.email)
                .putString(PREFS_ACCOUNT_PHONE, account.phone)
                .putString(PREFS_ACCOUNT_NICKNAME, account.nickname)
                .putBoolean(PREFS_ACCOUNT_HAS_NICKNAME, account.hasNickname)
                .putInt(PREFS_ACCOUNT_CREDIT, account.credit)
                .putString(PREFS_ACCOUNT_PROFILE_IMAGE, account.profileImageUri)
                .putLong(PREFS_ACCOUNT_LIBRARY_VERSION, account.lastLibraryVersion)
                .putBoolean(PREFS_ACCOUNT_IS_VERIFIED, account.isVerified)
                .putInt(PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT, account.newsletterUnreadCount)
                .putLong(PREFS_SUBSCRIPTION_REMAINING_TIME, account.subscriptionRemainingTime)
                .apply();
        // An account whose id is -1 is written to the preferences only; getAccount then reads it
        // back as empty, because -1 is the sentinel.
        if (account.id != -1) {
            BookManager.getInstance(context).saveAccount(account);
        }
    }

    /**
     * Account from the server. The library version is kept from the stored account, because it
     * moves only when a library diff has been applied.
     */
    public void updateAccount(Account account) {
        if (account == null) return;
        Account old = getAccount();
        // The library version is carried over only for the same account. For example, with stored
        // id 5 at version 120 and server id 5 at version 0, version 120 is saved; with server id
        // 7, the server's value is saved. The passed object itself is changed.
        if (old.hasId() && old.id == account.id) {
            account.lastLibraryVersion = old.lastLibraryVersion;
        }
        saveAccount(account);
    }

    public void setAccountLibraryVersion(long version) {
        prefs.edit().putLong(PREFS_ACCOUNT_LIBRARY_VERSION, version).apply();
    }

    public void setNewsletterUnreadCount(int count) {
        prefs.edit().putInt(PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT, count).apply();
    }

    // ---- session ----

    public String getSession() {
        return prefs.getString(PREFS_SESSION, "");
    }

    /**
     * Keeps the newer session: one with an older timestamp than the stored one is ignored.
     * Returns whether the stored session changed.
     */
    public boolean setSession(String session, long timestamp) {
        // 0 when no session has been stored, or after logout removed the timestamp, so any
        // non-negative timestamp is then accepted.
        long stored = prefs.getLong(PREFS_SESSION_TIMESTAMP, 0L);
        // The test is strict, so an equal timestamp still overwrites. With 1000 stored, 900
        // returns false and writes nothing, while 1000 with the same session string writes and
        // returns false.
        if (timestamp < stored) return false;
        // session must not be null, since equals is called on it.
        boolean changed = !session.equals(getSession());
        prefs.edit().putString(PREFS_SESSION, session).putLong(PREFS_SESSION_TIMESTAMP, timestamp).apply();
        return changed;
    }

    /** Forgets the account and the session; the library stays in the database. */
    public static void logout(Context context) {
        PreferenceStore2 store = getInstance(context);
        // All keys are removed in one editor, so they disappear together. Tracking data, the
        // tutorial flag, the update download id and the server settings stay; the library
        // notification version is reset, so the next diff starts from 0.
        store.prefs.edit()
                .remove(PREFS_ACCOUNT_ID).remove(PREFS_ACCOUNT_EMAIL).remove(PREFS_ACCOUNT_PHONE)
                .remove(PREFS_ACCOUNT_NICKNAME).remove(PREFS_ACCOUNT_HAS_NICKNAME).remove(PREFS_ACCOUNT_CREDIT)
                .remove(PREFS_ACCOUNT_PROFILE_IMAGE).remove(PREFS_ACCOUNT_LIBRARY_VERSION)
                .remove(PREFS_ACCOUNT_IS_VERIFIED).remove(PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT)
                .remove(PREFS_SUBSCRIPTION_REMAINING_TIME).remove(PREFS_SUBSCRIPTION_EXPIRATION_DATE)
                .remove(PREFS_SUBSCRIPTION_INDEX_DATA)
                .remove(PREFS_SESSION).remove(PREFS_SESSION_TIMESTAMP).remove(PREFS_LAST_NOTIF_ID)
                .apply();
    }

    // ---- server data ----

    /** Saves the new notifications and remembers the last notification version. */
    public void applyNotificationDiff(NotificationDiff diff) {
        if (diff == null) return;
        // A diff with no notification list can still move the version below.
        if (diff.notifications != null) {
            BookManager manager = BookManager.getInstance(context);
            for (NotificationWrapper n : diff.notifications) {
                manager.saveNotification(n);
            }
        }
        // The version only moves forward: with 40 stored, a diff carrying 35 saves its
        // notifications but leaves 40.
        if (diff.notificationVersionNumber > getLastNotifId()) {
            prefs.edit().putLong(PREFS_LAST_NOTIF_ID, diff.notificationVersionNumber).apply();
        }
    }

    /** Applies the diff to the database in the background, then keeps its version as the account's library version. */
    public void applyLibraryDiff(LibraryDiff diff) {
        if (diff == null) return;
        Account account = getAccount();
        // Without a signed-in account the diff is dropped, because the sync needs an account id.
        if (!account.hasId()) return;
        // The sync stores the diff's library version once it has been applied (SyncSuccessCallback).
        BookManager.getInstance(context).syncLibrary(account.id, diff);
    }

    /** Stores the server's settings; a field the server left out keeps the stored value. */
    public void applySystemParameters(SystemParameters params) {
        if (params == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        // An interval of 0 or less counts as not sent, so the stored interval is kept.
        if (params.keepUpdateInterval > 0) editor.putLong(PREFS_KEEP_UPDATE_MINUTES, params.keepUpdateInterval);
        if (params.supportPhone != null) editor.putString(PREFS_SUPPORT_PHONE, params.supportPhone);
        if (params.hockeyAppKey != null) editor.putString(PREFS_HOCKEYAPP_KEY, params.hockeyAppKey);
        // sendGaUserId is a boxed Boolean; the null check comes before putBoolean unboxes it.
        if (params.sendGaUserId != null) editor.putBoolean(PREFS_SEND_GA_USER_ID, params.sendGaUserId);
        if (params.gaKey != null) editor.putString(PREFS_GA_KEY, params.gaKey);
        if (params.gaRate != null) editor.putString(PREFS_GA_RATE, params.gaRate);
        if (params.ecommerceGaKey != null) editor.putString(PREFS_ECOMMERCE_GA_KEY, params.ecommerceGaKey);
        if (params.ecommerceGaRate != null) editor.putString(PREFS_ECOMMERCE_GA_RATE, params.ecommerceGaRate);
        // One apply for all fields, so a reader sees either none or all of this batch.
        editor.apply();
    }

    public void applySubscriptionInfo(SubscriptionInfo info) {
        if (info == null) return;
        // Null strings from the server are stored as "", unlike applySystemParameters, which keeps
        // the old value; the remaining seconds are always overwritten.
        prefs.edit()
                .putString(PREFS_SUBSCRIPTION_EXPIRATION_DATE, info.expirationDate == null ? "" : info.expirationDate)
                .putLong(PREFS_SUBSCRIPTION_REMAINING_TIME, info.subscriptionRemainingSeconds)
                .putString(PREFS_SUBSCRIPTION_INDEX_DATA, info.indexData == null ? "" : info.indexData)
                .apply();
    }

    public long getLastNotifId() {
        return prefs.getLong(PREFS_LAST_NOTIF_ID, 0L);
    }

    public String getTrackingData() {
        return prefs.getString(PREFS_TRACKING_DATA, "");
    }

    public void setTrackingData(String data) {
        prefs.edit().putString(PREFS_TRACKING_DATA, data).apply();
    }

    /** Download id of the app update apk, -1 when none. */
    public int getUpdateApkDid() {
        // The -1 default also covers the state after removeUpdateApkDid.
        return prefs.getInt(PREFS_UPDATE_APK_DID, -1);
    }

    public void setUpdateApkDid(int did) {
        prefs.edit().putInt(PREFS_UPDATE_APK_DID, did).apply();
    }

    public void removeUpdateApkDid() {
        prefs.edit().remove(PREFS_UPDATE_APK_DID).apply();
    }

    public boolean isTutorialCompleted() {
        return prefs.getBoolean(PREFS_TUTORIAL_COMPLETED, false);
    }

    public void setTutorialStatus(boolean completed) {
        prefs.edit().putBoolean(PREFS_TUTORIAL_COMPLETED, completed).apply();
    }

    public void setRecoveryHint(boolean show) {
        prefs.edit().putBoolean(PREFS_RECOVERY_HINT, show).apply();
    }

    /** Keep-update period; WorkManager does not allow less than 15 minutes. */
    public long getKeepUpdateIntervalMinutes() {
        // Missing keys give 60; a stored 10 is raised to 15, and a stored 90 is returned
        // unchanged.
        return Math.max(15L, prefs.getLong(PREFS_KEEP_UPDATE_MINUTES, 60L));
    }

    public String getSupportPhone() {
        return prefs.getString(PREFS_SUPPORT_PHONE, "");
    }

    public String getHockeyAppKey() {
        return prefs.getString(PREFS_HOCKEYAPP_KEY, "");
    }

    public boolean isSendGaUserId() {
        return prefs.getBoolean(PREFS_SEND_GA_USER_ID, false);
    }

    /** Null when the server has sent no analytics key yet. */
    public AnalyticsParameters getAnalyticsParams() {
        String key = prefs.getString(PREFS_GA_KEY, null);
        // The rate is looked at only once a key exists, and "100" is used when the server sent a
        // key but no rate.
        if (key == null) return null;
        return new AnalyticsParameters(key, prefs.getString(PREFS_GA_RATE, "100"));
    }

    public AnalyticsParameters getEcommerceAnalyticsParams() {
        String key = prefs.getString(PREFS_ECOMMERCE_GA_KEY, null);
        if (key == null) return null;
        return new AnalyticsParameters(key, prefs.getString(PREFS_ECOMMERCE_GA_RATE, "100"));
    }

    // ---- background jobs ----

    private static Constraints networkConstraints() {
        // Each job below waits in WorkManager until the device has a connected network.
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    /** One keep-update run after delayMinutes (0 = now). */
    public static void enqueueKeepUpdate(int delayMinutes) {
        // The tag matches the unique-work name, so the job can be found by either one.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(KeepUpdateWorker.class)
                .setConstraints(networkConstraints())
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .addTag("TG_KeepUpdate_OneTimeWorker")
                .build();
        // REPLACE cancels a pending keep-update run, so repeated calls move the single run to the
        // latest delay instead of stacking runs.
        WorkManager.getInstance().enqueueUniqueWork("TG_KeepUpdate_OneTimeWorker", ExistingWorkPolicy.REPLACE, request);
    }

    /** Pulls the highlights of the book ("bookId" input). */
    public static void enqueuePullHighlight(int bookId) {
        // The worker reads the book from the "bookId" key of its input data.
        Data data = new Data.Builder().putInt("bookId", bookId).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HighlightPullWorker.class)
                .setConstraints(networkConstraints())
                .setInputData(data)
                .build();
        // The unique name holds the book id, so jobs for different books run separately. KEEP
        // makes a call for a book that already has pending work do nothing.
        WorkManager.getInstance().enqueueUniqueWork("TG_PullHighlight_" + bookId, ExistingWorkPolicy.KEEP, request);
    }

    /** Fetches fresh download links of the book ("bookId" input). */
    public static void enqueueRefreshBookLinks(int bookId) {
        Data data = new Data.Builder().putInt("bookId", bookId).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RefreshBookLinksWorker.class)
                .setConstraints(networkConstraints())
                .setInputData(data)
                .build();
        // As with highlights, KEEP allows at most one pending link refresh per book.
        WorkManager.getInstance().enqueueUniqueWork("TG_RefreshBookLinks_" + bookId, ExistingWorkPolicy.KEEP, request);
    }
}
