/*
 * Carries a password string passed to the constructor in a public field.
 */
package ir.zennetro.mybook.taghchecore.events;

public class SetPasswordEvent {
    public String password;

    public SetPasswordEvent(String password) {
        this.password = password;
    }
}
