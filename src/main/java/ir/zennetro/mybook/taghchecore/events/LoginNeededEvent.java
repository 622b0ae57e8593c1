/*
 * Holds a needed flag that stays false unless the one-argument constructor sets it.
 */
package ir.zennetro.mybook.taghchecore.events;

public class LoginNeededEvent {
    public boolean needed = false;

    public LoginNeededEvent() {
    }

    public LoginNeededEvent(boolean needed) {
        this.needed = needed;
    }
}
