package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.List;

/**
 * Pages through the current account's library (BookManager filter 6: books the account holds and
 * has not archived or returned) in the owner's sort. The offset grows by each returned page.
 */
public class AccountLibraryLoader implements QuoteDataSource<BookWrapper> {
    public final BookOptionsHost owner;
    public int offset;

    public AccountLibraryLoader(BookOptionsHost owner) {
        this.owner = owner;
        this.offset = 0;
    }

    @Override
    public List<BookWrapper> getItems() {
        SortState sort = BookOptionsHost.sortFieldOf(owner);
        List<BookWrapper> result = BookManager.getInstance(BookOptionsHost.hostActivityOf(owner))
                .getBookPage(offset, BookOptionsHost.pageSizeOf(owner), 6, sort.sortField, sort.ascending);
        offset += result.size();
        return result;
    }

    @Override
    public void reset() {
        offset = 0;
    }

    @Override
    public void release() {
    }
}
