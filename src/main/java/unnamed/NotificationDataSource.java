package unnamed;

import ir.zennetro.mybook.fragments.MyNotificationsFragment;
import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;

import java.util.List;

/**
 * Pages of the stored notifications for MyNotificationsFragment, read from the local database
 * (the fragment enables background loading, so getItems runs off the main thread).
 */
public class NotificationDataSource implements QuoteDataSource<NotificationWrapper> {
    public static final int PAGE_SIZE = 20;

    public final MyNotificationsFragment fragment;
    public int offset = 0;

    public NotificationDataSource(MyNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<NotificationWrapper> getItems() {
        // Without an ACCOUNT_ID argument the notifications of the signed-in account are shown.
        int accountId = fragment.accountId != -1 ? fragment.accountId
                : PreferenceStore2.getInstance(fragment.activity).getAccount().id;
        List<NotificationWrapper> page = BookManager.getInstance(fragment.activity).getNotifications(accountId, offset, PAGE_SIZE);
        if (page != null)
            offset += page.size();
        return page;
    }

    @Override
    public void reset() {
        offset = 0;
    }
}
