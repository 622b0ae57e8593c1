/*
 * Links one Account to one BookWrapper as a Realm object, with an int state, a string label and a
 * sync date. The BookState accessors cross the field names: setState and getState use the field
 * id, setPage and getPage use the field state, the label is lastHighlightVersionNumber, and
 * lastOpened is syncDate. The constructor sets the label to an empty string, so it is never null
 * right after construction.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;

import unnamed.BookState;

public class AccountBook extends RealmObject implements Serializable, BookState {

    @DbField
    public int id;

    @DbField
    public int state;

    @DbField
    public String lastHighlightVersionNumber;

    @DbField
    public BookWrapper book;

    @DbField
    public Account account;
    @DbField
    public Date syncDate;

    @Override
    public Date getLastOpened() {
        return syncDate;
    }

    @Override
    public void setPage(int page) {
        this.state = page;
    }

    @Override
    public String getLabel() {
        return lastHighlightVersionNumber;
    }

    @Override
    public Account getAccount() {
        return account;
    }

    @Override
    public void setLastOpened(Date date) {
        this.syncDate = date;
    }

    @Override
    public void setAccount(Account account) {
        this.account = account;
    }

    public AccountBook() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        // The label starts as an empty string rather than null.
        setLabel("");
    }


    @Override
    public void setState(int state) {
        // setState writes the id field; the field named state is written through setPage.
        this.id = state;
    }

    @Override
    public void setLabel(String label) {
        this.lastHighlightVersionNumber = label;
    }

    @Override
    public void setBook(BookWrapper book) {
        this.book = book;
    }

    @Override
    public BookWrapper getBook() {
        return book;
    }

    @Override
    public int getState() {
        return id;
    }

    @Override
    public int getPage() {
        return state;
    }

    public boolean isFinished() {
        // Reads the field named state through getPage; the values 4 and 5 count as finished.
        return getPage() == 4 || getPage() == 5;
    }
}
