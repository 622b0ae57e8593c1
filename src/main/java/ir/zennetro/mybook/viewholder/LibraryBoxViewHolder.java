/*
 * Shows a horizontal strip of library books in a RecyclerView. The constructor injects the
 * container and loads a page of books from BookManager into a LibraryBoxBooksAdapter. It then
 * sizes the container and attaches a reversed horizontal layout manager and the adapter. rootView
 * must be set first, because loading the books takes its context from it.
 */
package ir.zennetro.mybook.viewholder;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.BookListAdapter;
import unnamed.BookManager;
import unnamed.BooksBoxAdapter;
import unnamed.LibraryBoxBooksAdapter;

public class LibraryBoxViewHolder extends BaseViewHolder {

    @InjectView(R.id.library_books_box_container)
    @Optional
    public RecyclerView libraryBooksBoxContainer;

    /**
     * Column count passed to the book query and the adapter. A value of 4 makes the container's
     * height the cover width; any other value makes it the cover height.
     */
    public int spanCount = 3;
    public BookListAdapter adapter;

    public View rootView;


    public LibraryBoxViewHolder(FragmentActivity activity, View rootView) {
        // This assignment must come before the adapter line, whose loadBooks call reads
        // rootView.getContext().
        this.rootView = rootView;
        ButterKnife.inject(this, rootView);
        adapter = new LibraryBoxBooksAdapter(this, activity, loadBooks(), spanCount, activity);
        applyContainerLayout();
        // The true argument reverses the layout, so in a left-to-right layout the items start from
        // the right edge.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true);

        libraryBooksBoxContainer.setLayoutManager(mLayoutManager);
        libraryBooksBoxContainer.setAdapter(adapter);

    }

    @Override
    public View getItemView() {
        return rootView;
    }

    public final List<BookWrapper> loadBooks() {

        List<BookWrapper> books;
        BookManager bookManager = BookManager.getInstance(rootView.getContext());

        // Requests page 0 with 20 items, passing spanCount, 1 and false. A null result is returned
        // unchanged.
        books = bookManager.getBookPage(0, 20, spanCount, 1, false);


        if (books != null)
            for (BookWrapper book : books) {
                book.getFileFormat(book.matchesFileFilter(2));
            }

        return books;
    }

    public final void applyContainerLayout() {

        LinearLayout.LayoutParams layoutParams;

        if (spanCount == 4) {
            // With spanCount at its initial 3, the else branch runs and the height is
            // BooksBoxAdapter.coverHeight.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BooksBoxAdapter.coverWidth);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BooksBoxAdapter.coverHeight);
        }

        libraryBooksBoxContainer.setLayoutParams(layoutParams);
    }


}
