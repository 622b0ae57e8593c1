/*
 * Carries one message string supplied at construction.
 */
package ir.zennetro.mybook.taghchecore.events;

public class ShowDialogEvent {
    public String message;

    public ShowDialogEvent(String message) {
        this.message = message;
    }
}
