/*
 * Carries one user id, set by the constructor and exposed by a getter.
 */
package ir.zennetro.mybook.taghchecore.events;

public class LoggedOutEvent {
    public int userId;

    public LoggedOutEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
