package unnamed;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Accessors of the stored Subscription fields (the shape of the model's Realm proxy interface).
 */
public interface SubscriptionRealmInterface {

    int getId();

    void setId(int value);

    void setAccount(Account value);

    void setBook(BookWrapper value);

    BookWrapper getBook();

    void setActive(boolean value);

    Account getAccount();

    boolean isActive();
}
