/*
 * Declares a contract for book records: paired getters and setters for rating, date, title, page
 * count, attached file and integer id.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookFile;

import java.util.Date;

public interface BookDetails {
    double getRating();
    Date getDate();
    String getTitle();
    int getPageCount();
    BookFile getFile();
    void setRating(double rating);
    void setDate(Date date);
    void setTitle(String title);
    void setPageCount(int pageCount);
    void setFile(BookFile file);
    int getId();
    void setId(int id);
}
