/*
 * Loads the current account's library books from Realm one page at a time, sorted by the owner's
 * SortState, and returns detached copies. The offset field records how far paging has gone. Each
 * getItems call reads the owner's page size, returns the next slice and advances offset by that
 * slice's length. reset puts offset back to 0 for a fresh listing.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.ArrayList;
import java.util.List;

public class BookPageLoader implements QuoteDataSource<BookWrapper> {
    public final SettingsPresenter owner;
    public int offset;

    public BookPageLoader(SettingsPresenter refreshableFragment) {
        this.owner = refreshableFragment;
        this.offset = 0;
    }

    @Override
    public List<BookWrapper> getItems() {
        int offset = this.offset;
        int limit = SettingsPresenter.getPageSize(owner);
        BookManager bookActionManager = BookManager.getInstance(SettingsPresenter.getHostActivity(owner));
        Account account = PreferenceStore2.getInstance(bookActionManager.context).getAccount();
        // Without an account id there is nothing to load, so null is returned and offset stays
        // where it was.
        if (!account.hasId ())
            return null;
        Realm session = DatabaseConfig.getInstance (bookActionManager.context).openSession();
        List<BookWrapper> books;
        try {
            session.checkIfValid();
            RealmQuery<AccountBook> query = new RealmQuery<>(session, AccountBook.class);
            query.realm.checkIfValid();
            // Selects this account's book links whose state is 1, then collects their book ids for
            // the second query.
            query.equalTo ("account.id", account.getPosition ());
            query.realm.checkIfValid();
            query.equalTo ("state", Integer.valueOf(1));

            RealmResults<AccountBook> accountBooks = query.findAll();
            // No matching links gives an empty list, and offset stays unchanged.
            if (accountBooks.size() == 0)
                return new ArrayList<>();
            Long[] ids = new Long[accountBooks.size()];
            for(int i = 0; i < accountBooks.size(); i++)
                ids[i]= (long) accountBooks.get(i).getBook().getId();
            session.checkIfValid();
            RealmQuery<BookWrapper> bookQuery = new RealmQuery<>(session, BookWrapper.class);
            RealmResults<BookWrapper> queryFinal;

            bookQuery.in("id", ids);
            // Sort field 1 orders by last opened date, 3 by download date, and 2 or any other
            // value by title; the ascending flag picks the direction.
            if(SettingsPresenter.getSortState(owner).sortField == 1) {
                queryFinal = bookQuery.findAllSorted ("lastOpennedDate", SettingsPresenter.getSortState(owner).ascending ? Sort.ASCENDING : Sort.DESCENDING);
            }
            else if(SettingsPresenter.getSortState(owner).sortField == 2) {
                queryFinal = bookQuery.findAllSorted ("title", SettingsPresenter.getSortState(owner).ascending ? Sort.ASCENDING : Sort.DESCENDING);
            }
            else if(SettingsPresenter.getSortState(owner).sortField == 3) {
                queryFinal = bookQuery.findAllSorted ("downloadDate", SettingsPresenter.getSortState(owner).ascending ? Sort.ASCENDING : Sort.DESCENDING);
            }
            else {
                queryFinal = bookQuery.findAllSorted ("title", SettingsPresenter.getSortState(owner).ascending ? Sort.ASCENDING : Sort.DESCENDING);
            }
            // Slices out the page and copies it out of Realm so it stays usable after close. With
            // offset 20, limit 20 and 35 results, items 20 to 34 are returned and offset becomes
            // 35.
            books = session.copyFromRealm(queryFinal.subList(offset, Math.min(limit + offset, queryFinal.size())));
        }
        finally {
            // Runs in finally, so the session is released on the early empty-list return and on
            // exceptions too.
            session.close();
        }

        if (books != null)
            this.offset += books.size();

        return books;
    }

    @Override
    public void reset() {
        this.offset = 0;
    }

    @Override
    public void release () {
    }
}
