/*
 * Pairs a book id, zero unless assigned, with a HighlightPullResponse reference.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.response.HighlightPullResponse;

public class HighlightResponseHandledEvent {
    public int bookId = 0;
    public HighlightPullResponse response;
}
