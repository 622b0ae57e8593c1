/*
 * Pages books for a CategoryBookListFragment. Each getItems call fetches the next page from
 * BookManager and advances offset by the number of books returned. reset starts again from the
 * first page.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.List;

public class BookListDataSource implements QuoteDataSource<BookWrapper> {
    public final CategoryBookListFragment owner;
    public int offset;

    public BookListDataSource(CategoryBookListFragment category) {
        this.owner = category;
        this.offset = 0;
    }

    @Override
    public List<BookWrapper> getItems() {
        List<BookWrapper> result;
        // The fragment's audio-book flag chooses getBooksByFilter. Otherwise getBookPage is called
        // with the extra argument 7. Both take the sort field and direction from the fragment's
        // sort state.
        if (CategoryBookListFragment.isShowingAudioBooks(this.owner)) {
            result = BookManager.getInstance(CategoryBookListFragment.getHostActivity(this.owner)).getBooksByFilter(this.offset, CategoryBookListFragment.getPageSize(this.owner), CategoryBookListFragment.getSortState(this.owner).sortField, CategoryBookListFragment.getSortState(this.owner).ascending);
        } else {
            result = BookManager.getInstance(CategoryBookListFragment.getOwnerActivity(this.owner)).getBookPage(this.offset, CategoryBookListFragment.getPageSize(this.owner), 7, CategoryBookListFragment.getSortState(this.owner).sortField, CategoryBookListFragment.getSortState(this.owner).ascending);
        }
        // The offset grows by what actually came back. For example, with page size 20, a full
        // first page moves it to 20, a short page of 5 moves it to 25, and an empty page leaves it
        // unchanged.
        this.offset += result.size();
        for (BookWrapper book : result) {
            book.getFileFormat(book.matchesFileFilter(2));
        }
        return result;
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
        this.offset = 0;
    }
}
