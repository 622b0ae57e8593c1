/*
 * Lets a player view act as the bottom notification's Listener, and keeps only a reference to that
 * view.
 */
package unnamed;

import ir.zennetro.mybook.audioBook.BottomNotification;

public class BottomNotificationListener implements BottomNotification.Listener {
    public final PlayerView owner;

    public BottomNotificationListener(PlayerView owner) {
        this.owner = owner;
    }
}
