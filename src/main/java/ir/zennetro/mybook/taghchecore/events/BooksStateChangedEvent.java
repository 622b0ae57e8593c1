/*
 * Holds an array of book ids with enabled and notify flags, assigned directly.
 */
package ir.zennetro.mybook.taghchecore.events;

public class BooksStateChangedEvent {
    public Integer[] bookIds;
    public boolean enabled;
    public boolean notify;
}
