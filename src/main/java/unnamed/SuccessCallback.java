/*
 * Realm transaction success callback that ignores its BookManager argument and does nothing.
 */
package unnamed;

import io.realm.Realm;

public class SuccessCallback implements Realm.Transaction.OnSuccess {

	public SuccessCallback(BookManager bookManager) {
	}

	@Override
	public void onSuccess() {
	}
}
