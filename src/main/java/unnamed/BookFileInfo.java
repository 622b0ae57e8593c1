/*
 * Declares a get and a set method for each stored field of a book file. The interface only names
 * the calls, so each implementer provides storage and any value checks.
 */
package unnamed;

import io.realm.RealmList;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Accessors of the stored BookFile fields (the shape of the model's Realm proxy interface).
 */
public interface BookFileInfo {

    long getDuration();

    int getSequenceNo();

    int getDownloadId();

    String getLink();

    RealmList getBookmarks();

    int getId();

    void setId(int id);

    void setBook(BookWrapper book);

    void setTitle(String title);

    /**
     * The getters of the book and the type are named getBook2 and getType2, so implementers must
     * use those exact names.
     */
    BookWrapper getBook2();

    void setType(int type);

    void setBookmarks(RealmList bookmarks);

    String getWrappedKeyBase64();

    String getTitle();

    void setDuration(long duration);

    void setStoragePath(String storagePath);

    String getStoragePath();

    void setSize(int size);

    void setDownloadId(int downloadId);

    void setLink(String link);

    void setWrappedKeyBase64(String wrappedKeyBase64);

    void setSequenceNo(int sequenceNo);

    int getType2();

    int getSize();
}
