/*
 * Each stored highlight field has a getter and a setter here, paired by name in no fixed order:
 * the covered span, color, note, state, owning account and book, and sync data.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import java.util.Date;

/**
 * Accessors of the stored BookHighlight fields (the shape of the model's Realm proxy interface).
 */
public interface RealmProxyInterface {

    int getChapterIndex();

    int getEndOffset();

    void setAccount(Account account);

    int getColorIndex();

    Account getAccount();

    void setId(int id);

    void setChangesCommitted(boolean changesCommitted);

    /**
     * A span runs from a long start atom id plus an int start offset to a long end atom id plus an
     * int end offset, with an int chapter index beside them.
     */
    long getStartAtomId();

    void setEndOffset(int endOffset);

    /**
     * Besides the int id, two String ids are kept: a server id and a local id.
     */
    String getServerId();

    long getEndAtomId();

    void setNote(String note);

    int getState();

    void setState(int state);

    String getLocalId();

    void setColorIndex(int colorIndex);

    void setCreationDate(Date creationDate);

    int getId();

    void setBook(BookWrapper book);

    void setServerId(String serverId);

    Date getCreationDate();

    void setChapterIndex(int chapterIndex);

    void setStartAtomId(long startAtomId);

    void setStartOffset(int startOffset);

    BookWrapper getBook();

    void setEndAtomId(long endAtomId);

    int getStartOffset();

    String getNote();

    /**
     * The boolean flag takes the is-prefix getter form.
     */
    boolean isChangesCommitted();

    void setLocalId(String localId);
}
