/*
 * Serializable filter entry that pairs a numeric type and id with a tag string; BookMetaData
 * extends it with a title.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

public class FilterItemWrapper implements Serializable {
    public static final long serialVersionUID = 1600926191408437673L;

    public int type;
    public int id;
    public String tag;

    public FilterItemWrapper() {
    }

    public FilterItemWrapper(int type, int id, String tag) {
        this.type = type;
        this.id = id;
        this.tag = tag;
    }
}
