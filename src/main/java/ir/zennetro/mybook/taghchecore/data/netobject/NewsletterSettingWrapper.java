package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * One newsletter setting (posted and returned by the newsletter service, which no screen calls
 * yet, so no field of it is read).
 */
public class NewsletterSettingWrapper {
}
