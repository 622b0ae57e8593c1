package unnamed;

import io.realm.Realm;

/**
 * Realm transaction success callback that, once the transaction commits, calls BookManager's
 * static fetchBookInfo with the stored manager.
 */
public class ReloadOnSuccessCallback implements Realm.Transaction.OnSuccess {
    public final BookManager host;

    public ReloadOnSuccessCallback(BookManager bookManager) {
        this.host = bookManager;
    }

    @Override
    public void onSuccess() {
        BookManager.fetchBookInfo(host);
    }

}
