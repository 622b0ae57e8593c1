/*
 * On long-click, opens a CloudOptionsDialogFragment for the book through the parent fragment's
 * child fragment manager. Returning true consumes the event, so no ordinary click follows.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookLongClickListener2 implements View.OnLongClickListener {
    public final Fragment parent;
    public final BookWrapper book;

    public BookLongClickListener2(Fragment settingsPresenter, BookWrapper book) {
        this.parent = settingsPresenter;
        this.book = book;
    }

    @Override
    public boolean onLongClick(View view) {
        CloudOptionsDialogFragment fragment = new CloudOptionsDialogFragment();
        // The dialog receives only the book id, not the wrapper.
        fragment.setBookId(book.id);
        fragment.show(parent.getChildFragmentManager(), "fojijasof");
        return true;
    }
}
