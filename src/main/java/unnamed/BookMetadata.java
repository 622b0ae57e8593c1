package unnamed;

import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.GlobalTag;
import ir.zennetro.mybook.taghchecore.data.Subscription;

import io.realm.RealmList;

import java.util.Date;

/**
 * Read and write view of a book record. Getters and setters are not paired one to one: some
 * setters, such as setGenre, setFlags or setLocale, have no getter here, and some getters, such
 * as getAuthor and getAuthorsJson, look alike by name. Collections come back as RealmList of the
 * taghchecore data types. Implementations decide how any of these values are stored or validated.
 */
public interface BookMetadata {

    void setFileFilter(int index);

    void setGenre(String genre);

    int getCurrentPage();

    int getPageCount();

    void setPublisher(String publisher);

    String getAuthorsJson();

    void setDescription(String description);

    RealmList<BookFile> getBookFiles();

    void setAuthorsJson(String value);

    Date getAddedDate();

    RealmList<Subscription> getSubscriptions();

    RealmList<BookHighlight> getHighlights();

    float getScore();

    int getDownloadState();

    int getId();

    RealmList<GlobalTag> getTags();

    int getLayoutMode();

    int getNumberOfPages();

    RealmList<AccountBook> getAccountBooks();

    int getReadingMode();

    void setVolume(float volume);

    void setSyncState(int state);

    void setCoverPath(String coverPath);

    void setBookFiles(RealmList<BookFile> bookFiles);

    void setPrice(double price);

    void setScale(float scale);

    String getCoverUri();

    void setTimestamp(long timestamp);

    void setLocale(String locale);

    void setTags(RealmList<GlobalTag> tags);

    void setLayoutMode(int mode);

    void setExpiryDate(Date expiryDate);

    void setSubscriptions(RealmList<Subscription> subscriptions);

    void setDownloaded(boolean downloaded);

    void setDownloadedDate(Date value);

    void setHighlights(RealmList<BookHighlight> highlights);

    String getAuthor();

    String getDescription();

    void setAccountBooks(RealmList<AccountBook> accountBooks);

    boolean isFavorite();

    void setSortIndex(int index);

    long getLastModified();

    void setFlags(int flags);

    String getPublisher();

    String getRatesJson();

    int getPublisherID();

    void setPageCount(int pageCount);

    void setRatesJson(String value);

    void setEpubLastReadPage(String value);

    float getRating();

    void setReadingProgress(int progress);

    int getDisplayOrder();

    void setTitle(String title);

    String getEtag();

    int getColorIndex();

    String getFontFamily();

    double getPrice();

    void setDisplayOrder(int order);

    String getTitle();

    void setColorIndex(int value);

    String getLanguage();

    Date getPublishDate();

    void setMaxDownloads(int maxDownloads);

    void setFileName(String fileName);
}
