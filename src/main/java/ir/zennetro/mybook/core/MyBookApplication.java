/*
 * Application entry point that, on process start, installs crash reporting, opens the database,
 * runs one-time migrations keyed on stored version numbers, sets up shared singletons and event
 * handling, and checks the audio widget's component state. There are two migration tracks. A data
 * version is compared against the dataVersion field and handled by migrateData, and the installed
 * version code is compared against the last recorded one and handled by migrateFromVersion; each
 * track records its new version only after migrating. The static fields give other code the
 * instance, a main-thread Handler and the previous-version facts. CreateNotifEvent posts on the
 * default EventBus arrive at onEvent, which saves and shows notifications.
 */
package ir.zennetro.mybook.core;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import ir.zennetro.mybook.taghchecore.PrivazoBaseApplication;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.netobject.AnalyticsParameters;
import ir.zennetro.mybook.taghchecore.events.CreateNotifEvent;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;
import ir.zennetro.mybook.widget.MyAudioWidgetProvider;
import ir.zennetro.mybook.widget.MyLibraryWidgetProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BookDownloadManager;
import unnamed.BookDownloadManager2;
import unnamed.BookManager;
import unnamed.CoverLoader;
import unnamed.CrashHandler;
import net.hockeyapp.android.ExceptionHandler;
import unnamed.DatabaseConfig;
import unnamed.DialogHelper;
import unnamed.DownloadNotificationHelper;
import de.greenrobot.event.EventBus;
import unnamed.NotificationUtils;
import unnamed.PreferenceStore;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;
import unnamed.StorageFailureCallback;

public class MyBookApplication extends PrivazoBaseApplication {

    /**
     * Target data version; migrateData runs whenever the stored data version is lower.
     */
    public static int dataVersion = 1;
    /**
     * Filled in by migrateFromVersion: hasPreviousVersion is true only when the recorded last
     * version code was above 0.
     */
    public static boolean hasPreviousVersion = false;
    public static int previousVersionCode = 0;
    public static int defaultVersion = -1;
    /**
     * Created in onCreate; runOnMainThread dereferences it, so that method must not be called
     * before the application's onCreate.
     */
    public static volatile Handler mainHandler;

    public static MyBookApplication instance2;

    public static boolean initialized = false;

    /**
     * Only an old data version of 0 is handled: a stored gender of 0 becomes 5 and 1 becomes 6,
     * while any other value, including the -1 fallback, is left as is.
     */
    public final void migrateData(int oldVersion, int newVersion) {
        if (oldVersion == 0) {
            int gendar = PreferenceStore.getInstance(this).getGender(-1);
            if (gendar == 0)
                PreferenceStore.getInstance(this).setGender(5);
            else if (gendar == 1)
                PreferenceStore.getInstance(this).setGender(6);
        }
    }

    public final void migrateFromVersion(int oldVersion, int currentVersion) {
        // These resets run on every version change, including a first install with oldVersion 0.
        PreferenceStore2.getInstance(this).setTrackingData("");
        PreferenceStore2.getInstance(this).removeUpdateApkDid();
        // A StorageNotFoundException from the download manager skips the remaining cleanup steps
        // but is swallowed, so the version migration still proceeds.
        try {
            if (BookDownloadManager.getInstance(this).getItem(PreferenceStore2.getInstance(this).getUpdateApkDid()) != null)
                BookDownloadManager.getInstance(this).removeDownload(PreferenceStore2.getInstance(this).getUpdateApkDid());
            PreferenceStore2.getInstance(this).setUpdateApkDid(-1);
            new File(BookDownloadManager.getInstance(getApplicationContext()).getApkPath()).delete();
        } catch (StorageNotFoundException e) {
        }

        hasPreviousVersion = (oldVersion > 0);
        previousVersionCode = oldVersion;
        if (hasPreviousVersion) {
            PreferenceStore.getInstance(this).setAppUpdated(true);
        }
        // An oldVersion of 0 is treated as no earlier install, so the upgrade steps below are
        // skipped.
        if (oldVersion == 0) return;

        if (AppUtils.hasEmailAndPhone(getApplicationContext())) {
            Account account = PreferenceStore2.getInstance(getApplicationContext()).getAccount();
            account.hasNickname = true;
            PreferenceStore2.getInstance(getApplicationContext()).saveAccount(account);
        }
        // Each threshold block runs independently, so an upgrade applies every step newer than the
        // old version: from 510, the 511, 514, 635, 645 and 660 blocks run but not the 502 block.
        if (oldVersion <= 502) {
            DatabaseConfig.migrateForVersion502(this);
            if (AppUtils.hasEmailAndPhone(this)) {
                Account account = PreferenceStore2.getInstance(this).getAccount();
                BookManager.getInstance(this).saveAccount(account);
            }
        }
        if (oldVersion <= 511) {
            DatabaseConfig.migrateForVersion511(this);
        }
        if (oldVersion <= 514) {
            DatabaseConfig.migrateForVersion514(this);
        }
        if (oldVersion <= 635) {
            // Mode 0 is Context.MODE_PRIVATE; apply writes the edit to disk asynchronously.
            getApplicationContext().getSharedPreferences("kfdsiljgndsfh36437jbfj343", 0).edit().putBoolean("PREFS_ACCOUNT_IS_VERIFIED", false).apply();
        }
        if (oldVersion <= 645) {
            getApplicationContext().getSharedPreferences("kfdsiljgndsfh36437jbfj343", 0).edit().putInt("PREFS_ACCOUNT_NEWSLETTER_UNREAD_COUNT", 0).apply();
        }
        if (oldVersion <= 660) {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("kfdsiljgndsfh36437jbfj343", 0);
            prefs.edit().putString("PREFS_SUBSCRIPTION_EXPIRATION_DATE", "").apply();
            prefs.edit().putLong("PREFS_SUBSCRIPTION_REMAINING_TIME", 0L).apply();
        }
    }

    @Override
    public void onCreate() {
        // instance2 and mainHandler are set before anything else so that code started later in
        // onCreate can use them.
        instance2 = this;
        mainHandler = new Handler(getApplicationContext().getMainLooper());
        getApplicationContext();
        // The crash handler wraps the previous default handler and is installed before
        // super.onCreate, so crashes during the rest of startup are caught. The handler reads the
        // crash SDK's device constants, which are empty until loaded from the context.
        net.hockeyapp.android.Constants.loadFromContext(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        super.onCreate();
        CrashHandler.sendStoredReports(getApplicationContext());
        // The database is opened before the migrations below, which call into DatabaseConfig and
        // BookManager.
        initStorage();
        Communicator.setContext(getApplicationContext());
        AppUtils.setAppContext(getApplicationContext());
        scheduleKeepUpdateWork();
        int oldDataVersion = PreferenceStore.getInstance(this).getDataVersion();
        if (oldDataVersion < dataVersion) {
            migrateData(oldDataVersion, dataVersion);
            // The new data version is stored only after migrateData returns, so if it throws, the
            // old value stays and the migration runs again on the next launch.
            PreferenceStore.getInstance(this).setDataVersion(dataVersion);
        }
        int oldVersion = PreferenceStore.getInstance(this).getLastVersionCode();
        // If the package lookup fails, currentVersion stays 0 and the version migration is skipped
        // unless the stored code is negative.
        int currentVersion = 0;
        try {
            currentVersion = getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.getStackTraceString(e);
        }
        if (oldVersion < currentVersion) {
            migrateFromVersion(oldVersion, currentVersion);
            PreferenceStore.getInstance(this).setLastVersionCode(currentVersion);
        }
        // androidId is inherited from the base application class.
        BookDownloadManager2.defaultString = androidId;
        // Guarded so that registration happens only once; it is what lets onEvent below receive
        // events.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        BookManager.createInstance(this);
        PreferenceStore2.resetInstance(this);
        DownloadNotificationHelper.init(this);
        BookDownloadManager.reset(this);
        CoverLoader.init(this);
        PackageManager pm = getPackageManager();
        String appPackage = getPackageName();
        ComponentName cn = new ComponentName(appPackage, MyAudioWidgetProvider.class.getCanonicalName());
        boolean enabled;
        // An explicit enabled or disabled setting decides directly. Otherwise the manifest default
        // is found by scanning the package's activities, services and providers for the widget
        // class name, and enabled stays false if none matches or the lookup fails.
        switch (pm.getComponentEnabledSetting(cn)) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                enabled = true;
                break;
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                enabled = false;
                break;

            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
            default:
                // We need to get the application info to determine if the
                // component is enabled or not.
                enabled = false;
                try {
                    PackageInfo pi = pm.getPackageInfo(appPackage,
                            PackageManager.GET_ACTIVITIES | PackageManager.GET_PROVIDERS
                                    | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                                    | PackageManager.GET_DISABLED_COMPONENTS);

                    List<ComponentInfo> components = new ArrayList<ComponentInfo>();
                    if (pi.activities != null)
                        Collections.addAll(components, pi.activities);
                    if (pi.services != null)
                        Collections.addAll(components, pi.services);
                    if (pi.providers != null)
                        Collections.addAll(components, pi.providers);

                    for (ComponentInfo ci : components) {
                        if (ci.name.equals(MyAudioWidgetProvider.class.getCanonicalName())) {
                            enabled = ci.isEnabled();
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException nnfe) {
                    // Something went horribly wrong
                    enabled = false;
                }
        }
        // Below API 21 (Lollipop) an enabled audio widget is switched off; DONT_KILL_APP keeps the
        // running process alive after the change.
        if (enabled && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, MyAudioWidgetProvider.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        MyLibraryWidgetProvider.notifyDataChanged(this);
    }

    /**
     * If opening the database throws, the error is saved through the crash SDK's ExceptionHandler
     * and app data is cleared. A recovery hint is then stored, storage is prepared again through
     * the inherited prepareStorage, and the database is reopened. A failure on that second attempt
     * is not caught and propagates out of onCreate.
     */
    public final void initStorage() {
        try {

            DatabaseConfig.openDatabase(getApplicationContext());

        } catch (Exception e) {

            e.printStackTrace();
            String s = "e.getMessage() = " + e.getMessage();

            // report the failure, then reset app data and open the database again
            ExceptionHandler.saveException(e, null, new StorageFailureCallback(this));

            AppUtils.clearAppData(getApplicationContext());

            PreferenceStore2.getInstance(getApplicationContext()).setRecoveryHint(true);

            prepareStorage();

            DatabaseConfig.openDatabase(getApplicationContext());
        }
    }

    public void initAnalytics() {
        // Each stored parameter set falls back to a locally built default when none is saved, so
        // the configure call never sees a null parameter object.
        AnalyticsParameters googleAnalyticsParameters = PreferenceStore2.getInstance(this).getAnalyticsParams();
        if (googleAnalyticsParameters == null) {
            googleAnalyticsParameters = new AnalyticsParameters("UA-XXXXXXXX-X", "100.0");
        }
        AnalyticsParameters ecommerceAnalyticsParameters = PreferenceStore2.getInstance(this).getEcommerceAnalyticsParams();
        if (ecommerceAnalyticsParameters == null) {
            ecommerceAnalyticsParameters = new AnalyticsParameters("UA-XXXXXXXX-X", "100.0");
        }
        DialogHelper.getInstance(MyBookApplication.instance2).configure(googleAnalyticsParameters.analyticsKey, googleAnalyticsParameters.analyticsRate, ecommerceAnalyticsParameters.analyticsKey, ecommerceAnalyticsParameters.analyticsRate, PreferenceStore2.getInstance(this).getAccount().id, PreferenceStore2.getInstance(this).isSendGaUserId(), false);

    }

    @Override
    public void onTerminate() {
        // Unregisters only if the registration made in onCreate is still in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onTerminate();
    }

    /**
     * A delay of 0 posts the runnable for the next main-loop turn; any other value is a delay in
     * milliseconds passed to postDelayed.
     */
    public static void runOnMainThread(Runnable runnable, long j) {
        if (j == 0)
            mainHandler.post(runnable);
        else
            mainHandler.postDelayed(runnable, j);
    }

    @TargetApi(16)
    public void onEvent(CreateNotifEvent event) {
        // Only notifications with banner data are stored, but every event leads to
        // showNotification.
        if (event.notification.hasBannerData())
            BookManager.getInstance(this).saveNotification(event.notification);
        NotificationUtils.showNotification(this, event.notification.title, event.notification.description, event.notification.bannerData, event.notification.type, event.notification.id);
    }
}
