/*
 * Holds a book id that callers assign directly, since no constructor sets it.
 */
package ir.zennetro.mybook.taghchecore.events;

public class PullBookHighlightsEvent {
    public int bookId;
}
