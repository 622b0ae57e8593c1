/*
 * Holds an array of book ids and a permanent flag, both assigned directly.
 */
package ir.zennetro.mybook.taghchecore.events;

public class BooksDeletedEvent {
    public Integer[] bookIds;
    public boolean permanent;
}
