/*
 * Binds the RecyclerView that holds a LibraryBoxViewHolder's book box, looked up optionally by
 * resource id, and reset clears that field to null.
 */
package ir.zennetro.mybook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

public class LibraryBoxViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.LibraryBoxViewHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.library_books_box_container);
        target.libraryBooksBoxContainer = (RecyclerView) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.LibraryBoxViewHolder target) {
        target.libraryBooksBoxContainer = null;
    }
}
