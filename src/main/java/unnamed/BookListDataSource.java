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
    public List<BookWrapper> nextPage() {
        List<BookWrapper> result;
        if (CategoryBookListFragment.isPageAudio(this.owner)) {
            result = BookManager.getInstance(CategoryBookListFragment.getActivity(this.owner)).getBooksByFilter(this.offset, CategoryBookListFragment.getPageSize(this.owner), CategoryBookListFragment.getSortField(this.owner).key, CategoryBookListFragment.getSortField(this.owner).direction);
        } else {
            result = BookManager.getInstance(CategoryBookListFragment.getContextActivity(this.owner)).getBookPage(this.offset, CategoryBookListFragment.getPageSize(this.owner), 7, CategoryBookListFragment.getSortField(this.owner).key, CategoryBookListFragment.getSortField(this.owner).direction);
        }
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
