package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

/**
 * A filter chip of the quote search list; its id goes back as the filterId query of GET /quotes,
 * and selected marks the active one.
 */
public class QuoteFilterWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public String id;
    public String text;
    public boolean selected;
}
