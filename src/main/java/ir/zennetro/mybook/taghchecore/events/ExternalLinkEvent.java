/*
 * Carries one url string, given to the constructor and read from the field.
 */
package ir.zennetro.mybook.taghchecore.events;

public class ExternalLinkEvent {
    public String url;

    public ExternalLinkEvent(String url) {
        this.url = url;
    }
}
