/*
 * Holds a page of quote comments with a flag for more pages and a last ID string.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteCommentWrapper;

import java.util.List;

public class QuoteCommentsListResponse {
    public List<QuoteCommentWrapper> comments;
    public boolean hasMore;
    public String lastId;
}
