/*
 * Handles uncaught exceptions by opening CrashReportActivity in a fresh task and ending the
 * process; it also uploads stored crash dumps later. The constructor copies device and app details
 * from the crash library's Constants into static fields, which writeLogFile and sendStoredReports
 * read. An instance must therefore be built first, or those values print as null.
 * sendStoredReports prunes old files in the dumps folder, then for each dump writes a log and a
 * description file beside it and starts a CrashReportUploader with them.
 */
package unnamed;

import net.hockeyapp.android.Constants;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.taghchecore.PrivazoBaseApplication;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;
import ir.zennetro.presentation.utils.CrashReportActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static String packageName;
    public static String versionCode;
    public static String versionName;
    public static String androidVersion;
    public static String manufacturer;
    public static String model;
    public static String crashReporterKey;
    public static String userToken;

    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
        packageName = Constants.APP_PACKAGE;
        versionCode = Constants.APP_VERSION;
        versionName = Constants.APP_VERSION_NAME;
        androidVersion = Constants.ANDROID_VERSION;
        manufacturer = Constants.PHONE_MANUFACTURER;
        model = Constants.PHONE_MODEL;
        // If the device identifier can't be obtained, the key becomes null, and the log then
        // prints the text null for it.
        try { crashReporterKey = Constants.getDeviceIdentifier().get(); } catch (Exception e) { crashReporterKey = null; }

        // Read from PreferenceStore2 and passed to every upload in sendStoredReports.
        userToken = PreferenceStore2.getInstance(context).getHockeyAppKey();
    }

    public static String writeDescriptionFile(Context context, String rnd) {
        BufferedWriter bos = null;
        try {
            // The file is named after the dump, so a dump named d gets d.txt. An existing file is
            // returned untouched, so a second call for the same dump does not rewrite it.
            String path = AppUtils.getDumpsPath(context) + File.separator + rnd + ".txt";
            if (new File(path).exists())
                return path;
            String message = "Writing description of unhandled exception to: " + path;
            bos = new BufferedWriter(new FileWriter(path));
            // On any failure the catch prints the trace and the method returns null, which
            // sendStoredReports takes as the sign to skip that dump.
            bos.write(buildDescription(MyBookApplication.defaultVersion, MyBookApplication.initialized));

            return path;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close are tried separately, so a failed flush still lets the writer close.
            if (bos != null) {
                try {
                    bos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Device and app state for a report: versionCode -1 means the installed version is not known
     * here (the log file carries it), initialized whether the app finished starting up.
     */
    public static String buildDescription(int versionCode, boolean initialized) {
        // With versionCode 42 and initialized true, the result has five lines ending in Version
        // Code: 42 and Initialized: true. With -1 the version line is left out, giving four.
        StringBuilder b = new StringBuilder();
        b.append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        b.append("Manufacturer: ").append(Build.MANUFACTURER).append("\n");
        b.append("Model: ").append(Build.MODEL).append("\n");
        if (versionCode >= 0)
            b.append("Version Code: ").append(versionCode).append("\n");
        b.append("Initialized: ").append(initialized).append("\n");
        return b.toString();
    }

    public static String writeLogFile(Context context, String rnd) {
        BufferedWriter bos = null;
        try {
            // Named after the dump with a .faketrace suffix. As with the description file, an
            // existing one is returned as is.
            String path = AppUtils.getDumpsPath(context) + File.separator + rnd + ".faketrace";
            if (new File(path).exists())
                return path;
            String message = "Writing log of unhandled exception to: " + path;
            bos = new BufferedWriter(new FileWriter(path));
            // Values come from the statics filled by the constructor, plus the current date. The
            // text ends with the fixed word MinidumpContainer after a blank line.
            bos.write("Package: " + packageName + "\n");
            bos.write("Version Code: " + versionCode + "\n");
            bos.write("Version Name: " + versionName + "\n");
            bos.write("Android: " + androidVersion + "\n");
            bos.write("Manufacturer: " + manufacturer + "\n");
            bos.write("Model: " + model + "\n");
            bos.write("CrashReporter Key: " + crashReporterKey + "\n");
            bos.write("Date: " + new Date() + "\n");
            bos.write("\n");
            bos.write("MinidumpContainer");

            return path;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Any failure while launching the report screen falls back to the handler that was
            // installed before this one.
            Intent i = new Intent(context, CrashReportActivity.class);
            // for AIB
            if (e.getMessage() != null && e.getMessage().contains("net.jhoobin.jhub.billing.InAppBillingService2"))
                i.putExtra("AIB_PROVIDER_NOT_INSTALLED", true);
            // end AIB
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The flags set above let a non-activity context start the screen in a new task that
            // replaces the app's existing one.
            context.startActivity(i);

            // Ends the process as soon as the report screen is requested, so nothing runs on from
            // the crashed state.
            android.os.Process.killProcess(android.os.Process.myPid());

            System.exit(10);
        } catch (Exception ee) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * Everything runs inside one outer catch, so a failure at any step only prints a trace and
     * stops the remaining uploads.
     */
    public static void sendStoredReports(Context context) {
        try {
            // first remove old files
            try {
                File rsDir = new File(AppUtils.getDumpsPath(context));
                File[] fileList = rsDir.listFiles();
                if (fileList != null) {
                    for (int i = 0; i < fileList.length; ++i) {
                        // Files untouched for over 1000*60*60*24*7 = 604800000 ms, which is seven
                        // days, are deleted. The product still fits in an int.
                        if (new Date().getTime() - fileList[i].lastModified() > 1000 * 60 * 60 * 24 * 7)
                            fileList[i].delete();
                    }
                }
            } catch (StorageNotFoundException e1) {
                e1.printStackTrace();
            }

            // send crashes
            String[] error;
            try {
                // The folder is created when missing. If storage is not found, the list is empty
                // and nothing is sent.
                File rsDir = new File(AppUtils.getDumpsPath(context));
                if (!rsDir.exists())
                    rsDir.mkdirs();
                error = rsDir.list(new DumpFileFilter());
            } catch (StorageNotFoundException e) {
                e.printStackTrace();
                error = new String[0];
            }
            for (int j = 0; j < error.length; j++) {
                String filename = error[j];
                if (AppUtils.isNullOrEmpty(filename))
                    continue;
                File rsFile = new File(AppUtils.getDumpsPath(context), filename);
                // Both helper files are keyed by the dump's file name, so they sit beside it in
                // the same folder and are reused if the dump is sent again.
                String logFile = CrashHandler.writeLogFile(context, rsFile.getName());
                String descriptionFile = CrashHandler.writeDescriptionFile(context, rsFile.getName());

                if (logFile == null || descriptionFile == null)
                    continue;

                String phone;
                // The contact sent is the account email when it is set, else its phone. When
                // AppUtils.hasEmailAndPhone is false, the placeholder -1 is sent.
                if (AppUtils.hasEmailAndPhone(context)) {
                    Account account = PreferenceStore2.getInstance(context).getAccount();
                    phone = !AppUtils.isNullOrEmpty(account.email) ? account.email : account.phone;
                } else {
                    phone = "-1";
                }
                // One uploader per dump, given the dump, its two helper files, the contact, the
                // stored user token and androidId.
                new CrashReportUploader(userToken, rsFile.getAbsolutePath(), logFile, descriptionFile, phone, PrivazoBaseApplication.androidId).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
