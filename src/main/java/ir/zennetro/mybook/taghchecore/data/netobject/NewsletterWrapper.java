package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * One newsletter of GET /newsletter (the newsletter service, which no screen calls yet, so no
 * field of it is read).
 */
public class NewsletterWrapper {
}
