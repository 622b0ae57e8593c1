package unnamed;

import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.GlobalTag;
import ir.zennetro.mybook.taghchecore.data.Subscription;

import java.util.Date;

/**
 * Read and write view of a book record. Getters and setters are not paired one to one: some
 * setters, such as setGenre, setFontName or setLocale, have no getter here, and some getters, such
 * as getAuthor and getAuthorName, look alike by name. Collections come back as ItemList of the
 * taghchecore data types. Implementations decide how any of these values are stored or validated.
 */
public interface BookMetadata {

    void setDownloadProgress(int progress);

    void setGenre(String genre);

    int getCurrentPage();

    int getBookType();

    void setPublisher(String publisher);

    String getAuthorName();

    void setDescription(String description);

    ItemList<BookFile> getBookFiles();

    void setFontName(String fontName);

    Date getAddedDate();

    ItemList<Subscription> getSubscriptions();

    ItemList<BookHighlight> getHighlights();

    float getScore();

    int getDownloadState();

    int getId();

    ItemList<GlobalTag> getTags();

    int getVersion();

    int getSyncVersion();

    ItemList<AccountBook> getAccountBooks();

    int getReadingMode();

    void setVolume(float volume);

    void setSyncState(int state);

    void setCoverPath(String coverPath);

    void setBookFiles(ItemList<BookFile> bookFiles);

    void setPrice(double price);

    void setScale(float scale);

    String getCoverUri();

    void setTimestamp(long timestamp);

    void setLocale(String locale);

    void setTags(ItemList<GlobalTag> tags);

    void setLayoutMode(int mode);

    void setExpiryDate(Date expiryDate);

    void setSubscriptions(ItemList<Subscription> subscriptions);

    void setDownloaded(boolean downloaded);

    void setCreatedDate(Date createdDate);

    void setHighlights(ItemList<BookHighlight> highlights);

    String getAuthor();

    String getSummary();

    void setAccountBooks(ItemList<AccountBook> accountBooks);

    boolean isFavorite();

    void setSortIndex(int index);

    long getLastModified();

    void setFlags(int flags);

    String getPublisherName();

    String getIsbnCode();

    int getSortIndex();

    void setPageCount(int pageCount);

    void setIsbn(String isbn);

    void setSeries(String series);

    float getRating();

    void setReadingProgress(int progress);

    int getDisplayOrder();

    void setTitle(String title);

    String getEtag();

    int getColorIndex();

    String getFontFamily();

    double getPrice();

    void setDisplayOrder(int order);

    String getFilePath();

    void setSyncVersion(int version);

    String getLanguage();

    Date getPublishDate();

    void setMaxDownloads(int maxDownloads);

    void setFileName(String fileName);
}
