/*
 * Extends the library diff request with the last fetched notification id, a device wrapper and a
 * signature, taking the session as a string rather than from preferences.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;

public class KeepUpdateRequest extends LibDiffRequest {
    public long lastFetchedNotificationId;
    public DeviceWrapper device;
    public String signature;

    public KeepUpdateRequest(String session, DeviceWrapper dev, String sig, long notify,
                             long libVersionNumber) {
        super(session, libVersionNumber);
        this.lastFetchedNotificationId = notify;
        this.device = dev;
        this.signature = sig;
    }
}
