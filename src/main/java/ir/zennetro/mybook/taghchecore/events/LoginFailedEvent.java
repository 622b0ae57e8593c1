/*
 * Carries a single message string supplied to the constructor.
 */
package ir.zennetro.mybook.taghchecore.events;

public class LoginFailedEvent {
    public String message;

    public LoginFailedEvent(String message) {
        this.message = message;
    }
}
