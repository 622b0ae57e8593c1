/*
 * Lazily creates one shared manager that owns trackers for charging, battery level, network and
 * storage, all built from the application context.
 */
package unnamed;

import android.content.Context;

public class DataStoreManager {

    public static DataStoreManager instance = null;
    public ChargingTracker chargingTracker;
    public BatteryLevelTracker batteryLevelTracker;
    public NetworkTracker networkTracker;
    public StorageTracker storageTracker;

    public DataStoreManager(Context context) {
        // The application context keeps the shared instance from holding on to an activity.
        Context appContext = context.getApplicationContext();
        this.chargingTracker = new ChargingTracker(appContext);
        this.batteryLevelTracker = new BatteryLevelTracker(appContext);
        this.networkTracker = new NetworkTracker(appContext);
        this.storageTracker = new StorageTracker(appContext);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their context.
     */
    public static synchronized DataStoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataStoreManager(context);
        }
        return instance;
    }

}
