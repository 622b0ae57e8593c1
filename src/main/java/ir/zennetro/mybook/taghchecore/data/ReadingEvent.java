/*
 * Records one reading session as a Realm object and seals it with a signature. ReadingEventBuilder
 * opens a session by fixing account, book, opening position, file type, a random local id and the
 * current time. close ends it by stamping the closing time, position and read time, then signing a
 * dot-joined string of all those values; finish only delegates to close. The ReadingEventInterface
 * getters and setters touch fields directly, so changing a signed field after close leaves sign
 * stale until close runs again.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import unnamed.AppUtils;
import unnamed.ReadingEventInterface;

public class ReadingEvent extends RealmObject implements Serializable ,ReadingEventInterface {

    /**
     * No-argument constructor for Realm. It leaves localId and openedTime null, so close would
     * throw on getOpenedTime().toString() unless setOpenedTime was called first.
     */
    public ReadingEvent(){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @DbField
    public int id;
    @DbField
    public String localId;
    @DbField
    public int bookId;
    @DbField
    public Date openedTime;
    @DbField
    public String openedPosition;
    @DbField
    public Date closedTime;
    @DbField
    public String closedPosition;
    @DbField
    public int fileType;
    @DbField
    public int accountId;
    @DbField
    public String readTimeSec;
    @DbField
    public String sign;

    /**
     * The proxy context is injected first, as in the no-argument constructor, and then the
     * builder's values are copied in. id and sign stay unset until setId and close are called.
     */
    public ReadingEvent(ReadingEventBuilder builder){
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        int accountId = builder.accountId;
        int bId = builder.bookId;
        String position = builder.openedPosition;
        int type = builder.fileType;

        // A fresh random UUID string, 36 characters in its standard form, becomes localId. Two
        // events built from identical builder values therefore still differ.
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();

        setLocalId(uuidStr);
        setAccountId(accountId);
        setBookId(bId);
        setOpenedTime(new Date());
        setOpenedPosition(position);
        setFileType(type);
    }

    @Override
    public int getBookId() {
        return bookId;
    }

    @Override
    public void setClosedPosition(String value){
        this.closedPosition = value;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public Date getOpenedTime() {
        return openedTime;
    }

    @Override
    public Date getClosedTime() {
        return closedTime;
    }

    @Override
    public int getAccountId() {
        return accountId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int value) {
        this.id = value;
    }

    @Override
    public void setLocalId(String value) {
        this.localId = value;
    }

    @Override
    public void setClosedTime(Date value) {
        this.closedTime = value;
    }

    @Override
    public void setOpenedTime(Date value) {
        this.openedTime = value;
    }

    @Override
    public String getReadTimeSec() {
        return readTimeSec;
    }

    @Override
    public void setOpenedPosition(String value) {
        this.openedPosition = value;
    }

    @Override
    public String getLocalId(){
        return localId;
    }

    @Override
    public String getClosedPosition() {
        return closedPosition;
    }

    @Override
    public void setBookId(int value) {
        this.bookId = value;
    }

    @Override
    public void setSign(String value) {
        this.sign = value;
    }

    @Override
    public void setFileType(int value) {
        this.fileType = value;
    }

    @Override
    public void setAccountId(int value) {
        this.accountId = value;
    }

    @Override
    public void setReadTimeSec(String value) {
        this.readTimeSec = value;
    }

    @Override
    public String getOpenedPosition(){
        return openedPosition;
    }

    @Override
    public int getFileType() {
        return fileType;
    }

    public void finish(String closePos, long readTime) {
        close(closePos, readTime);
    }

    /**
     * The closing fields must be set before the signed string is built, because it reads them back
     * through the getters. Values are joined with "." in this order: localId, openedTime,
     * closedTime, openedPosition, closedPosition, readTimeSec, fileType, accountId, bookId.
     * Date.toString depends on the default time zone, and a null position appears as the text
     * null. For readTime 90, readTimeSec becomes "90". Calling close again replaces closedTime and
     * re-signs.
     */
    public void close(String closePos,long readTime){
        setClosedTime(new Date());
        setClosedPosition(closePos);
        setReadTimeSec(String.valueOf(readTime));
        String data = getLocalId()+"."+getOpenedTime().toString()+"."+getClosedTime().toString()
                +"."+getOpenedPosition()+"."+getClosedPosition()+"."+getReadTimeSec()+"."+
                String.valueOf(getFileType()) +"."+getAccountId()+"."+getBookId();
        String signData= AppUtils.signData(data);
        setSign(signData);
    }


    /**
     * Mutable builder whose constructor takes account and book. Opened position and file type are
     * optional and stay null and 0 if not given. Each with-method returns the same builder for
     * chaining.
     */
    public static class ReadingEventBuilder{
        public int accountId;
        public int bookId;
        public String openedPosition;
        public int fileType;

        public ReadingEventBuilder(int accountId,int bookId){
            this.accountId = accountId;
            this.bookId = bookId;
        }

        public ReadingEventBuilder withOpenedPosition(String value){
            this.openedPosition = value;
            return this;
        }

        public ReadingEventBuilder withFileType(int value){
            this.fileType = value;
            return this;
        }

        public ReadingEvent build(){
            return new ReadingEvent(this);
        }


    }

}
