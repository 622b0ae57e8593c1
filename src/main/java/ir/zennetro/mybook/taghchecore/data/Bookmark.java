/*
 * Stores a bookmark on a BookFile as a Realm object, with a page number, a percentage, a note text
 * and a creation date. The BookDetails accessors cross the field names: page count is pageNo,
 * rating is percentage, title is note, and date is creationDate. The full constructor stamps the
 * current time and links the file but leaves id at 0; BookFile.addBookmark assigns the id before
 * saving.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;

import unnamed.BookDetails;

public class Bookmark extends RealmObject implements Serializable, BookDetails {
    @DbField
    @ServerField
    public int id;

    @DbField
    @ServerField
    public Date creationDate;

    @ServerField
    @DbField
    public String note;

    @ServerField
    @DbField
    public double percentage;

    @ServerField
    @DbField
    public int pageNo;

    @DbField
    @ServerField
    public BookFile file;

    /**
     * The page goes through setPageCount, the percentage through setRating and the note through
     * setTitle.
     */
    public Bookmark(int pageNo, double percentage, String note, BookFile file) {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        this.setPageCount(pageNo);
        this.setRating(percentage);
        this.setTitle(note);
        // The creation date is the moment of construction, not a value from the caller.
        this.setDate(new Date());
        this.setFile(file);
    }

    public Bookmark() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    @Override
    public void setPageCount(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public double getRating() {
        return percentage;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setRating(double percentage) {
        this.percentage = percentage;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setFile(BookFile file) {
        this.file = file;
    }

    @Override
    public void setDate(Date date) {
        this.creationDate = date;
    }

    @Override
    public Date getDate() {
        return creationDate;
    }

    @Override
    public void setTitle(String title) {
        this.note = title;
    }

    @Override
    public String getTitle() {
        return note;
    }

    @Override
    public int getPageCount() {
        return pageNo;
    }

    @Override
    public BookFile getFile() {
        return file;
    }
}
