/*
 * Reading state for a book: title, page, chapter and book can be set and read, last access only
 * read and font size only set.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public interface BookReadingState {
    void setTitle(String s);

    String getTitle();

    int getLastAccess();

    void setPage(int n);

    int getPage();

    void setBook(BookWrapper bookWrapper);

    BookWrapper getBook();

    void setChapter(int n);

    int getChapter();

    void setFontSize(int n);
}
