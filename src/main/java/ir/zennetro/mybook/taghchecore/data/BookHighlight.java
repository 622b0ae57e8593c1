/*
 * Stores a reader's highlight as a Realm object: a span from (startAtomId, startOffset) to
 * (endAtomId, endOffset) within one chapter, plus a colour index, a note and an owner. Both
 * constructors start the highlight with an empty server id, isChangesCommitted false and state 0,
 * so a new highlight counts as not yet taken by the server. hasServerId treats a blank id as
 * absent, and setSynced and deleteLocally are thin wrappers over setChangesCommitted and
 * deleteFromRealm.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;

import unnamed.RealmProxyInterface;

public class BookHighlight extends RealmObject implements Serializable, RealmProxyInterface {

    /**
     * Local key; neither constructor sets it, so callers must assign it before saving.
     */
    @DbField
    public int id;

    @DbField
    public Account account;

    @DbField
    public BookWrapper book;

    @ServerField
    @DbField
    public Date creationDate;

    @DbField
    @ServerField
    public int chapterIndex;

    @DbField
    @ServerField
    public long startAtomId;

    @DbField
    @ServerField
    public int startOffset;

    @DbField
    @ServerField
    public long endAtomId;

    @DbField
    @ServerField
    public int endOffset;

    @DbField
    @ServerField
    public int colorIndex;

    @DbField
    @ServerField
    public String note;

    /**
     * Starts as an empty string and stays that way until the server's id is stored.
     */
    @DbField
    @ServerField
    public String serverId;

    /**
     * No default is set, so it is null until a caller assigns it.
     */
    @DbField
    @ServerField
    public String localId;

    /**
     * Written both by setChangesCommitted and by setSynced.
     */
    @DbField
    public boolean isChangesCommitted;

    /**
     * Defaults to 0 in both constructors.
     */
    @DbField
    public int state;

    public BookHighlight() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        setServerId("");
        setChangesCommitted(false);
        setState(0);
    }

    public boolean hasServerId(){
        // False for null, empty or whitespace-only ids, so "  " counts as no server id.
        return (getServerId() != null && !getServerId().trim().equals(""));
    }

    /** false marks a change the server has not taken yet (see HighlightPushWorker). */
    public void setSynced(boolean synced) {
        setChangesCommitted(synced);
    }

    /** Deletes a highlight the server never had; call inside a write transaction. */
    public void deleteLocally() {
        deleteFromRealm();
    }

    /**
     * Applies the same sync defaults as the no-argument constructor, then the span. The colour
     * index stays 0, and the note, creation date, account and book stay unset.
     */
    public BookHighlight(int chapterIndex, long startAtomId, int startOffset, long endAtomId, int endOffset) {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        this.setServerId("");
        this.setChangesCommitted(false);
        this.setState(0);
        this.setChapterIndex(chapterIndex);
        this.setStartAtomId(startAtomId);
        this.setStartOffset(startOffset);
        this.setEndAtomId(endAtomId);
        this.setEndOffset(endOffset);
    }

    @Override
    public int getChapterIndex() {
        return chapterIndex;
    }

    @Override
    public int getEndOffset() {
        return endOffset;
    }

    @Override
    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public int getColorIndex() {
        return colorIndex;
    }

    @Override
    public Account getAccount() {
        return account;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setChangesCommitted(boolean changesCommitted) {
        isChangesCommitted = changesCommitted;
    }

    @Override
    public long getStartAtomId() {
        return startAtomId;
    }

    @Override
    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public long getEndAtomId() {
        return endAtomId;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setBook(BookWrapper book) {
        this.book = book;
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    @Override
    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void setStartAtomId(long startAtomId) {
        this.startAtomId = startAtomId;
    }

    @Override
    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    @Override
    public BookWrapper getBook() {
        return book;
    }

    @Override
    public void setEndAtomId(long endAtomId) {
        this.endAtomId = endAtomId;
    }

    @Override
    public int getStartOffset() {
        return startOffset;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public boolean isChangesCommitted() {
        return isChangesCommitted;
    }

    @Override
    public void setLocalId(String localId) {
        this.localId = localId;
    }


}
