package unnamed;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;

public class NotificationIdCallback implements RequestCallbacks.TaskListenerHost {

    public final int notificationId;

    public NotificationIdCallback(BookActionManager bookActionManager, int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void execute(RequestCallbacks requestCallbacks) {
        RecordQuery query = MessageUtils.query(requestCallbacks, requestCallbacks, NotificationWrapper.class);
        Integer id = Integer.valueOf(notificationId);
        query.store.checkIfValid();
        query.equalTo("id", id);
        ((NotificationWrapper) query.findFirst()).deleteRecord();
    }
}
