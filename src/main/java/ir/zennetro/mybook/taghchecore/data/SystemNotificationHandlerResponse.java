/*
 * Holds a handler result in three fields, each tagged with a bundle key: state starts at -1,
 * message at null and sessionSaved at false.
 */
package ir.zennetro.mybook.taghchecore.data;

import unnamed.BundleKey;

public class SystemNotificationHandlerResponse {

    @BundleKey("state")
    public int state = -1;
    @BundleKey("message")
    public String message = null;
    @BundleKey("sessionSaved")
    public boolean sessionSaved = false;
}
