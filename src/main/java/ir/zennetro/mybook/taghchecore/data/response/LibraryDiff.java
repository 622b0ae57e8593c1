/*
 * Describes library changes: archived book IDs, new books with their state values, and a long
 * version number.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class LibraryDiff {
    public int[] archivedBookIds;
    public boolean hasNewBooksInLibrary;
    public BookWrapper[] newBooksInLibrary;
    public int[] newBooksState;
    public long libraryVersionNumber;
}
