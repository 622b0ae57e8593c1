/*
 * Runnable that reports an async transaction's failure: with no error listener it throws a
 * RealmException wrapping the error, otherwise it passes the error to the listener, which must
 * also be a TransactionErrorHandler for the cast.
 */
package unnamed;

import io.realm.exceptions.RealmException;

public class TransactionErrorNotifier implements Runnable {
    public final AsyncTransactionTask transaction;
    public final Throwable error;

    public TransactionErrorNotifier(AsyncTransactionTask transaction, Throwable error) {
        this.transaction = transaction;
        this.error = error;
    }

    @Override
    public void run() {
        DbSession.TaskListenerHost.Listener onError = this.transaction.onErrorListener;
        if (onError == null) {
            throw new RealmException("Async transaction failed", this.error);
        }
        ((TransactionErrorHandler) onError).onError(this.error);
    }
}
