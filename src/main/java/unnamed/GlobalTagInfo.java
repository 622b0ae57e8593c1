package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * Accessors of the stored GlobalTag fields (the shape of the model's Realm proxy interface).
 */
public interface GlobalTagInfo {

    String getTag();

    void setTag(String tag);

    int getTagID();

    int getId();

    void setId(int id);

    void setBook(BookWrapper book);

    BookWrapper getBook();

    void setType(int type);

    int getType();

    void setTagID(int tagID);
}
