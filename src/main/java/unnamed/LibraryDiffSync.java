/*
 * Applies a server library diff for one account to the local Realm database inside a single
 * transaction. For each new book, it looks up the stored copy and may clear its disposable records
 * and files. It then creates or updates the account's record for the book and saves the book with
 * its global tags. Archived book ids are then handled according to which accounts still hold each
 * book. Finally, the diff's library version is stamped on the account.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.RealmUtil;
import ir.zennetro.mybook.taghchecore.data.response.LibraryDiff;
import ir.zennetro.mybook.taghchecore.events.BookSubscriptionDeletedEvent;

import java.util.ArrayList;
import java.util.Date;

// Synchronizes the diff of a library.
public class LibraryDiffSync implements Realm.Transaction {

	public final int accountId;
	public final LibraryDiff diff;
	
	public final BookManager repository;

	public LibraryDiffSync(BookManager repository, int accountId, LibraryDiff diff) {
		this.repository = repository;
		this.accountId = accountId;
		this.diff = diff;
	}

	@Override
	public void execute(Realm session) {
		String _TAG = BookManager.TAG;
		int nextId;
		AccountBook ab;
		// The account is loaded once and may be null. In that case, new records get a null account
		// and the version stamp at the end is skipped.
		RealmQuery accountQuery = session.where(Account.class);
		accountQuery.realm.checkIfValid();
		accountQuery.equalTo("id", Integer.valueOf(accountId));
		Account account = (Account) accountQuery.findFirst();
		RealmQuery abQuery;
		int bookState;

		session.checkIfValid();
		// The next id comes from the current maximum AccountBook id. It is incremented only when a
		// record is created, so each new record in this run gets a different value.
		nextId = RealmUtil.nextId(new RealmQuery<>(session, AccountBook.class).max("id"));

		if(diff.newBooksInLibrary != null) {
			for(int i = 0; i < diff.newBooksInLibrary.length; i++) {
				// A missing or short state array defaults the book to state 2. For example, three
				// books with states [1] get 1, 2, 2.
				if(diff.newBooksState != null && diff.newBooksState.length > i)
					bookState = diff.newBooksState[i];
				else
					bookState = 2;

				BookWrapper newBook = diff.newBooksInLibrary[i];
				_TAG = BookManager.TAG;
				StringBuilder b = new StringBuilder();
				b.append("bookId:");
				b.append(newBook.getId());
				b.append(", state:");
				b.append(bookState);
				b.toString();
				BookWrapper wrapper = BookManager.getBookWrapper(repository, session, newBook.getId());

				// This branch runs when hasAccountStatus4Or5 holds for this account and the diff
				// state is not 1. Listeners get a deletion event with both file paths. Then the
				// disposable records go, followed by the downloads for audio books or the
				// non-type-6 files otherwise.
				if (wrapper != null && wrapper.hasAccountStatus4Or5(accountId) && bookState != 1) {
					EventBus.getDefault().post(new BookSubscriptionDeletedEvent(wrapper.getId(), wrapper.getFilePath(false), wrapper.getFilePath(true)));
					wrapper.removeDisposableAccountBooks(accountId);
					if (wrapper.isAudioBook())
						wrapper.removeDownloads(BookManager.getContext(repository));
					else
						wrapper.removeNonType6Files();
				}

				// Looks up this account's record for the book whose state is neither 4 nor 5.
				// Records in those states are never reused here.
				abQuery = session.where(AccountBook.class);
				abQuery.realm.checkIfValid();
				abQuery.equalTo("account.id", Integer.valueOf(accountId));
				abQuery.realm.checkIfValid();
				abQuery.equalTo("book.id", Integer.valueOf(newBook.getId()));
				abQuery.not();
				abQuery.in("state", new Integer[]{4, 5});
				ab = (AccountBook) abQuery.findFirst();
				AccountBook createdAb = null;

				// A new record gets the next id through setState and the diff state through
				// setPage. An existing record only gets a fresh last-opened time and the new
				// state.
				if (ab == null) {
					createdAb = new AccountBook();
					createdAb.setState(nextId);
					createdAb.setAccount(account);
					createdAb.setLastOpened(new Date());
					createdAb.setPage(bookState);
					nextId++;
				} else {
					ab.setLastOpened(new Date());
					ab.setPage(bookState);
				}

				// An unknown book is saved from the diff object itself with fresh created and
				// updated times. A known book has the diff's fields copied over the stored copy.
				if (wrapper == null) {
					wrapper = newBook;
					wrapper.setCreatedAt(new Date());
					wrapper.setUpdatedAt(new Date());
				} else {
					wrapper.copyFrom(newBook);
				}

				// Only a newly created record is attached to the book before both are written.
				if (createdAb != null) {
					wrapper.addAccountBook(createdAb);
					session.copyToRealmOrUpdate(createdAb);
				} else {
					session.copyToRealmOrUpdate(ab);
				}

				wrapper.syncGlobalTags(session);
				session.copyToRealmOrUpdate(wrapper);

			}
		}

		if(diff.archivedBookIds != null) {
			for (int bookId2 : diff.archivedBookIds) {
				BookWrapper wrapper = BookManager.getBookWrapper(repository, session, bookId2);
				if (wrapper != null) {
					ArrayList<Account> notReturnedAccounts = wrapper.getAccountsNotReturned();
					ArrayList<Account> returnedAccounts = wrapper.getReturnedAccounts();
					// Accounts are matched by getPosition against accountId. onlyAccount means
					// this account is the sole one not returned. onlyLibrary means no account is
					// returned, or only this one.
					boolean onlyAccount = notReturnedAccounts.size() == 1 && notReturnedAccounts.get(0).getPosition() == accountId;
					boolean onlyLibrary = returnedAccounts.size() == 0 || (returnedAccounts.size() == 1 && returnedAccounts.get(0).getPosition() == accountId);
					// Files are removed only when there is no file filter and this account alone
					// holds the book. Otherwise, status 5 triggers the same clean-up as above. An
					// account without status 4 just loses its records for the book.
					if (!wrapper.hasFileFilter() && onlyAccount && onlyLibrary) {
						wrapper.removeAllFiles();
					} else if (wrapper.hasAccountStatus5(accountId)) {
						EventBus.getDefault().post(new BookSubscriptionDeletedEvent(wrapper.getId(), wrapper.getFilePath(false), wrapper.getFilePath(true)));
						wrapper.removeDisposableAccountBooks(accountId);
						if (wrapper.isAudioBook())
							wrapper.removeDownloads(BookManager.getContext(repository));
						else
							wrapper.removeNonType6Files();
					} else if (!wrapper.hasAccountStatus4(accountId)) {
						wrapper.removeAccountBooks(accountId);
					}
				}
			}
		}

		// Stamps the account with the diff's library version number through setLastReadTime.
		if (account != null) {
			account.setLastReadTime(diff.libraryVersionNumber);
		}
	}

}
