/*
 * Declares getters and setters for reading position, title and last read time, plus a page count
 * getter and a font size setter.
 */
package unnamed;

public interface ReaderStateListener {
    long getLastReadTime();

    String getTitle();

    int getPosition();

    void setPosition(int position);

    void setLastReadTime(long currentTimeMillis);

    void setFontSize(int fontSize);

    int getPageCount();

    void setTitle(String title);
}
