/*
 * Holds newsletter entries and an active flag, and extends no base response.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.NewsletterWrapper;

public class NewsletterResponse {
    public NewsletterWrapper[] data;
    public boolean isActive;
}
