/*
 * Stores the signed-in user's account as a Realm object that is also sent to and from the server.
 * Several ReaderStateListener methods are reused as accessors for unrelated fields: position is
 * id, font size and page count are credit, title is profileImageUri, and last read time is
 * lastLibraryVersion. An id of -1 marks an account without an id, such as the empty or logged-out
 * one. The full constructor maps a null id to -1 and a null credit to 0.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import unnamed.AppUtils;
import unnamed.ReaderStateListener;

public class Account extends RealmObject implements Serializable, ReaderStateListener {
    @ServerField
    public String email;
    @ServerField
    public String phone;
    @ServerField
    public String nickname;
    @ServerField
    public boolean isVerified;
    @ServerField
    public boolean hasNickname;
    @ServerField
    public int newsletterUnreadCount;
    @ServerField
    public long subscriptionRemainingTime;
    @DbField
    @ServerField
    public String profileImageUri;

    public Account(Integer id, String email, String phone, String nickname,
                   Integer credit, String profileImageUri, long lastLibraryVersion
            , boolean isVerified, int newsletterUnreadCount, long subscriptionRemainingTime,
                   boolean hasNickname) {
        // Runs before the setter calls below, so a Realm proxy has its object context when they
        // execute.
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        // A null id becomes the -1 sentinel that hasId checks.
        setPosition(id == null ? -1 : id);
        this.email = email;
        this.phone = phone;
        this.nickname = nickname;
        // Credit is written through setFontSize; a null credit becomes 0.
        setFontSize(credit == null ? 0 : credit);
        // The profile image URI is written through setTitle.
        setTitle(profileImageUri);
        // The library version is written through setLastReadTime.
        setLastReadTime(lastLibraryVersion);
        this.isVerified = isVerified;
        this.newsletterUnreadCount = newsletterUnreadCount;
        this.subscriptionRemainingTime = subscriptionRemainingTime;
        this.hasNickname = hasNickname;
    }

    public static Account createEmpty() {
        // Id -1 makes hasId() false; every string is empty and every number or flag is zero or
        // false.
        return new Account(-1, "", "", "", 0, "", 0, false, 0, 0, false);
    }

    public String getEmailOrPhone(){
        // Email wins when set; otherwise phone is returned even if it is null or empty too.
        if(!AppUtils.isNullOrEmpty(email)){
            return email;
        }else
            return phone;
    }

    /**
     * False only for the -1 sentinel, so an id of 0 still counts as present.
     */
    public boolean hasId() {
        return !(getPosition() == -1);
    }

    public Account() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    @Override
    public int getPageCount() {
        // Returns credit, not a page count.
        return credit;
    }

    @Override
    public String getTitle() {
        return profileImageUri;
    }

    @Override
    public void setPosition(int position) {
        this.id = position;
    }

    @DbField
    @ServerField
    public int credit;

    @DbField
    @ServerField
    public long lastLibraryVersion;

    @Override
    public long getLastReadTime() {
        return lastLibraryVersion;
    }

    @Override
    public void setLastReadTime(long date) {
        this.lastLibraryVersion = date;
    }

    @DbField
    @ServerField
    public int id;

    @Override
    public void setTitle(String title) {
        this.profileImageUri = title;
    }

    @Override
    public void setFontSize(int fontSize) {
        this.credit = fontSize;
    }

    @Override
    public int getPosition() {
        return id;
    }

    /**
     * getId, getUserId and getPosition all return the same id field.
     */
    public int getId() {
        return id;
    }

    public int getUserId() {
        return id;
    }

    /**
     * getLibraryVersion, getLbVersion and getLastReadTime all return lastLibraryVersion.
     */
    public long getLibraryVersion() {
        return lastLibraryVersion;
    }

    public long getLbVersion() {
        return lastLibraryVersion;
    }

    /** The logged-out account (see createEmpty). */
    public static Account createDefault() {
        return createEmpty();
    }
}
