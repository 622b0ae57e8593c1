package unnamed;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;
import ir.zennetro.mybook.taghchecore.data.RealmUtil;

public class NotificationSaveTransaction implements DbSession.TaskListenerHost {
    public final NotificationWrapper wrapper;

    public NotificationSaveTransaction(BookManager bookManager, NotificationWrapper notificationWrapper) {
        this.wrapper = notificationWrapper;
    }

    @Override
    public void execute(DbSession dbSession) {
        DbQuery query = StringUtils.query(dbSession, dbSession, NotificationWrapper.class);

        Integer notificationId = this.wrapper.getId();
        query.session.ensureOpen();
        query.equalTo("id", notificationId);

        NotificationWrapper existingNotification = (NotificationWrapper) query.findFirst();
        if (existingNotification != null) {
            this.wrapper.setId(existingNotification.getId());
        } else {
            dbSession.ensureOpen();
            DbQuery notificationQuery = new DbQuery<>(dbSession, NotificationWrapper.class);
            this.wrapper.setId(RealmUtil.nextId(notificationQuery.max("id")));
        }

        this.wrapper.serializeBannerData();
        dbSession.save(this.wrapper);
    }
}
