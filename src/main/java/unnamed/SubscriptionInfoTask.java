/*
 * BooksBoxAdapter subclass built from an activity, a message resource id and a method name.
 * onDataChanged is empty, so data-change notifications have no effect.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import ir.zennetro.mybook.fragments.SubscriptionInfoFragment;

public class SubscriptionInfoTask extends BooksBoxAdapter {
	public SubscriptionInfoTask(SubscriptionInfoFragment fragment, FragmentActivity activity, int messageResId,
			String method) {
		super(activity, messageResId, method);

	}

	@Override
	public void onDataChanged() {

	}
}
