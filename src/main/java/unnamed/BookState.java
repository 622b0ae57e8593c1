/*
 * Contract for a book's per-account record: its account, book, integer state, page, last-opened
 * date and string label, each with a setter and a getter.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.Date;

public interface BookState {
    void setAccount(Account account);

    void setBook(BookWrapper book);

    void setState(int state);

    int getState();

    void setPage(int page);

    int getPage();

    void setLastOpened(Date date);

    Date getLastOpened();

    Account getAccount();

    BookWrapper getBook();

    void setLabel(String type);

    String getLabel();
}
