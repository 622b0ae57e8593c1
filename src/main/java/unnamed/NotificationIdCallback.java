/*
 * Inside a Realm transaction, deletes the first NotificationWrapper whose id equals the stored
 * notification id. When no row matches, findFirst returns null and the delete call throws.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;

public class NotificationIdCallback implements Realm.Transaction {

    public final int notificationId;

    public NotificationIdCallback(BookManager bookActionManager, int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void execute(Realm requestCallbacks) {
        RealmQuery query = requestCallbacks.where(NotificationWrapper.class);
        Integer id = Integer.valueOf(notificationId);
        query.realm.checkIfValid();
        query.equalTo("id", id);
        ((NotificationWrapper) query.findFirst()).deleteFromRealm();
    }
}
