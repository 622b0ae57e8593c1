package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;

import java.util.List;

/**
 *  This request is used when an update check is required.
 *  caller sends a list of packages with this request to receive their results.
 */
public class CheckUpdateRequest extends GenericRequest {
    /**
     * The device description sent alongside the package list for the update check.
     */
    public DeviceWrapper device;
    public List<String> packageList;

    /**
     * The package list is stored by reference, not copied, so later changes by the caller show up
     * here.
     */
    public CheckUpdateRequest(Context cx, DeviceWrapper dev, List<String> pkg){
        super(cx);
        device = dev;
        packageList = pkg;
    }
}
