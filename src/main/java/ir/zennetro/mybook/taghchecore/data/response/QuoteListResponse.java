/*
 * Holds a page of quotes with filter options, a flag for more pages and a last ID string.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteFilterWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

import java.util.List;

public class QuoteListResponse {
    public List<QuoteWrapper> quotes;

    public boolean hasMore;
    public String lastId;
    public QuoteFilterWrapper[] filters;
}
