/*
 * Carries one item id, stored in itemId from the constructor argument.
 */
package ir.zennetro.mybook.taghchecore.events;

public class RefreshedEvent {
    public int itemId;

    public RefreshedEvent(int id) {
        this.itemId = id;
    }
}
