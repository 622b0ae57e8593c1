/*
 * Holds a url string and an external flag, both set in the constructor.
 */
package ir.zennetro.mybook.taghchecore.events;

public class LinkEvent {

    public String url;
    public boolean external = false;

    public LinkEvent(String url, boolean external) {
        this.url = url;
        this.external = external;
    }
}
