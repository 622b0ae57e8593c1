/*
 * Stores a tag attached to a book as a Realm object, with a type code, a tag id and the tag text.
 * Equality ignores id, tagID and book: two tags are equal when their text and type match. The
 * four-argument constructor sets everything except id.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import unnamed.GlobalTagInfo;

public class GlobalTag extends RealmObject implements Serializable, GlobalTagInfo {
    @DbField
    @ServerField
    public int id;

    @DbField
    @ServerField
    public int type;

    @DbField
    @ServerField
    public int tagID;

    @DbField
    @ServerField
    public String tag;

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a GlobalTag is never equal.
        if (obj instanceof GlobalTag) {
            // For example, two tags with text "a" and type 2 are equal even when their ids and
            // books differ.
            if (((GlobalTag) obj).getTag().equals(this.getTag()) && ((GlobalTag) obj).getType() == this.getType())
                return true;
            else
                return false;
        } else return false;
    }

    public GlobalTag() {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    /**
     * The id stays 0; the caller must set it before saving.
     */
    public GlobalTag(int type, int tagID, String tag, BookWrapper book) {
        if(this instanceof RealmObjectProxy){ ((RealmObjectProxy) this).realm$injectObjectContext(); }
        this.setType(type);
        this.setTagID(tagID);
        this.setTag(tag);
        this.setBook(book);
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getTagID() {
        return tagID;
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
    public BookWrapper getBook() {
        return book;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setTagID(int tagID) {
        this.tagID = tagID;
    }

    /**
     * The book link is declared after the methods but is stored and sent like the other fields.
     */
    @DbField
    @ServerField
    public BookWrapper book;
}
