/*
 * Holds a partial wake lock (level 1) and a Wi-Fi lock (mode 1) together so work can continue
 * while the screen is off. Errors in either step are printed and swallowed.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.os.PowerManager;

public class LockManager {
    public static final String LOCK_TAG = Logger.prefixTag("HardwareResourcesLock");
    public WifiManager.WifiLock wifiLock = null;
    public PowerManager.WakeLock wakeLock = null;

    public void acquire() {
        try {
            PowerManager.WakeLock wakeLock = this.wakeLock;
            WifiManager.WifiLock wifiLock = this.wifiLock;
            // Each call creates new locks and overwrites the fields, so every acquire should be
            // paired with a release.
            this.wakeLock = ((PowerManager) AppContextHolder.context.getSystemService("power")).newWakeLock(1, "sampleapp:NeneWakeLock");
            this.wakeLock.acquire();
            this.wifiLock = ((WifiManager) AppContextHolder.context.getApplicationContext().getSystemService("wifi")).createWifiLock(1, "sampleapp:NeneWifiLock");
            this.wifiLock.acquire();
            String str = LOCK_TAG;
        } catch (Exception e) {
            e.printStackTrace();
            String str3 = "EXCEPTION in locking: " + Logger.describeThrowable(e);
        }
    }

    public void release() {
        try {
            WifiManager.WifiLock wifiLock = this.wifiLock;
            PowerManager.WakeLock wakeLock = this.wakeLock;
            // isHeld is checked first because the locks may have been released already. If acquire
            // never ran, the null field raises an exception, which the catch prints.
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
            this.wakeLock = null;
            if (this.wifiLock.isHeld()) {
                this.wifiLock.release();
            }
            this.wifiLock = null;
            String str = LOCK_TAG;
        } catch (Exception e) {
            e.printStackTrace();
            String str3 = "EXCEPTION in unlocking: " + Logger.describeThrowable(e);
        }
    }
}
