package unnamed;

import android.content.Context;

import net.hockeyapp.android.CrashManagerListener;

import ir.zennetro.mybook.core.MyBookApplication;

/**
 * Details for the report saved when the database cannot be opened at startup (before the app data
 * is cleared and the database opened again).
 */
public class StorageFailureCallback extends CrashManagerListener {
    public final Context context;

    public StorageFailureCallback(Context context) {
        this.context = context;
    }

    @Override
    public String getDescription() {
        return "Database open failed; app data cleared.\n"
                + CrashHandler.buildDescription(MyBookApplication.defaultVersion, MyBookApplication.initialized);
    }
}
