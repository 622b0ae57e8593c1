/*
 * Deferred step that attaches the details fragment's presenter to its list view; since it changes
 * a view, it must run on the UI thread.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class SetAdapterRunnable implements Runnable {

    public final BookDetailsFragment fragment;

    public SetAdapterRunnable(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView
                .setAdapter(BookDetailsFragment.getPresenter(fragment));
    }
}
