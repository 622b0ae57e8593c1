/*
 * Models one downloadable file of a book as a Realm object: its type code, storage path, download
 * id, wrapped key and its list of bookmarks. addBookmark and removeBookmark each open and commit
 * their own transaction on the given Realm, and cancel it and return false on any exception.
 * fromBundle and toBundle pass the file between components as JSON under one bundle key, using
 * custom Gson serializers for BookFile and BookWrapper. The downloadId field also carries status
 * values, since updateDownloadId, setDownloadStatus and setDownloadItemId all write it. The type
 * predicates all test getType2().
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;

import android.os.Bundle;
import android.util.Base64;

import io.realm.exceptions.RealmException;

import ir.privazo.native_libs.epub_engine.Epub;

import java.io.File;
import java.io.Serializable;

import unnamed.AppUtils;
import unnamed.BookFileInfo;
import unnamed.BookFileSerializer;
import unnamed.BookWrapperSerializer;
import com.google.gson.GsonBuilder;

public class BookFile extends RealmObject implements Serializable, BookFileInfo {
    @DbField
    @ServerField
    public int id;

    @DbField
    @ServerField
    public BookWrapper book;

    @DbField
    @ServerField
    public int type;

    @ServerField
    @DbField
    public String title;

    @ServerField
    @DbField
    public RealmList<Bookmark> bookmarks;

    @ServerField
    @DbField
    public int size;

    @ServerField
    @DbField
    public long duration;

    @DbField
    @ServerField
    public int downloadId;

    @ServerField
    @DbField
    public String link;

    @ServerField
    @DbField
    public String storagePath;

    @ServerField
    @DbField
    public String wrappedKeyBase64;

    @DbField
    public int sequenceNo;

    public BookFile() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    /**
     * Sets only the download id, type, storage path and wrapped key; id, title, link, size and
     * bookmarks keep their defaults.
     */
    public BookFile(int downloadId, int type, String storagePath, String wrappedKeyBase64) {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        setDownloadId(downloadId);
        setType(type);
        setStoragePath(storagePath);
        setWrappedKeyBase64(wrappedKeyBase64);
    }

    public void updateDownloadId(int downloadId) {
        setDownloadId(downloadId);
    }

    // -4 marks a file whose download was removed (see BookWrapper.removeDownloads).
    public void setDownloadStatus(int status) {
        setDownloadId(status);
    }

    public void setDownloadItemId(int id) {
        setDownloadId(id);
    }

    /**
     * The session must not already be in a write transaction, because Realm does not allow nested
     * transactions. The new bookmark is created with a percentage of 0. The method returns true
     * only after the commit succeeds.
     */
    public boolean addBookmark(Realm session, int pageNo, String text) {
        try {
            session.beginTransaction();
            Bookmark newBm = new Bookmark(pageNo, 0, text, this);
            // The bookmark list is created on first use, so a file with no list can still take a
            // bookmark.
            if(getBookmarks()==null){
                setBookmarks(new RealmList<Bookmark>());
            }
            session.checkIfValid();
            // The new id is derived from the current maximum bookmark id across the whole Bookmark
            // table, not just this file's bookmarks.
            newBm.setId(RealmUtil.nextId(new RealmQuery<Bookmark>(session, Bookmark.class).max("id")));
            newBm.setFile(this);
            getBookmarks().add(newBm);
            // Both the bookmark and this file are copied into the Realm, so the new link is stored
            // even when this file was not yet managed.
            session.copyToRealm(newBm);
            session.copyToRealm(this);
            session.commitTransaction();
            return true;
        } catch (Exception e) {
            // Cancelling discards any partial writes from this attempt.
            session.cancelTransaction();
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeBookmark(Realm session, int pageNo) {
        try {
            session.beginTransaction();
            for (int i = 0; i < getBookmarks().size(); i++) {
                // Matches on pageNo, which Bookmark exposes through getPageCount.
                if (((Bookmark) getBookmarks().get(i)).getPageCount() == pageNo)
                    getBookmarks().deleteFromRealm(i);
            }
            session.commitTransaction();
            return true;
        } catch (Exception e) {
            session.cancelTransaction();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the JSON string that toBundle stored under the same key. Only RealmException is
     * caught, and a missing entry gives a null JSON string, which Gson turns into a null result.
     */
    public static BookFile fromBundle(Bundle bundle) {
        BookFile file = null;
        String bundledJson = (String) bundle.get("ir.zennetro.mybook.BOOK_FILE");
        try {
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapter(BookFile.class, new BookFileSerializer());
            gson.registerTypeAdapter(BookWrapper.class, new BookWrapperSerializer());
            file = gson.create().fromJson(bundledJson, BookFile.class);
        } catch (RealmException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Writes this file as JSON into the given bundle and returns that same bundle, so calls can be
     * chained.
     */
    public Bundle toBundle(Bundle bundle) {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(BookFile.class, new BookFileSerializer());
        gson.registerTypeAdapter(BookWrapper.class, new BookWrapperSerializer());
        String bundledJsonBookFile = gson.create().toJson(this);
        bundle.putSerializable("ir.zennetro.mybook.BOOK_FILE", bundledJsonBookFile);
        return bundle;
    }

    /**
     * The type predicates read the raw type code: 1 and 3, 2 and 4, 8, 9, and 8 or 9 form the
     * tested groups.
     */
    public boolean isTypeOneOrThree() {
        return getType2() == 3 || getType2() == 1;
    }

    public boolean isTypeTwoOrFour() {
        return getType2() == 4 || getType2() == 2;
    }

    public boolean isTypeNine() {
        return getType2() == 9;
    }

    public boolean isTypeEight() {
        return getType2() == 8;
    }

    public boolean isTypeEightOrNine() {
        return getType2() == 8 || getType2() == 9;
    }

    /**
     * The stored key string is first passed through Epub.encodeString, and the result is
     * Base64-decoded with the default flags; malformed Base64 makes Android's decoder throw
     * IllegalArgumentException.
     */
    public byte[] getDecodedWrappedKey(){
        String decodeBuffer = Epub.encodeString(getWrappedKeyBase64());
        return android.util.Base64.decode(decodeBuffer, 0);
    }

    /**
     * Must run inside a write transaction. The bookmarks are deleted before this object, because
     * the list cannot be read once the file itself is deleted.
     */
    public void clearBookmarks(){
        getBookmarks().deleteAllFromRealm();
        deleteFromRealm();
    }

    public void deleteStorageFile(){
        // Acts only when a storage path is set. The path is cleared even when the file was missing
        // or File.delete failed, since that result is not checked.
        if(!AppUtils.isNullOrEmpty(getStoragePath())){
            File f = new File(getStoragePath());
            if(f.exists()){
                f.delete();
            }
            setStoragePath(null);
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getWrappedKeyString() {
        return getWrappedKeyBase64();
    }

    @Override
    public int getDownloadId() {
        return downloadId;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public RealmList getBookmarks() {
        return bookmarks;
    }

    /**
     * getBook and getType only delegate to getBook2 and getType2.
     */
    public BookWrapper getBook() {
        return getBook2();
    }

    public int getType() {
        return getType2();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setBook(BookWrapper book) {
        this.book = book;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public BookWrapper getBook2() {
        return book;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setBookmarks(RealmList bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public String getWrappedKeyBase64() {
        return wrappedKeyBase64;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    @Override
    public String getStoragePath() {
        return storagePath;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public void setWrappedKeyBase64(String wrappedKeyBase64) {
        this.wrappedKeyBase64 = wrappedKeyBase64;
    }

    @Override
    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    @Override
    public int getType2() {
        return type;
    }

    @Override
    public int getSize() {
        return size;
    }
}
