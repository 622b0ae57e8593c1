/*
 * Holds one book both as a Realm record and as the object Gson fills from the server, with
 * @DbField marking what is stored and @ServerField what the server sends; authors and rates are
 * also kept as JSON text in authorsJSON and ratesJSON by syncGlobalTags, and loadAuthors and
 * getRates parse them back lazily. Two file lists coexist, the server's files list and the stored
 * fileRefs list, and most file queries choose one by which is non-null. The BookMetadata accessors
 * map onto fields of other names, so getCoverUri reads type and setPrice writes readPortion.
 * saveFile, addFiles, saveHighlight and saveTag each run their own Realm transaction and cancel it
 * on any exception, while the remove and sync methods call deleteFromRealm directly and so need a
 * write transaction the caller has opened. writeToBundle and fromBundle move the book as JSON
 * under one Bundle key.
 */
package ir.zennetro.mybook.taghchecore.data;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import android.content.Context;
import android.os.Bundle;

import ir.zennetro.mybook.taghchecore.data.netobject.AuthorWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.CategoryWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.RateWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsRemoved;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import unnamed.BookFileSerializer;
import unnamed.BookWrapperSerializer;
import unnamed.PageLocation;
import de.greenrobot.event.EventBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.BookManager;
import unnamed.BookDownloadManager;
import unnamed.DownloadTask;
import unnamed.PreferenceStore2;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.BookMetadata;

/**
 * Extends RealmObject so managed instances read and write through Realm, implements Serializable
 * so the whole object can be passed around, and implements BookMetadata, whose accessors are
 * overridden further down.
 */
public class BookWrapper extends RealmObject implements Serializable, BookMetadata {

    @DbField
    @ServerField
    public int id;  //BookId

    @DbField
    @ServerField
    public String title;

    @DbField
    @ServerField
    public String description;

    @ServerField
    public String newsItemCreationDate;

    /**
     * Only setDestination, getDestination and copyFrom touch this value; no other logic in the
     * class reads it.
     */
    @ServerField
    public int destination;

    @DbField
    @ServerField
    public String publisher;

    /**
     * Written by setFlags and read by getPublisherID and getPublisherId; syncGlobalTags pairs it
     * with publisher to build the type-3 tag.
     */
    @DbField
    @ServerField
    public int PublisherID;

    /**
     * Written by setScale and read by getScore; copyFrom carries it over through that pair.
     */
    @DbField
    @ServerField
    public float rating;

    /**
     * Written through setDownloaded and read by isFavorite and isRtl; the constructor sets it to
     * true.
     */
    @DbField
    @ServerField
    public boolean isRtl;

    /**
     * Stored by setSyncState and updateSyncState and read by getReadingMode, which getPriceValue
     * returns and getCurrentPrice uses outside restricted mode.
     */
    @DbField
    @ServerField
    public int price;

    /**
     * Backs getCoverUri and setLocale; the value "Audio" in any letter case makes isAudioBook
     * true.
     */
    @DbField
    @ServerField
    public String type;

    /**
     * Written by setMaxDownloads and read by getNumberOfPages.
     */
    @DbField
    @ServerField
    public int numberOfPages;

    /**
     * Backs the layout-mode pair setLayoutMode and getLayoutMode, as well as getDownloads.
     */
    @DbField
    @ServerField
    public int downloads;

    /**
     * Backs setPageCount and getPageCount as well as getPhysicalPrice.
     */
    @DbField
    @ServerField
    public int PhysicalPrice;

    /**
     * Written by setFileName and read by getLanguage and getIsbn.
     */
    @DbField
    @ServerField
    public String ISBN;

    /**
     * Written by setGenre and read by getFontFamily and getFirstPublishDate.
     */
    @DbField
    @ServerField
    public String firstPublishDate;

    /**
     * Written by setCoverPath and read by getAuthor.
     */
    @DbField
    @ServerField
    public String publishDate;

    /**
     * Written by setVolume and read by getRating, so getCurrencyPriceValue and, in restricted
     * mode, getCurrentPrice return it; copyFrom does not copy it.
     */
    @DbField
    @ServerField
    public float currencyPrice;

    /**
     * Copied by copyFrom and returned by getState; nothing here branches on it.
     */
    @ServerField
    public int state;


    /**
     * Not what getCoverUri returns, which reads type; only copyFrom copies this value.
     */
    @ServerField
    public String coverUri;

    /**
     * getBeforeOffPrice returns this in restricted mode and the integer beforeOffPrice otherwise.
     */
    @ServerField
    public float currencyBeforeOffPrice;

    /**
     * The server's file list. getStreamingFiles and getLocalDownloadedFiles read only this list,
     * while findFile and getDownloadedFiles read the stored fileRefs; when it is null,
     * hasPlayableFile, getFileKind, getSampleAudioFiles and getFiles fall back to the stored list.
     */
    @ServerField
    public ArrayList<BookFile> files;

    @ServerField
    public Physical physical;

    @ServerField
    public boolean subscriptionAvailable;

    @ServerField
    public String sticker;

    @ServerField
    public String recommendReason;

    @ServerField
    public String priceColor;

    @ServerField
    public String headerColor;

    @ServerField
    public String offText;

    @ServerField
    public int beforeOffPrice;

    /**
     * getCategoryTags turns these into type-4 tags when the list is non-null, and syncGlobalTags
     * stores them as such.
     */
    @ServerField
    public ArrayList<CategoryWrapper> categories;

    /**
     * getLabelTags prefers this list over stored type-2 tags whenever it is non-null, even when
     * empty.
     */
    @ServerField
    public ArrayList<GlobalTag> labels;

    @ServerField
    public String shareUri;

    @ServerField
    public String shareText;

    @ServerField
    public boolean isSubscribedToNewsletter;

    @ServerField
    public int newsletterId;

    /**
     * Filled lazily from ratesJSON by getRates; syncGlobalTags writes it out as JSON the first
     * time.
     */
    @ServerField
    public ArrayList<RateWrapper> rates;

    /**
     * Filled lazily from authorsJSON by loadAuthors and shared by reference in copyFrom.
     */
    @ServerField
    public ArrayList<AuthorWrapper> authors;

    /**
     * Set to false by the constructor and not read anywhere in this class.
     */
    @ServerField
    public boolean cloudBook;

    /**
     * Stored tags; syncGlobalTags keeps type 1 for authors, 2 for labels, 3 for the publisher and
     * 4 for categories.
     */
    @DbField
    public RealmList<GlobalTag> tagRefs;

    /**
     * Stored files; updateFileFlags derives presentFileFilter from this list after each add.
     */
    @DbField
    public RealmList<BookFile> fileRefs;

    /**
     * Account-book records whose page values drive the ownership tests: 3, 4 and 5 are tested
     * directly and hasActiveAccountBook excludes 1, 4 and 5.
     */
    @DbField
    public RealmList<AccountBook> bookOwners;

    @DbField
    public RealmList<Subscription> subscriptions;

    /**
     * Highlights, each pointing back to this book through setBook before it is added.
     */
    @DbField
    public RealmList<BookHighlight> highlights;


    /**
     * Set through setExpiryDate by touchLastOpened and saveFile and read by getPublishDate.
     */
    @DbField
    public Date lastOpennedDate;


    /**
     * Set to now by saveFile through setDownloadedDate and read by getAddedDate.
     */
    @DbField
    public Date downloadDate;


    /**
     * Position text returned by getEtag: setLastPosition writes "chapter:timestamp:minor", and a
     * non-empty value without a colon counts as the legacy form.
     */
    @DbField
    public String epubLastReadPage;


    /**
     * JSON text of rates, written once by syncGlobalTags when still null.
     */
    @DbField
    public String ratesJSON;

    /**
     * Filter value from updateFileFlags (0, 1, 2 or 4), read by getCurrentPage and tested by
     * matchesFileFilter and canRead.
     */
    @DbField
    public int presentFileFilter;

    /**
     * Read and written as displayOrder; getUnreadSize counts files whose sequence number is at or
     * above it.
     */
    @DbField
    public int lastAudioFileIndex;

    /**
     * Written by setReadingProgress, setProgress and setFieldValue index 1, and read by
     * getDownloadState.
     */
    @DbField
    public int lastReadPage;

    /**
     * Read and written as colorIndex; setFieldValue index 8 sets it from the second number.
     */
    @DbField
    public int lastAudioFilePosition;

    /**
     * Accumulated read time, read by getLastModified and increased by addReadTime(long).
     */
    @DbField
    public long readTimeSec;

    /**
     * Fraction read, kept in 0..1 by setProgress and read back through getPrice.
     */
    @DbField
    public double readPortion;

    /**
     * JSON text of authors, written once by syncGlobalTags and parsed by loadAuthors.
     */
    @DbField
    public String authorsJSON;

    /**
     * Sets the defaults through the interface setters: isRtl true, readTimeSec 0, readPortion 0.0,
     * lastReadPage 0, lastAudioFileIndex 0 and lastAudioFilePosition 0, so each freshly built
     * instance starts from these values.
     */
    public BookWrapper() {
        setDownloaded(true);
        setTimestamp(0L);
        setPrice(0.0);
        setReadingProgress(0);
        setDisplayOrder(0);
        setColorIndex(0);
        cloudBook = false;
    }

    /**
     * Audio books are readable only while no stored file passes isTypeEightOrNine. For other books
     * the filter must be exactly 2, since matchesFileFilter(1) holds only for filter 1 and
     * matchesFileFilter(2) only for filter 2; filter 2 gives true, filters 1 and 4 give false.
     */
    public boolean canRead() {
        if (isAudioBook())
            return !hasDownloadedFile();
        return !matchesFileFilter(1) && matchesFileFilter(2);
    }

    /**
     * An exact match with presentFileFilter wins; type 3 accepts any non-zero filter and type 5
     * any non-zero filter except 4, and every other type needs the exact match. With filter 4,
     * type 3 gives true and type 5 false; with filter 0 only type 0 gives true.
     */
    public boolean matchesFileFilter(int type) {
        if (getCurrentPage() == type)
            return true;
        if (3 == type)
            return getCurrentPage() != 0;
        if (5 == type)
            return getCurrentPage() != 0 && getCurrentPage() != 4;
        return false;
    }

    /**
     * Scans only the stored fileRefs; hasDownloadedLocalFile runs the same test on the server
     * files list.
     */
    public boolean hasDownloadedFile() {
        if (getBookFiles() == null)
            return false;
        for (BookFile file : getBookFiles()) {
            if (file.isTypeEightOrNine())
                return true;
        }
        return false;
    }

    public boolean hasDownloadedLocalFile() {
        if (files == null)
            return false;
        for (BookFile file : files) {
            if (file.isTypeEightOrNine())
                return true;
        }
        return false;
    }

    /**
     * Without a server list this defers to findFile(true), which searches stored files with
     * isTypeTwoOrFour; with one it looks for type 2, 4 or 9 directly and ignores stored files.
     */
    public boolean hasPlayableFile() {
        if (files == null)
            return findFile(true) != null;
        for (BookFile file : files) {
            if (file.getType2() == 4 || file.getType2() == 2
                    || file.getType2() == 9)
                return true;
        }
        return false;
    }


    /**
     * Nested server record held in the physical field; copyFrom copies the reference.
     */
    public static class Physical implements Serializable{
        @ServerField
        public String title;
        @ServerField
        public String url;
        @ServerField
        public boolean isExternal;
        @ServerField
        public int price;
        @ServerField
        public String imageUri;
    }

    /**
     * Returns presentFileFilter, the value updateFileFlags derives from the stored files.
     */
    @Override
    public int getCurrentPage() {
        return presentFileFilter;
    }


    public void setDestination(int destination) {
        this.destination = destination;
    }

    public int getDestination() {
        return destination;
    }

    /**
     * Goes through setSyncState, so the value ends up in the price field.
     */
    public void updateSyncState(int syncState) {
        setSyncState(syncState);
    }

    /**
     * Clears the filter and gives every stored relation a new empty RealmList; unlike
     * removeAllFiles it calls no deleteFromRealm, so the old related objects are only detached
     * from this book.
     */
    public void resetBookData() {
        setFileFilter(0);
        setBookFiles(new RealmList<BookFile>());
        setHighlights(new RealmList<BookHighlight>());
        setTags(new RealmList<GlobalTag>());
        setAccountBooks(new RealmList<AccountBook>());
        setSubscriptions(new RealmList<Subscription>());
    }

    /**
     * Collects stored file paths, resets reading state, deletes highlights, subscriptions, tags,
     * account books and then the book itself from Realm, and only then deletes from disk. The
     * count returned covers files that had a storage path.
     */
    public int removeAllFiles() {
        List<String> toRemove = new ArrayList<>();
        // Looks at index 0 on every pass and ends only once the list is empty.
        if (getBookFiles() != null)
            while (getBookFiles().size() > 0) {
                if (getBookFiles().get(0).getStoragePath() != null)
                    toRemove.add(getBookFiles().get(0).getStoragePath());
                getBookFiles().get(0).clearBookmarks();
            }
        setFileFilter(0);
        setEpubLastReadPage("");
        setReadingProgress(0);
        setPrice(0.0);
        setColorIndex(0);
        setDisplayOrder(0);
        if (getHighlights() != null)
            getHighlights().deleteAllFromRealm();
        if (getSubscriptions() != null)
            getSubscriptions().deleteAllFromRealm();
        if (getTags() != null)
            getTags().deleteAllFromRealm();
        if (getAccountBooks() != null)
            getAccountBooks().deleteAllFromRealm();
        // Comes after the relation deletions because those lists are reached through this object;
        // disk deletion uses the paths gathered beforehand, since a deleted Realm object can no
        // longer be read.
        deleteFromRealm();
        deleteFiles(toRemove);
        return toRemove.size();
    }

    /**
     * Handles only stored type-8 files. Files whose download id is -4, the value syncFileRefs
     * gives to entries it inserts, have their bookmarks cleared but add no path, so the returned
     * count leaves them out.
     */
    public int removeDownloadedFiles() {
        List<String> toRemove = new ArrayList<>();
        for (int i = 0; i < getBookFiles().size(); i++) {
            if (getBookFiles().get(i).getType2() == 8) {
                if (getBookFiles().get(i).getDownloadId() != -4)
                    toRemove.add(getBookFiles().get(i).getStoragePath());
                getBookFiles().get(i).clearBookmarks();
                // Steps the index back so the same position is examined again on the next pass.
                i--;
            }
        }
        setFileFilter(0);
        setDisplayOrder(0);
        setColorIndex(0);
        deleteFiles(toRemove);
        return toRemove.size();
    }

    /**
     * Walks from the end over stored type-6 files; it leaves filter and reading state untouched
     * and returns no count.
     */
    public void removeLocalFiles() {
        List<String> toRemove = new ArrayList<>();
        for (int i = getBookFiles().size() - 1; i >= 0; i--) {
            if (getBookFiles().get(i).getType2() == 6) {
                toRemove.add(getBookFiles().get(i).getStoragePath());
                getBookFiles().get(i).clearBookmarks();
            }
        }
        deleteFiles(toRemove);
    }

    /**
     * The opposite selection to removeLocalFiles: every stored file whose type is not 6 is
     * cleared, and filter, etag, reading progress and read portion are reset, but the book record
     * stays in Realm.
     */
    public int removeNonType6Files() {
        List<String> toRemove = new ArrayList<>();
        for (int i = 0; i < getBookFiles().size(); i++) {
            if (getBookFiles().get(i).getType2() != 6) {
                toRemove.add(getBookFiles().get(i).getStoragePath());
                getBookFiles().get(i).clearBookmarks();
                // Steps back so the same index is checked again on the next pass.
                i--;
            }
        }
        setFileFilter(0);
        setEpubLastReadPage("");
        setReadingProgress(0);
        setPrice(0.0);
        deleteFiles(toRemove);
        return toRemove.size();
    }

    /**
     * Iterates from the end, the usual order when deletions can shrink the list being walked.
     */
    public void removeExpiredAccountBooks() {
        if (getAccountBooks() == null)
            return;
        for (int i = getAccountBooks().size() - 1; i >= 0; i--) {
            if (getAccountBooks().get(i).isFinished())
                getAccountBooks().get(i).deleteFromRealm();
        }
    }

    /**
     * Keeps the server's type-8 files and renumbers them 0, 1, 2 in list order, overwriting
     * sequenceNo on the shared objects; type-8 files at positions 1 and 4 get 0 and 1.
     */
    public ArrayList<BookFile> getLocalDownloadedFiles() {
        ArrayList<BookFile> files = new ArrayList<>();
        if (this.files != null) {
            int index = 0;
            for (BookFile file : this.files) {
                if (file.getType2() == 8) {
                    file.setSequenceNo(index);
                    files.add(file);
                    index++;
                }
            }
        }
        return files;
    }

    /**
     * Same as getLocalDownloadedFiles but for type 9, so streaming files get their own numbering
     * from 0.
     */
    public ArrayList<BookFile> getStreamingFiles() {
        ArrayList<BookFile> files = new ArrayList<>();
        if (this.files != null) {
            int index = 0;
            for (BookFile file : this.files) {
                if (file.getType2() == 9) {
                    file.setSequenceNo(index);
                    files.add(file);
                    index++;
                }
            }
        }
        return files;
    }

    /**
     * Type-8 filter over stored files without renumbering; returns null only when fileRefs is
     * null, where the two server-list methods return an empty list.
     */
    public ArrayList<BookFile> getDownloadedFiles() {
        if (getBookFiles() != null) {
            ArrayList<BookFile> files = new ArrayList<>();
            for (BookFile file : getBookFiles()) {
                if (file.getType2() == 8) {
                    files.add(file);
                }
            }
            return files;
        } else
            return null;
    }

    /**
     * Makes the stored list follow newRefs by id: an unknown id is inserted at position i with
     * download id -4, a known id elsewhere gets the new link and moves to i, a known id already at
     * i only gets the link. Stored [7,5] with newRefs [5,9] becomes [5,7], then [5,9,7]. Nothing
     * happens when fileRefs is null.
     */
    public void syncFileRefs(ArrayList<BookFile> newRefs) {
        if (getBookFiles() != null) {
            for (int i = 0; i < newRefs.size(); i++) {
                int bookId = newRefs.get(i).getId();
                int sourceIndex = -1;
                for (int j = 0; j < getBookFiles().size(); j++) {
                    if (getBookFiles().get(j).getId() == bookId) {
                        sourceIndex = j;
                        break;
                    }
                }
                if (sourceIndex == -1) {
                    newRefs.get(i).setDownloadId(-4);
                    getBookFiles().add(i, newRefs.get(i));
                } else if (sourceIndex != i) {
                    getBookFiles().get(sourceIndex).setLink(newRefs.get(i).getLink());
                    getBookFiles().move(sourceIndex, i);
                } else
                    getBookFiles().get(sourceIndex).setLink(newRefs.get(i).getLink());
            }
            // The tail beyond newRefs.size() holds files the server no longer lists; only type-8
            // ones are removed together with their disk file, walking from the end.
            for (int i = getBookFiles().size() - 1; i >= newRefs.size(); i--) {
                BookFile f = getBookFiles().get(i);
                if (f.getType2() == 8) {
                    getBookFiles().remove(f);
                    if (f.getStoragePath() != null) {
                        File file = new File(f.getStoragePath());
                        if (file.exists())
                            file.delete();
                    }
                }
            }
        }
    }

    /**
     * Parses authorsJSON only while the authors field is null, so later calls reuse the list; JSON
     * that parses to null leaves authors null, and malformed JSON makes Gson throw out of this
     * method.
     */
    public ArrayList<AuthorWrapper> loadAuthors() {
        if (authors == null && getAuthorsJson() != null) {
            Gson gson = new Gson();
            AuthorWrapper[] authors = gson.fromJson(getAuthorsJson(), AuthorWrapper[].class);
            if (authors != null)
                this.authors = new ArrayList<>(Arrays.asList(authors));
        }
        return authors;
    }

    /**
     * getStreamingFiles renumbers the type-9 entries before they are removed, with matching done
     * by BookFile.equals; newFiles go to the end of the list.
     */
    public void replaceStreamingFiles(ArrayList<BookFile> newFiles) {
        if (files == null)
            files = new ArrayList<>();
        files.removeAll(getStreamingFiles());
        files.addAll(newFiles);
    }

    /**
     * Same replacement for the server's type-8 entries.
     */
    public void replaceLocalFiles(ArrayList<BookFile> newFiles) {
        if (files == null)
            files = new ArrayList<>();
        files.removeAll(getLocalDownloadedFiles());
        files.addAll(newFiles);
    }

    /**
     * Accounts whose account book page is neither 4 nor 5; getReturnedAccounts returns the
     * complement over the same list.
     */
    public ArrayList<Account> getAccountsNotReturned() {
        ArrayList<Account> list = new ArrayList<>();
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getPage() != 5 && accountBook.getPage() != 4)
                list.add(accountBook.getAccount());
        }
        return list;
    }

    public ArrayList<Account> getReturnedAccounts() {
        ArrayList<Account> list = new ArrayList<>();
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getPage() == 4 || accountBook.getPage() == 5)
                list.add(accountBook.getAccount());
        }
        return list;
    }

    /**
     * Stored type-8 files come first in stored order, and when any exist the server's type-8 files
     * are skipped; otherwise server type-8 files are appended numbered from 0. With streaming
     * requested, server type-9 files are inserted at the front in their own order: server [9a, 8b,
     * 9c] gives [9a, 9c, 8b] numbered 0, 1, 0.
     */
    public ArrayList<BookFile> collectFilesForPlayback(boolean playStreamingIfNeeded) {
        ArrayList<BookFile> result = new ArrayList<>();
        boolean hasDownloadedFile = false;
        int index = 0;
        if (getBookFiles() != null) {
            for (BookFile bookFile : getBookFiles()) {
                if (bookFile.getType2() == 8) {
                    result.add(bookFile);
                    hasDownloadedFile = true;
                }
            }
        }
        if (files != null) {
            // streaming files are numbered separately and placed before the others
            int streamIndex = 0;
            for (BookFile bookFile : files) {
                if (bookFile.getType2() == 8 && !hasDownloadedFile) {
                    bookFile.setSequenceNo(index);
                    result.add(bookFile);
                    index++;
                } else if (bookFile.getType2() == 9 && playStreamingIfNeeded) {
                    bookFile.setSequenceNo(streamIndex);
                    result.add(streamIndex, bookFile);
                    streamIndex++;
                }
            }
        }
        return result;
    }

    /**
     * Returns price through getReadingMode.
     */
    public int getPriceValue() {
        return getReadingMode();
    }

    /**
     * Returns currencyPrice through getRating.
     */
    public float getCurrencyPriceValue() {

        return getRating();
    }

    public int getBeforeOffPriceInt(){
        return beforeOffPrice;
    }

    /**
     * Same choice as getCurrentPrice: the currency field in restricted mode, else the integer
     * price widened to float.
     */
    public float getBeforeOffPrice(){
        if(AppUtils.isRestricted()){
            return currencyBeforeOffPrice;
        }
        return beforeOffPrice;
    }

    /**
     * Joins type-1 names with the type-4 names for audio books, or the type-2 names otherwise,
     * passing the "  |  " separator to StringUtils.join. A single group is returned alone, and
     * null comes back when both groups are missing or the author list is empty.
     */
    public String getAuthorLine() {
        loadAuthors();
        if (authors == null || authors.size() == 0) {
            return null;
        }
        String writers = getAuthorNamesByType(1);
        String compilers = isAudioBook() ? getAuthorNamesByType(4) : getAuthorNamesByType(2);
        if (writers == null)
            writers = "";
        if (compilers != null) {
            if (writers.length() != 0)
                writers = StringUtils.join(writers, "  |  ", compilers);
            else
                writers = compilers;
        }
        return AppUtils.isNullOrEmpty(writers) ? null : writers;
    }

    public ArrayList<AuthorWrapper> getAuthorsByType(int type) {
        loadAuthors();
        ArrayList<AuthorWrapper> result = new ArrayList<AuthorWrapper>();
        if (authors == null)
            return result;
        for (AuthorWrapper author : authors) {
            if (author.type == type)
                result.add(author);
        }
        return result;
    }

    /**
     * Appends each matching full name followed by the Arabic comma and a space, then cuts those
     * last two characters. One name thus yields the bare name; no match, or a null author list,
     * yields null.
     */
    public String getAuthorNamesByType(int type) {
        loadAuthors();
        String result = "";
        if (authors == null)
            return null;
        for (AuthorWrapper author : authors) {
            if (author.type == type)
                result = StringUtils.startBuilder(result).append(author.getFullName()).append("\u060c ").toString();
        }
        if (!result.equalsIgnoreCase(""))
            result = result.substring(0, result.length() - 2);
        else
            return null;
        return result;
    }

    /**
     * Matches the user id against the account's getPosition and returns the first match, or null.
     */
    public AccountBook findAccountBook(int userId) {
        if (getAccountBooks() == null)
            return null;
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getAccount().getPosition() == userId)
                return accountBook;
        }
        return null;
    }


    /**
     * True when this user has an account book on page 4; accountStatus5, accountStatus3 and
     * accountStatus4or5 run the same scan for page 5, page 3 and page 4 or 5.
     */
    public boolean accountStatus4(int userId) {
        if (getAccountBooks() == null)
            return false;
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getAccount() != null && accountBook.getAccount().getPosition() == userId && accountBook.getPage() == 4)
                return true;
        }
        return false;
    }

    public boolean accountStatus5(int userId) {
        if (getAccountBooks() == null)
            return false;
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getAccount() != null && accountBook.getAccount().getPosition() == userId && accountBook.getPage() == 5)
                return true;
        }
        return false;
    }

    public boolean accountStatus3(int userId) {
        if (getAccountBooks() == null)
            return false;
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getAccount().getPosition() == userId && accountBook.getPage() == 3)
                return true;
        }
        return false;
    }

    public boolean accountStatus4or5(int userId) {
        if (getAccountBooks() == null)
            return false;
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getAccount() != null && accountBook.getAccount().getPosition() == userId && (accountBook.getPage() == 4 || accountBook.getPage() == 5))
                return true;
        }
        return false;
    }

    /**
     * Searches only the stored fileRefs; null when that list is null or nothing matches.
     */
    public BookFile findFile(boolean playStreamingIfNeeded) {
        if (getBookFiles() == null)
            return null;
        return findFileInCollection(playStreamingIfNeeded, getBookFiles());
    }

    /**
     * With streaming, the first file accepted by isTypeTwoOrFour is returned. Otherwise a type-3
     * file returns at once and each type-1 file is remembered, so the last type-1 file wins when
     * no type 3 exists: [1a, 1b] gives 1b and [1a, 3c, 1b] gives 3c.
     */
    public static BookFile findFileInCollection(boolean playStreamingIfNeeded, Collection<BookFile> source) {
        BookFile result = null;
        if (source != null) {
            if (playStreamingIfNeeded) {
                for (BookFile file : source) {
                    if (file.isTypeTwoOrFour())
                        return file;
                }
            } else {
                for (BookFile file : source) {
                    if (file.getType2() == 3)
                        return file;
                    if (file.getType2() == 1)
                        result = file;
                }
            }
        }
        return result;
    }

    /**
     * Uses stored type-8 files, or the server's type-8 files (renumbered by that call) when none
     * are stored, and sums getDuration for files numbered at or above lastAudioFileIndex; index 2
     * over files 0..3 sums files 2 and 3.
     */
    public long getUnreadSize() {
        ArrayList<BookFile> files;
        if (getDownloadedFiles().size() != 0)
            files = getDownloadedFiles();
        else
            files = getLocalDownloadedFiles();
        long result = 0;
        if (files != null) {
            for (BookFile bookFile : files) {
                if (bookFile.getSequenceNo() >= getDisplayOrder()) {
                    result += bookFile.getDuration();
                }
            }
        }
        return result;
    }

    /**
     * Adds getSize over stored type-8 files when hasDownloadedFile finds an eight-or-nine file,
     * and over the server's type-9 files otherwise.
     */
    public int getTotalDuration() {
        int result = 0;
        List<BookFile> files;
        if (hasDownloadedFile())
            files = getDownloadedFiles();
        else
            files = getStreamingFiles();
        if (files != null) {
            for (BookFile bookFile : files) {
                result += bookFile.getSize();
            }
        }
        return result;
    }

    /**
     * Adds getDuration over server type-9 files for streaming; otherwise over stored type-8 files,
     * falling back to the server's type-8 files when none are stored.
     */
    public long getTotalSize(boolean isStream) {
        List<BookFile> files;
        if (isStream)
            files = getStreamingFiles();
        else if (getDownloadedFiles().size() != 0)
            files = getDownloadedFiles();
        else
            files = getLocalDownloadedFiles();
        long result = 0;
        if (files != null) {
            for (BookFile bookFile : files) {
                result += bookFile.getDuration();
            }
        }
        return result;
    }

    public boolean hasFileFilter() {
        return getCurrentPage() != 0;
    }

    /**
     * Compares only ids, so a server copy and a stored copy of the same book are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BookWrapper)
            return getId() == ((BookWrapper) obj).getId();
        else
            return false;
    }

    /**
     * True only when the type field equals "Audio", ignoring case.
     */
    public boolean isAudioBook() {
        return !AppUtils.isNullOrEmpty(getCoverUri()) && getCoverUri().equalsIgnoreCase("Audio");
    }

    /**
     * A non-empty etag without a colon is the legacy form; values written by setLastPosition
     * always contain colons and so never count as legacy.
     */
    public boolean isLegacyPosition() {
        return !AppUtils.isNullOrEmpty(getEtag()) && !getEtag().contains(":");
    }

    /**
     * Audio books need no stored full file and no active account book of the current account from
     * PreferenceStore2; other books defer to canRead.
     */
    public boolean isAccessible(Context context) {
        if (isAudioBook())
            return !hasDownloadedFile() && !hasActiveAccountBook(PreferenceStore2.getInstance(context).getAccount().getPosition());
        else
            return canRead();
    }

    /**
     * Adds to readTimeSec: 120 stored plus 30 gives 150.
     */
    public void addReadTime(long seconds) {
        setTimestamp(getLastModified() + seconds);
    }

    /**
     * Returns the getSize of the file findFileInCollection picks from the server list, or 0 when
     * there is none; getFileSize delegates here.
     */
    public long addReadTime(boolean isStream) {
        BookFile file = findFileInCollection(isStream, files);
        if (file != null)
            return file.getSize();
        return 0;
    }

    /**
     * Each setter here is paired with a getter of the same field (getPublisherID to setFlags both
     * use PublisherID, getNumberOfPages to setMaxDownloads both use numberOfPages), and list and
     * object fields are shared by reference. Id, stored relations, reading state, currencyPrice,
     * currencyBeforeOffPrice, shareUri and cloudBook are not copied.
     */
    public void copyFrom(BookWrapper wrapper) {
        setTitle(wrapper.getTitle());
        setDescription(wrapper.getDescription());
        destination = wrapper.destination;
        setPublisher(wrapper.getPublisher());
        setFlags(wrapper.getPublisherID());
        setDownloaded(wrapper.isFavorite());
        setLocale(wrapper.getCoverUri());
        setMaxDownloads(wrapper.getNumberOfPages());
        setSyncState(wrapper.getReadingMode());
        setPageCount(wrapper.getPageCount());
        setLayoutMode(wrapper.getLayoutMode());
        setScale(wrapper.getScore());
        setFileName(wrapper.getLanguage());
        setGenre(wrapper.getFontFamily());
        setCoverPath(wrapper.getAuthor());
        rates = wrapper.rates;
        authors = wrapper.authors;
        categories = wrapper.categories;
        labels = wrapper.labels;
        files = wrapper.files;
        subscriptionAvailable = wrapper.subscriptionAvailable;
        sticker = wrapper.sticker;
        priceColor = wrapper.priceColor;
        headerColor = wrapper.headerColor;
        offText = wrapper.offText;
        beforeOffPrice = wrapper.beforeOffPrice;
        coverUri = wrapper.coverUri;
        shareText = wrapper.shareText;
        physical = wrapper.physical;
        state = wrapper.state;
    }

    /**
     * Creates the list when missing and sets the back-reference before adding; no transaction is
     * opened here.
     */
    public void addAccountBook(AccountBook accountBook) {
        if (getAccountBooks() == null)
            setAccountBooks(new RealmList<AccountBook>());
        accountBook.setBook(this);
        getAccountBooks().add(accountBook);
    }

    /**
     * Active means an account book of this user whose page is not 1, 4 or 5; pages 2 and 3, for
     * instance, count.
     */
    public boolean hasActiveAccountBook(int userId) {
        if (getAccountBooks() == null)
            return false;

        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getAccount().getPosition() == userId && accountBook.getPage() != 1
                    && accountBook.getPage() != 4 && accountBook.getPage() != 5)
                return true;
        }
        return false;
    }

    /**
     * Server labels with tag text win whenever the labels list is non-null, even if empty; only a
     * null list falls back to stored type-2 tags.
     */
    public List<GlobalTag> getLabelTags() {
        List<GlobalTag> result = new ArrayList<>();
        if (labels != null) {
            for (GlobalTag tag : labels) {
                if (tag.getTag() != null)
                    result.add(tag);
            }
        } else if (getTags() != null) {
            for (GlobalTag tag : getTags()) {
                if (tag.getType() == 2)
                    result.add(tag);
            }
        }
        return result;
    }

    /**
     * Builds new, unsaved type-4 tags from server categories that have a title; only a null
     * categories list falls back to stored type-4 tags.
     */
    public List<GlobalTag> getCategoryTags() {
        List<GlobalTag> result = new ArrayList<>();
        if (categories != null) {
            for (CategoryWrapper category : categories) {
                if (category.title != null)
                    result.add(new GlobalTag(4, category.id, category.title, this));
            }
        } else if (getTags() != null) {
            for (GlobalTag tag : getTags()) {
                if (tag.getType() == 4)
                    result.add(tag);
            }
        }
        return result;
    }

    /**
     * Without a server list it reports the type of the file findFile(false) picks, or 0. With one,
     * a type-3 or type-8 file returns at once, whichever comes first, and type 1 only sets the
     * fallback: [1, 8] gives 8 and [1] gives 1.
     */
    public int getFileKind() {
        if (files == null) {
            BookFile file = findFile(false);
            if (file == null)
                return 0;
            if (file.getType2() == 1)
                return 1;
            if (file.getType2() == 3)
                return 3;
            if (file.getType2() == 8)
                return 8;
            return 0;
        } else {
            int kind = 0;
            for (BookFile book : files) {
                if (book.getType2() == 1)
                    kind = 1;
                else if (book.getType2() == 3)
                    return 3;
                else if (book.getType2() == 8)
                    return 8;
            }
            return kind;
        }
    }

    /**
     * Returns the picked file's download id, or -1 when findFile finds nothing; isDownloading and
     * getDownloadProgress look up their task by this value.
     */
    public int getFileFormat(boolean isStream) {
        BookFile file = findFile(isStream);
        if (file != null)
            return file.getDownloadId();
        return -1;
    }

    /**
     * Never returns null: missing JSON, or JSON that parses to null, leaves an empty list, and the
     * result is cached in rates.
     */
    public ArrayList<RateWrapper> getRates() {
        if (rates == null && getRatesJson() != null) {
            Gson gson = new Gson();
            RateWrapper[] rates = gson.fromJson(getRatesJson(), RateWrapper[].class);
            if (rates != null)
                this.rates = new ArrayList<>(Arrays.asList(rates));
            else
                this.rates = new ArrayList<>();
        } else if (rates == null)
            rates = new ArrayList<>();
        return rates;
    }

    /**
     * Slots 0 to 4 hold the counts for values 1 to 5 and slot 5 their total; values are truncated
     * to int, those outside 1..5 are skipped, and a repeated value overwrites its slot while still
     * adding to the total. Value 4.7 with count 3 goes to slot 3 and adds 3 to slot 5.
     */
    public int[] getRateHistogram() {
        ArrayList<RateWrapper> rates = getRates();
        int[] result = new int[]{0, 0, 0, 0, 0, 0};
        for (RateWrapper rate : rates) {
            int rateValue = (int) rate.value;
            if (rateValue < 1 || rateValue > 5)
                continue;
            result[rateValue - 1] = rate.count;
            result[5] += rate.count;
        }
        return result;
    }

    @Override
    public long getLastModified() {
        return readTimeSec;
    }

    /**
     * Legacy etags give null and an empty etag gives the zero position. Three colon-separated
     * parts go to the three-argument PageLocation constructor in the order setLastPosition writes
     * them, one or two parts use only the first number, and any parse error falls back to
     * PageLocation(0); "3:1200:7" gives 3, 1200 and 7.
     */
    public PageLocation getLastPosition() {
        if (isLegacyPosition()) {
            return null;
        }
        if (AppUtils.isNullOrEmpty(getEtag()))
            return new PageLocation(0, 0L, 0);
        else {
            String etag = getEtag();
            try {
                String[] parts = getEtag().split(":");
                if (parts.length == 3)
                    return new PageLocation(Integer.parseInt(parts[0]), Long.parseLong(parts[1]), Integer.parseInt(parts[2]));
                else if (parts.length > 0 && parts.length < 3)
                    return new PageLocation(Integer.parseInt(parts[0]));
                else
                    return new PageLocation(0);
            } catch (Exception ex) {
                ex.printStackTrace();
                return new PageLocation(0);
            }
        }
    }

    /**
     * Creates the list when missing and sets the back-reference; no transaction is opened here.
     */
    public void addHighlight(BookHighlight highlight) {
        if (getHighlights() == null)
            setHighlights(new RealmList<BookHighlight>());
        highlight.setBook(this);
        getHighlights().add(highlight);
    }

    /**
     * Restricted mode returns currencyPrice, otherwise the integer price.
     */
    public float getCurrentPrice() {
        if (AppUtils.isRestricted()) {
            return getRating();
        } else {
            return getReadingMode();
        }
    }

    public float getCurrencyBeforeOffPrice() {
        return currencyBeforeOffPrice;
    }

    /**
     * Stamps lastOpennedDate with the current time through setExpiryDate.
     */
    public void touchLastOpened() {
        setExpiryDate(new Date());
    }

    /**
     * Needs the caller's write transaction, as saveFile provides. It builds the wanted tag set
     * (publisher type 3, authors 1, categories 4, labels 2), deletes stored tags outside that set,
     * appends wanted tags not yet stored and then deletes later duplicates. All comparisons go
     * through GlobalTag.equals.
     */
    public void syncGlobalTags(Realm realm) {
        Gson gson = new Gson();
        // Writes the JSON only while it is missing, so later server data does not refresh
        // authorsJSON or ratesJSON here.
        if (getAuthorsJson() == null)
            setAuthorsJson(gson.toJson(authors));
        if (getRatesJson() == null)
            setRatesJson(gson.toJson(rates));
        if (getTags() == null)
            setTags(new RealmList<GlobalTag>());
        // A detached copy, walked by the loops below at the same index as the managed list.
        List<GlobalTag> existingTags = realm.copyFromRealm(getTags());
        ArrayList<GlobalTag> globalTags = new ArrayList<>();
        ArrayList<GlobalTag> toAdd = new ArrayList<>();

        realm.checkIfValid();
        RealmQuery<GlobalTag> tagQuery = new RealmQuery<>(realm, GlobalTag.class);
        // Every built tag consumes an id from here, counting up from the current maximum,
        // including tags that are never added.
        int nextId = RealmUtil.nextId(tagQuery.max("id"));
        GlobalTag pubTag = new GlobalTag(3, getPublisherID(), getPublisher(), this);
        pubTag.setId(nextId);
        nextId++;
        pubTag.setBook(this);
        globalTags.add(pubTag);
        if (!existingTags.contains(pubTag))
            toAdd.add(pubTag);

        ArrayList<AuthorWrapper> authors = loadAuthors();
        if (authors != null) {
            for (AuthorWrapper author : authors) {
                GlobalTag authorTag = new GlobalTag(1, author.id, author.getFullName(), this);
                authorTag.setId(nextId);
                nextId++;
                authorTag.setBook(this);
                globalTags.add(authorTag);
                if (!existingTags.contains(authorTag))
                    toAdd.add(authorTag);
            }
        }

        if (categories != null) {
            for (CategoryWrapper cat : categories) {
                GlobalTag catTag = new GlobalTag(4, cat.id, cat.title, this);
                catTag.setId(nextId);
                nextId++;
                catTag.setBook(this);
                globalTags.add(catTag);
                if (!existingTags.contains(catTag))
                    toAdd.add(catTag);
            }
        }

        if (labels != null) {
            for (GlobalTag l : labels) {
                GlobalTag labelTag = new GlobalTag(2, l.getTagID(), l.getTag(), this);
                labelTag.setId(nextId);
                nextId++;
                labelTag.setBook(this);
                globalTags.add(labelTag);
                if (!existingTags.contains(labelTag))
                    toAdd.add(labelTag);
            }
        }

        // The copy is shortened along with each deletion and the index stepped back, so the next
        // stored tag is checked at the same position.
        for (int i = 0; i < existingTags.size(); i++) {
            if (!globalTags.contains(existingTags.get(i))) {
                getTags().get(i).deleteFromRealm();
                existingTags.remove(i);
                i--;
            }
        }

        // Skips any tag equal to one still stored, so no second copy is added.
        for (GlobalTag tag : toAdd) {
            if (!existingTags.contains(tag)) {
                getTags().add(tag);
            }
        }

        // Keeps the first of each equal group and deletes later ones from Realm, indexing the
        // managed list by the copy's positions.
        for (int i = 0; i < existingTags.size(); i++) {//duplicated tag removal
            GlobalTag item = existingTags.get(i);
            for (int j = i + 1; j < existingTags.size(); j++) {
                if (item.equals(existingTags.get(j))) {
                    existingTags.remove(j);
                    getTags().get(j).deleteFromRealm();
                    j--;
                }
            }
        }
    }

    /**
     * Opens its own transaction, so it must not be called while one is already open on this Realm.
     * Tags are synced and dates set before the file is attached, and updateFileFlags runs after
     * the add so the new file counts; any exception cancels everything and returns false.
     */
    public boolean saveFile(Realm realm, BookFile bookFile) {
        try {
            realm.beginTransaction();
            syncGlobalTags(realm);
            setExpiryDate(new Date());
            setDownloadedDate(new Date());
            // Id 0 marks a file without an id; it gets the next free id from the current maximum.
            if (bookFile.getId() == 0) {
                realm.checkIfValid();
                RealmQuery<BookFile> query = new RealmQuery<>(realm, BookFile.class);
                bookFile.setId(RealmUtil.nextId(query.max("id")));
            }
            bookFile.setBook(this);
            if (getBookFiles() == null)
                setBookFiles(new RealmList<BookFile>());
            getBookFiles().add(bookFile);
            updateFileFlags();
            // Writes this book and the objects it references into Realm, inserting or updating by
            // primary key.
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            e.printStackTrace();
            return false;
        }
    }

    public boolean addFile(Realm realm, BookFile bookFile) {
        ArrayList<BookFile> bookFiles = new ArrayList<>();
        bookFiles.add(bookFile);
        return addFiles(realm, bookFiles);
    }

    /**
     * Reads the maximum id once and gives consecutive ids to files with id 0, so if nextId yields
     * 11, three new files get 11, 12 and 13; files that have an id keep it. Synchronized on this
     * book, and tags are not synced here, unlike saveFile.
     */
    public synchronized boolean addFiles(Realm realm, ArrayList<BookFile> bookFiles) {
        try {
            realm.beginTransaction();
            realm.checkIfValid();
            RealmQuery<BookFile> query = new RealmQuery<>(realm, BookFile.class);
            int nextId = RealmUtil.nextId(query.max("id"));
            if (getBookFiles() == null)
                setBookFiles(new RealmList<BookFile>());
            for (BookFile bookFile : bookFiles) {
                bookFile.setBook(this);
                if (bookFile.getId() == 0) {
                    bookFile.setId(nextId);
                    nextId++;
                }
                getBookFiles().add(bookFile);
            }
            updateFileFlags();
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same transaction pattern as saveFile, with a fresh id only when the highlight has none; the
     * file filter is not touched.
     */
    public boolean saveHighlight(Realm realm, BookHighlight highlight) {
        try {
            realm.beginTransaction();
            highlight.setBook(this);
            if (highlight.getId() == 0) {
                realm.checkIfValid();
                RealmQuery<BookHighlight> query = new RealmQuery<>(realm, BookHighlight.class);
                highlight.setId(RealmUtil.nextId(query.max("id")));
            }
            if (getHighlights() == null)
                setHighlights(new RealmList<BookHighlight>());
            getHighlights().add(highlight);
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every account book of the user whatever its state, walking from the end;
     * removeDisposableAccountBooks deletes only the finished ones.
     */
    public void removeAccountBooks(int userId) {
        for (int i = getAccountBooks().size() - 1; i >= 0; i--) {
            if (getAccountBooks().get(i).getAccount().getPosition() == userId)
                getAccountBooks().get(i).deleteFromRealm();
        }
    }

    public void removeDisposableAccountBooks(int userId) {
        if (getAccountBooks() == null)
            return;
        for (int i = getAccountBooks().size() - 1; i >= 0; i--) {
            if (getAccountBooks().get(i).getAccount().getPosition() == userId && getAccountBooks().get(i).isFinished())
                getAccountBooks().get(i).deleteFromRealm();
        }
    }

    /**
     * Walks from the end, deleting each highlight whose account matches the user id.
     */
    public void removeHighlightsForAccount(int userId) {
        for (int i = getHighlights().size() - 1; i >= 0; i--) {
            if (getHighlights().get(i).getAccount().getPosition() == userId) {
                getHighlights().get(i).deleteFromRealm();
            }
        }
    }

    /**
     * Deletes each path and its ".cached" companion when present; an exception on one path is
     * swallowed so the rest still run, and a null list does nothing.
     */
    public final void deleteFiles(List<String> paths) {
        if (paths == null)
            return;
        for (String path : paths) {
            try {
                File file = new File(path);
                if (file.exists())
                    file.delete();
                file = new File(path + ".cached");
                if (file.exists())
                    file.delete();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A file accepted by isTypeOneOrThree sets 1 and stops the scan; otherwise the last file
     * accepted by isTypeTwoOrFour or isTypeEightOrNine decides between 2 and 4, and no match gives
     * 0. An eight-or-nine file followed by a two-or-four file gives 2, the reverse order 4.
     */
    public final void updateFileFlags() {
        int filter = 0;
        for (BookFile file : getBookFiles()) {
            if (file.isTypeOneOrThree()) {
                filter = 1;
                break;
            } else if (file.isTypeTwoOrFour()) {
                filter = 2;
            } else if (file.isTypeEightOrNine()) {
                filter = 4;
            }
        }
        setFileFilter(filter);
    }

    /**
     * Gives the tag the next free id even when it already has one; the tag is added to the list
     * before the maximum id is queried.
     */
    public boolean saveTag(Realm realm, GlobalTag tag) {
        try {
            realm.beginTransaction();
            if (getTags() == null)
                setTags(new RealmList<GlobalTag>());
            getTags().add(tag);
            tag.setBook(this);
            realm.checkIfValid();
            RealmQuery<GlobalTag> tagQuery = new RealmQuery<>(realm, GlobalTag.class);
            tag.setId(RealmUtil.nextId(tagQuery.max("id")));
            realm.copyToRealmOrUpdate(this);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            realm.cancelTransaction();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores the JSON string under a fixed key; the two registered serializers decide which fields
     * survive, and fromBundle reads the same key with the same adapters.
     */
    public Bundle writeToBundle(Bundle bundle) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(BookWrapper.class, new BookWrapperSerializer());
        builder.registerTypeAdapter(BookFile.class, new BookFileSerializer());
        bundle.putSerializable("ir.zennetro.mybook.BOOK_WRAPPER", builder.create().toJson(this));
        return bundle;
    }

    /**
     * Returns null when the key is missing or when parsing throws.
     */
    public static BookWrapper fromBundle(Bundle bundle) {
        String json = (String) bundle.get("ir.zennetro.mybook.BOOK_WRAPPER");
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(BookWrapper.class, new BookWrapperSerializer());
            builder.registerTypeAdapter(BookFile.class, new BookFileSerializer());
            return builder.create().fromJson(json, BookWrapper.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getPublisherID() {
        return this.PublisherID;
    }

    @Override
    public void setFlags(int value) {
        this.PublisherID = value;
    }

    @Override
    public Date getAddedDate() {
        return this.downloadDate;
    }

    @Override
    public void setDownloadedDate(Date value) {
        this.downloadDate = value;
    }

    @Override
    public int getPageCount() {
        return this.PhysicalPrice;
    }

    @Override
    public int getDownloadState() {
        return this.lastReadPage;
    }

    /**
     * Stores position as lastReadPage and position/total as readPortion clamped to 0..1: 45 of 180
     * gives 0.25. A zero total gives NaN for 0/0, which becomes 0.0, and infinity otherwise, which
     * becomes 1.0 or 0.0 by its sign.
     */
    public void setProgress(int position, int total) {
        setReadingProgress(position);
        setPrice((double) position / total);
        if (getPrice() < 0 || Double.isNaN(getPrice()))
            setPrice(0.0);
        if (getPrice() > 1)
            setPrice(1.0);
    }

    @Override
    public RealmList<BookHighlight> getHighlights() {
        return this.highlights;
    }

    @Override
    public void setHighlights(RealmList<BookHighlight> highlights) {
        this.highlights = highlights;
    }

    /**
     * For each stored type-8 file it sets download status -4, forgets the storage path and saves
     * the book through BookManager, once per file. The disk files go afterwards, and the
     * AudioBookDownloadsRemoved event with this id is posted even when nothing was removed.
     */
    public int removeDownloads(Context context) {
        List<String> toRemove = new ArrayList<>();
        for (BookFile file : getDownloadedFiles()) {
            file.setDownloadStatus(-4);
            if (file.getStoragePath() != null)
                toRemove.add(file.getStoragePath());
            file.setStoragePath(null);
            BookManager.getInstance(context).updateBook(this);
        }
        deleteFiles(toRemove);
        EventBus.getDefault().post(new AudioBookDownloadsRemoved(getId()));
        return toRemove.size();
    }

    @Override
    public void setExpiryDate(Date value) {
        this.lastOpennedDate = value;
    }

    /**
     * Index 1 parses an integer into lastReadPage, index 3 stores the text as the etag, and index
     * 8 takes two colon-separated integers for lastAudioFileIndex and lastAudioFilePosition
     * ("2:3400" sets 2 and 3400). Other indexes, empty values and parse errors return false; a bad
     * second number leaves the first already applied.
     */
    public boolean setFieldValue(String value, int index) {
        if (AppUtils.isNullOrEmpty(value))
            return false;
        try {
            switch (index) {
                case 1:
                    setReadingProgress(Integer.valueOf(value));
                    return true;
                case 3:
                    setEpubLastReadPage(value);
                    return true;
                case 8:
                    String[] parts = value.split(":");
                    if (parts != null && parts.length == 2) {
                        setDisplayOrder(Integer.valueOf(parts[0]));
                        setColorIndex(Integer.valueOf(parts[1]));
                        return true;
                    } else
                        return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public String getEtag() {
        return this.epubLastReadPage;
    }

    @Override
    public String getAuthorsJson() {
        return this.authorsJSON;
    }

    @Override
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    @Override
    public void setLayoutMode(int value) {
        this.downloads = value;
    }

    @Override
    public int getLayoutMode() {
        return this.downloads;
    }

    @Override
    public void setDisplayOrder(int value) {
        this.lastAudioFileIndex = value;
    }

    @Override
    public void setLocale(String value) {
        this.type = value;
    }

    @Override
    public String getCoverUri() {
        return this.type;
    }

    @Override
    public void setTitle(String value) {
        this.title = value;
    }

    @Override
    public void setPageCount(int value) {
        this.PhysicalPrice = value;
    }

    @Override
    public void setPrice(double value) {
        this.readPortion = value;
    }

    @Override
    public double getPrice() {
        return this.readPortion;
    }

    @Override
    public void setGenre(String value) {
        this.firstPublishDate = value;
    }

    @Override
    public Date getPublishDate() {
        return this.lastOpennedDate;
    }

    @Override
    public String getRatesJson() {
        return this.ratesJSON;
    }

    @Override
    public void setAuthorsJson(String value) {
        this.authorsJSON = value;
    }

    @Override
    public String getFontFamily() {
        return this.firstPublishDate;
    }


    @Override
    public int getNumberOfPages() {
        return this.numberOfPages;
    }

    @Override
    public void setMaxDownloads(int value) {
        this.numberOfPages = value;
    }

    @Override
    public String getAuthor() {
        return this.publishDate;
    }

    @Override
    public void setScale(float value) {
        this.rating = value;
    }

    @Override
    public void setRatesJson(String value) {
        this.ratesJSON = value;
    }

    @Override
    public RealmList<AccountBook> getAccountBooks() {
        return this.bookOwners;
    }

    @Override
    public void setAccountBooks(RealmList<AccountBook> value) {
        this.bookOwners = value;
    }

    @Override
    public void setBookFiles(RealmList<BookFile> value) {
        this.fileRefs = value;
    }

    @Override
    public boolean isFavorite() {
        return this.isRtl;
    }

    @Override
    public String getPublisher() {
        return this.publisher;
    }

    @Override
    public void setFileName(String value) {
        this.ISBN = value;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * Writes the id field, the one equals compares.
     */
    @Override
    public void setSortIndex(int value) {
        this.id = value;
    }

    @Override
    public void setTimestamp(long value) {
        this.readTimeSec = value;
    }

    @Override
    public void setVolume(float value) {
        this.currencyPrice = value;
    }

    @Override
    public float getScore() {
        return this.rating;
    }

    @Override
    public void setCoverPath(String value) {
        this.publishDate = value;
    }

    @Override
    public String getLanguage() {
        return this.ISBN;
    }

    @Override
    public void setDescription(String value) {
        this.description = value;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setReadingProgress(int value) {
        this.lastReadPage = value;
    }

    /**
     * Writes the three-part form that getLastPosition parses; a null position or start throws.
     */
    public void setLastPosition(PageLocation position) {
        setEpubLastReadPage(position.chapterIndex + ":" + position.start.timestamp + ":" + position.start.minor);
    }

    @Override
    public RealmList<GlobalTag> getTags() {
        return this.tagRefs;
    }

    @Override
    public void setTags(RealmList<GlobalTag> tags) {
        this.tagRefs = tags;
    }

    @Override
    public void setSyncState(int value) {
        this.price = value;
    }

    @Override
    public void setEpubLastReadPage(String value) {
        this.epubLastReadPage = value;
    }

    @Override
    public RealmList<Subscription> getSubscriptions() {
        return this.subscriptions;
    }

    @Override
    public void setSubscriptions(RealmList<Subscription> value) {
        this.subscriptions = value;
    }

    @Override
    public void setFileFilter(int index) {
        this.presentFileFilter = index;
    }

    @Override
    public int getDisplayOrder() {
        return this.lastAudioFileIndex;
    }

    @Override
    public int getColorIndex() {
        return this.lastAudioFilePosition;
    }

    @Override
    public RealmList<BookFile> getBookFiles() {
        return this.fileRefs;
    }

    @Override
    public int getReadingMode() {
        return this.price;
    }

    @Override
    public void setDownloaded(boolean value) {
        this.isRtl = value;
    }

    @Override
    public float getRating() {
        return this.currencyPrice;
    }

    @Override
    public void setColorIndex(int value) {
        this.lastAudioFilePosition = value;
    }

    // Names the callers use for the members above.

    public boolean hasAccountStatus4(int userId) {
        return accountStatus4(userId);
    }

    public boolean hasAccountStatus5(int userId) {
        return accountStatus5(userId);
    }

    public boolean hasAccountStatus4Or5(int userId) {
        return accountStatus4or5(userId);
    }

    /** Received as a gift by the account (account book state 3). */
    public boolean isGiftedBy(int userId) {
        return accountStatus3(userId);
    }

    /** The account holds the book through a subscription (account book state 4). */
    public boolean hasSubscription(int userId) {
        return accountStatus4(userId);
    }

    /** An active subscription record of the account for this book. */
    public boolean isSubscribedBy(int userId) {
        if (getSubscriptions() == null)
            return false;
        for (Subscription subscription : getSubscriptions()) {
            if (subscription.isActive() && subscription.getAccount() != null && subscription.getAccount().getPosition() == userId)
                return true;
        }
        return false;
    }

    /** Some account holds the book through a subscription. */
    public boolean isSubscriptionBook() {
        if (getAccountBooks() == null)
            return false;
        for (AccountBook accountBook : getAccountBooks()) {
            if (accountBook.getPage() == 4)
                return true;
        }
        return false;
    }

    public boolean isOwnedBy(int userId) {
        return hasActiveAccountBook(userId);
    }

    /**
     * Same test as isAudioBook: the type field equals "Audio".
     */
    public boolean isAudio() {
        return isAudioBook();
    }

    /** Only sample files are stored (see canRead). */
    public boolean isPreview() {
        return canRead();
    }

    /**
     * Same test as isPreview and isRestricted: canRead.
     */
    public boolean isSample() {
        return canRead();
    }

    /**
     * Not the AppUtils.isRestricted that the price methods consult; this one is canRead through
     * isPreview.
     */
    public boolean isRestricted() {
        return isPreview();
    }

    /** Neither full files nor an active account book of the current account (see isAccessible). */
    public boolean isTrial(Context context) {
        return isAccessible(context);
    }

    /** Full (type 8 or 9) audio files are stored. */
    public boolean hasFullAccess() {
        return hasDownloadedFile();
    }

    /**
     * True when hasPlayableFile finds a file or any stored file passes isTypeEightOrNine.
     */
    public boolean isAvailable() {
        return hasPlayableFile() || hasDownloadedFile();
    }

    /**
     * collectFilesForPlayback with streaming on, so server type-9 files lead the list.
     */
    public ArrayList<BookFile> getFullAudioFiles() {
        return collectFilesForPlayback(true);
    }

    /** The stored sample (type 2 or 4) files. */
    public ArrayList<BookFile> getSampleAudioFiles() {
        ArrayList<BookFile> result = new ArrayList<>();
        // Uses the server list and falls back to stored files only when it is null.
        List<BookFile> source = files != null ? files : getBookFiles();
        if (source != null) {
            for (BookFile file : source) {
                if (file.isTypeTwoOrFour())
                    result.add(file);
            }
        }
        return result;
    }

    /**
     * Chooses by stored eight-or-nine files: the full playback list when present, the sample files
     * otherwise.
     */
    public ArrayList<BookFile> getAudioFiles() {
        return hasFullAccess() ? getFullAudioFiles() : getSampleAudioFiles();
    }

    /** The server's file list, or the stored files when the book came from the database. */
    public ArrayList<BookFile> getFiles() {
        if (files != null)
            return files;
        return getBookFiles() != null ? getBookFiles() : new ArrayList<BookFile>();
    }

    public BookFile getBookFile(boolean isStream) {
        return findFile(isStream);
    }

    public int getFileId(boolean isStream) {
        return getFileFormat(isStream);
    }

    public int getDownloadId(boolean isStream) {
        return getFileFormat(isStream);
    }

    /**
     * True while the book's download runs or waits in the queue: any audio file for audio books,
     * else the full (non-sample) file.
     */
    public boolean isDownloading(Context context) {
        // Audio books ask the manager about any of their files; other books look up the single
        // task keyed by the full file's download id.
        BookDownloadManager manager = BookDownloadManager.getInstance(context);
        if (isAudioBook()) {
            return manager.hasActiveFile(this);
        }
        DownloadTask task = manager.getItem(getFileFormat(false));
        return task != null && (task.state == 100 || task.state == 110);
    }

    /**
     * Percent done of the full file's download, 0 when there is none or the download manager is
     * not created yet.
     */
    public int getDownloadProgress() {
        BookDownloadManager manager = BookDownloadManager.instance;
        if (manager == null) {
            return 0;
        }
        DownloadTask task = manager.getItem(getFileFormat(false));
        return task == null ? 0 : manager.getProgress(task);
    }

    public long getFileSize(boolean isStream) {
        // Returns the getSize of the server-list file that findFileInCollection picks, or 0.
        return addReadTime(isStream);
    }

    /** Storage path of the file findFile picks, or null. */
    public String getFilePath(boolean isStream) {
        BookFile file = findFile(isStream);
        return file == null ? null : file.getStoragePath();
    }

    public boolean hasFormat(int type) {
        // hasFormat and hasFileType both pass straight to matchesFileFilter, so types 3 and 5 act
        // as the broad matches described there.
        return matchesFileFilter(type);
    }

    public boolean hasFileType(int type) {
        return matchesFileFilter(type);
    }

    public String getAuthorName() {
        return getAuthorLine();
    }

    public ArrayList<AuthorWrapper> getCreators(int type) {
        return getAuthorsByType(type);
    }

    public String getCreatorNames(int type) {
        return getAuthorNamesByType(type);
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public int getPublisherId() {
        return PublisherID;
    }

    public boolean isRtl() {
        return isRtl;
    }

    public int getPhysicalPrice() {
        return PhysicalPrice;
    }

    public int getDownloads() {
        return downloads;
    }

    public String getIsbn() {
        return ISBN;
    }

    public String getFirstPublishDate() {
        return firstPublishDate;
    }

    public int getPresentFileFilter() {
        return presentFileFilter;
    }

    public float getCurrencyPrice() {
        return currencyPrice;
    }

    /** Applies the reading position of an order result (see setFieldValue); true when it changed the book. */
    public boolean applyOrderResult(String value, int index) {
        return setFieldValue(value, index);
    }

    public void addReadingTime(long seconds) {
        // Adds the seconds to readTimeSec.
        addReadTime(seconds);
    }

    public void updateLastReadTime() {
        touchLastOpened();
    }

    public PageLocation getLastLocation() {
        return getLastPosition();
    }

    public void setLastLocation(PageLocation location) {
        setLastPosition(location);
    }

    /** The stored position is the older page-number form. */
    public boolean hasPageNumberPosition() {
        return isLegacyPosition();
    }

    public void setLastAudioFileIndex(int index) {
        // Writes lastAudioFileIndex through setDisplayOrder.
        setDisplayOrder(index);
    }

    public void setLastAudioFilePosition(int position) {
        // setLastAudioFilePosition and setPlayPosition both write lastAudioFilePosition through
        // setColorIndex.
        setColorIndex(position);
    }

    public void setPlayPosition(int position) {
        setColorIndex(position);
    }

    /**
     * setLastReadDate, setLastPlayedDate and setUpdatedAt all write lastOpennedDate; setCreatedAt
     * and setLastModified(Date) write downloadDate, while getLastModified returns readTimeSec.
     */
    public void setLastReadDate(Date date) {
        setExpiryDate(date);
    }

    public void setLastPlayedDate(Date date) {
        setExpiryDate(date);
    }

    public void setReadTimeSec(long seconds) {
        setTimestamp(seconds);
    }

    public void setCreatedAt(Date date) {
        setDownloadedDate(date);
    }

    public void setUpdatedAt(Date date) {
        setExpiryDate(date);
    }

    public void setLastModified(Date date) {
        setDownloadedDate(date);
    }

    /** Clears the file filter before a new file is added (addBookFile sets it again). */
    public void resetStatus() {
        setFileFilter(0);
    }

    /**
     * saveToBundle and putInto behave exactly like writeToBundle and return the same bundle they
     * were given.
     */
    public Bundle saveToBundle(Bundle bundle) {
        return writeToBundle(bundle);
    }

    public Bundle putInto(Bundle bundle) {
        return writeToBundle(bundle);
    }

    public static BookWrapper restoreFromBundle(Bundle bundle) {
        return fromBundle(bundle);
    }
}
