/*
 * Sets up the app process: on creation it records itself in a static field, prepares the index
 * files that the native epub engine reads, starts that engine, and caches the device's Android ID.
 * prepareStorage moves each index file from external storage into app storage when it is there. It
 * falls back to a bundled asset only for the main index, then passes the dumps and index paths to
 * Epub.initNatives. scheduleKeepUpdateWork is a separate entry point: it starts WorkManager itself
 * and enqueues a network-bound periodic KeepUpdateWorker under a fixed unique name.
 */
package ir.zennetro.mybook.taghchecore;

import android.provider.Settings;
import android.support.multidex.MultiDexApplication;

import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;
import ir.zennetro.mybook.taghchecore.workers.KeepUpdateWorker;
import ir.privazo.native_libs.epub_engine.Epub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import androidx.work.ExistingPeriodicWorkPolicy;
import unnamed.DatabaseConfig;
import androidx.work.PeriodicWorkRequest;
import unnamed.PreferenceStore2;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkManager;

public class PrivazoBaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate before any other startup work, so it is null only before the application
     * object has been created.
     */
    public static PrivazoBaseApplication instance;
    /**
     * Holds Settings.Secure.ANDROID_ID, or "UnKNown" when the lookup returns null or throws.
     */
    public static String androidId;

    public void scheduleKeepUpdateWork() {

        // WorkManager is initialized here with a default configuration, so the later
        // WorkManager.getInstance() call depends on this line running first.
        WorkManager.initialize(this,new Configuration.Builder().build());


        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The worker is held back until a network connection is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();

        // The repeat interval is the stored keep-update interval in minutes, and the flex window
        // is half of it, so with 60 minutes the job may run in the last 30 minutes of each period.
        PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(KeepUpdateWorker.class,
                PreferenceStore2.getInstance(getApplicationContext()).getKeepUpdateIntervalMinutes() , TimeUnit.MINUTES,
                PreferenceStore2.getInstance(getApplicationContext()).getKeepUpdateIntervalMinutes() / 2,
                TimeUnit.MINUTES
        ).setConstraints(constraints).addTag("TG_KeepUpdate_PeriodicWorker");
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("xxx", "PeriodicWorkRequest");
        requestBuilder.setInputData(dataBuilder.build());
        // Under REPLACE, any work already enqueued under this unique name is cancelled and swapped
        // for this request, so calling again restarts the schedule with the current stored
        // interval.
        WorkManager.getInstance().enqueueUniquePeriodicWork("TG_KeepUpdate_PeriodicWorker", ExistingPeriodicWorkPolicy.REPLACE,(PeriodicWorkRequest) requestBuilder.build());



    }

    /**
     * Each step has its own try block, so a failure in one index move does not skip the others or
     * the native init; failures are only printed.
     */
    public void prepareStorage(){
        // Both stay empty if the path lookup below throws, and they are still passed to
        // Epub.initNatives.
        String dumpsPath = "";
        String indexPath = "";
        try {
            // An index file found in external storage is moved into app storage; otherwise the
            // bundled "index_file" asset is copied into the files directory.
            if (new File(AppUtils.getExternalIndexPath(this))
                    .exists())
                AppUtils.moveFile(AppUtils.getExternalIndexPath(this), AppUtils.getIndexPath(this));
            else
                AppUtils.copyAsset(this, "index_file",
                        this.getFilesDir().getAbsolutePath());
        } catch (IOException | StorageNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // The second and third index files are moved only when present and have no asset
            // fallback.
            if (new File(AppUtils.getExternalIndexFile2Path(this))
                    .exists())
                AppUtils.moveFile(AppUtils.getExternalIndexFile2Path(this), AppUtils.getIndexFile2Path(this));
        } catch (IOException | StorageNotFoundException e) {
            e.printStackTrace();
        }

        try {
            if (new File(AppUtils.getExternalIndexFile3Path(this))
                    .exists())
                AppUtils.moveFile(AppUtils.getExternalIndexFile3Path(this), AppUtils.getIndexFile3Path(this));
        } catch (IOException | StorageNotFoundException e) {
            e.printStackTrace();
        }
        // Paths are resolved after the moves so they point at the files now in app storage.
        try {
            dumpsPath =
                    AppUtils.getDumpsPath(this);
            indexPath = AppUtils.getIndexPath(this);
        } catch (StorageNotFoundException e) {
            e.printStackTrace();
        }
        try {
            AppUtils.readStreamToBytes(new FileInputStream(indexPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The native engine is started even when earlier steps failed, using whatever paths were
        // resolved.
        Epub.initNatives(dumpsPath, indexPath);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Runs synchronously before the Android ID lookup, so all storage preparation happens on
        // the thread that calls onCreate.
        prepareStorage();

        // Get the Android Unique ID when app starts and keep it in the
        // memory.
        try {
            // The whole lookup sits in a Throwable catch, so any failure leaves the fixed fallback
            // instead of a null.
            androidId = Settings.Secure.getString(getApplicationContext()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                androidId = "UnKNown";
            }
        } catch (Throwable t) {
            androidId = "UnKNown";
        }
    }


    @Override
    public void onTerminate() {
        // Database configuration is reset before the superclass finishes termination.
        DatabaseConfig.reset();
        super.onTerminate();
    }

}
