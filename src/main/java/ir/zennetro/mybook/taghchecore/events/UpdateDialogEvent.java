/*
 * Holds a title and a message; the constructor takes the title first, then the message.
 */
package ir.zennetro.mybook.taghchecore.events;

public class UpdateDialogEvent {
    public String message;
    public String title;

    public UpdateDialogEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
