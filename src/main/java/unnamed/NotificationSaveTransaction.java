/*
 * Realm transaction that inserts or updates a notification. It looks for a stored
 * NotificationWrapper with the same id and keeps that id when one exists. Otherwise it assigns
 * RealmUtil.nextId of the current maximum id. It then serializes the banner data and writes the
 * wrapper.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.RealmUtil;

public class NotificationSaveTransaction implements Realm.Transaction {
    public final NotificationWrapper wrapper;

    public NotificationSaveTransaction(BookManager bookManager, NotificationWrapper notificationWrapper) {
        this.wrapper = notificationWrapper;
    }

    @Override
    public void execute(Realm dbSession) {
        RealmQuery query = dbSession.where(NotificationWrapper.class);

        Integer notificationId = this.wrapper.getId();
        query.realm.checkIfValid();
        query.equalTo("id", notificationId);

        NotificationWrapper existingNotification = (NotificationWrapper) query.findFirst();
        if (existingNotification != null) {
            this.wrapper.setId(existingNotification.getId());
        } else {
            dbSession.checkIfValid();
            RealmQuery notificationQuery = new RealmQuery<>(dbSession, NotificationWrapper.class);
            // With no stored match, the id comes from the largest existing id. For example, if the
            // maximum is 12, the wrapper gets whatever nextId returns for 12.
            this.wrapper.setId(RealmUtil.nextId(notificationQuery.max("id")));
        }

        // Serializing before the copy makes the written row include the banner data.
        this.wrapper.serializeBannerData();
        // copyToRealmOrUpdate replaces any row with the same primary key, so a matching stored
        // notification is overwritten.
        dbSession.copyToRealmOrUpdate(this.wrapper);
    }
}
