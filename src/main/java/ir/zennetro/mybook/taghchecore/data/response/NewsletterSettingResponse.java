/*
 * Holds an array of newsletter settings, and extends no base response.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.NewsletterSettingWrapper;

public class NewsletterSettingResponse {
    public NewsletterSettingWrapper[] settings;
}
