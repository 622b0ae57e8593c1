/*
 * Supplies the rows of a sticky-header list that shows one book under four tabs: details,
 * comments, the book's playable files, and quotes. The value of tabType picks the branch taken by
 * getCount, getItemViewType and getView, so those three must stay in step: getView casts a
 * recycled view's tag according to the type that getItemViewType reports for the position. A
 * single header view carries the tab buttons, and switchTab saves and restores each tab's scroll
 * place through abstract scroll methods that a subclass supplies. Binding a loading row (type 18)
 * sends a request for the next page of comments or quotes, with the two nested paging helpers
 * holding the request parameters. While the adapter is registered on the default EventBus,
 * download and link events for the shown book's id reload the book and refresh the file tab.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsBottomDetailsViewHolder;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsCommentPageViewHolder;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsIndicatorViewHolder;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopDetailsViewHolder;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.GlobalTag;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsPaused;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsRemoved;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsStartedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookUrlExpiredEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadFinishedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadStartedEvent;
import ir.zennetro.mybook.viewholder.CommentViewHolder;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract because scrolling and file-state updates depend on the list that hosts the adapter. The
 * adapter provides one sticky header id and a rebuilt tab bar as that header.
 */
public abstract class BookDetailsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Used to inflate layouts, read resources and dimensions, reach preference stores, and as the
     * context for new view holders.
     */
    public final MainActivity activity;
    /**
     * Stays null until setComments is called. In tab 1, getCount and getItemViewType read its size
     * only while sectionsVisible is true. Comment rows are indexed with position minus one because
     * row 0 is the comments page header.
     */
    public ArrayList<CommentWrapper> comments;
    /**
     * The book field is replaced by reloadBook, setBook and the URL-expired and links-updated
     * events, so holders bound earlier may still hold the older instance. The fetchedBook field is
     * written and read only through the static accessors.
     */
    public BookWrapper book, fetchedBook;
    /**
     * Starts empty in the constructor and is never null afterwards unless reassigned. Tab 3 has no
     * header row, so a quote's list position equals its index here.
     */
    public ArrayList<QuoteWrapper> quotes;
    /**
     * Rows of the details tab that sit between the top row (position 0) and the bottom row
     * (position size + 1). Stays null until setSections, and is read only while sectionsVisible is
     * true, except by the divider check in getView, which tests for null.
     */
    public ArrayList<BookCoverInfo> sections;
    public LayoutInflater inflater;
    // 0: details, 1: comments, 2: table of contents, 3: quotes
    public int tabType = 0;
    /**
     * While false, tabs 0 and 1 show only their header row plus one loading row, whatever comments
     * or sections hold.
     */
    public boolean sectionsVisible = false;
    /**
     * Adds one trailing loading row to the comments tab. CommentsPaging.hideFooter clears it, and
     * a notifyDataSetChanged is then needed for the count to drop.
     */
    public boolean showFooter = true;
    // saved scroll position and offset of each tab
    public int tab0Position, tab0Extent;
    /**
     * Tab 0 keeps the raw offset, while the offsets saved for tabs 1 to 3 have a dimension and 5.5
     * dp subtracted in switchTab. A tab that was never left keeps position 0, which switchTab
     * treats as no saved place.
     */
    public int tab1Position, tab1Extent;
    public int tab2Position, tab2Extent;
    public int tab3Position, tab3Extent;
    /**
     * Read and set by the comments branch of the loading row in getView. A comments request goes
     * out only while this is false.
     */
    public boolean canLoadComments = true;

    /**
     * Both helpers hold a back reference to this adapter and are created once, in the constructor.
     */
    public BookDetailsAdapter.CommentsPaging commentsPaging;
    public BookDetailsAdapter.QuotesPaging quotesPaging;

    /**
     * While true, the quotes tab has one extra trailing loading row.
     * QuotesPaging.disableQuotesLoad turns it off.
     */
    public boolean canLoadMoreQuotes = true;
    /**
     * Set true just before a quotes request is sent, so the same loading row being bound again
     * does not send a second request until setQuotesLoading clears it.
     */
    public boolean quotesLoading = false;
    /**
     * Creates and binds view holders for every view type that getView's switch does not name,
     * which in practice means the section rows of the details tab.
     */
    public BooksBoxAdapter sectionFactory;
    /**
     * The four tab rectangles are handed out through static getters. Nothing in this adapter
     * writes them.
     */
    public Rect tabBoundsFirst = new Rect();
    public Rect tabBoundsSecond = new Rect();
    public Rect tabBoundsThird = new Rect();
    public Rect tabBoundsFourth = new Rect();
    /**
     * touchSlop is the platform's scaled touch slop for this context, and bar is a pixel dimension
     * read once. Both are exposed through static getters.
     */
    public int touchSlop, bar;
    /**
     * If registerEvents runs while this quote has its removed flag set, the quote is dropped from
     * the quotes list.
     */
    public QuoteWrapper selectedQuote;


    /**
     * Order matters here: the inflater and paging helpers exist before any row is built. Comments
     * and sections remain null until their setters run. The Handler is created on the calling
     * thread, so the delayed DelayedInitTask runs on that thread's looper 500 ms later.
     */
    public BookDetailsAdapter(final MainActivity activity, BookWrapper book, int initialTab) {
        super();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.book = book;
        tabType = initialTab;
        commentsPaging = new BookDetailsAdapter.CommentsPaging(this);
        quotesPaging = new BookDetailsAdapter.QuotesPaging(this);

        quotes = new ArrayList<>();

        // The BooksBoxAdapter used for section rows is an ActivityDialogTask built with 2 and the
        // book title. Its column count is updated right away, before any row is bound.
        sectionFactory = new ActivityDialogTask(this, activity, 2, book.title);
        sectionFactory.updateColumnCount();

        Handler handler = new Handler();
        handler.postDelayed(new DelayedInitTask(this), 500);

        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // getDimension returns a float in pixels; the cast drops the fraction, so 47.6 px becomes
        // 47.
        bar = (int) activity.getResources().getDimension(2131099724);

        // Sends one DialogHelper event whose third string depends on the starting tab. A starting
        // tab outside 0 to 3 sends nothing, and such a tabType then gives a row count of 0.
        switch (initialTab) {
            case 0:
                DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(2131755091), activity.getResources().getString(2131755207), activity.getString(2131755216));
                break;
            case 1:
                DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(2131755091), activity.getResources().getString(2131755207), activity.getString(2131755168));
                break;
            case 2:
                DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(2131755091), activity.getResources().getString(2131755207), activity.getString(2131755704));
                break;
            case 3:
                DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(2131755091), activity.getResources().getString(2131755207), activity.getString(2131755555));
                break;
        }

    }

    /**
     * Static pass-through that takes the adapter as an explicit argument. The boolean becomes the
     * noUnlike flag of toggleQuoteLike, so passing true can only add a like, never remove one.
     */
    public static void accessToggleQuoteLike(BookDetailsAdapter adapter, QuoteViewHolder holder, QuoteWrapper quote, boolean fromClick) {
        adapter.toggleQuoteLike(holder, quote, fromClick);
    }

    /**
     * Same pattern for comments. A true flag lets toggleCommentLike like an unliked comment but
     * never unlike a liked one.
     */
    public static void accessToggleCommentLike(BookDetailsAdapter adapter, CommentWrapper comment, CommentViewHolder holder, boolean fromClick) {
        adapter.toggleCommentLike(comment, holder, fromClick);
    }

    public static int getBar(BookDetailsAdapter adapter) {
        return adapter.bar;
    }

    public static Rect getTabBoundsThird(BookDetailsAdapter adapter) {
        return adapter.tabBoundsThird;
    }

    public static Rect getTabBoundsFourth(BookDetailsAdapter adapter) {
        return adapter.tabBoundsFourth;
    }

    public static Rect getTabBoundsFirst(BookDetailsAdapter adapter) {
        return adapter.tabBoundsFirst;
    }

    public static Rect getTabBoundsSecond(BookDetailsAdapter adapter) {
        return adapter.tabBoundsSecond;
    }

    public static int getTouchSlop(BookDetailsAdapter adapter) {
        return adapter.touchSlop;
    }

    /**
     * Like the other static setters below, it assigns the field and returns the value just stored.
     */
    public static QuoteWrapper setSelectedQuote(BookDetailsAdapter adapter, QuoteWrapper quote) {
        adapter.selectedQuote = quote;
        return adapter.selectedQuote;
    }

    public static MainActivity getActivity(BookDetailsAdapter adapter) {
        return adapter.activity;
    }

    public static ArrayList getQuotes(BookDetailsAdapter adapter) {
        return adapter.quotes;
    }

    public static BookWrapper getBook(BookDetailsAdapter adapter) {
        return adapter.book;
    }

    public static BookWrapper setFetchedBook(BookDetailsAdapter adapter, BookWrapper bookWrapper) {
        adapter.fetchedBook = bookWrapper;
        return adapter.fetchedBook;
    }

    public static BookWrapper getFetchedBook(BookDetailsAdapter adapter) {
        return adapter.fetchedBook;
    }

    public static boolean setSectionsVisible(BookDetailsAdapter adapter, boolean visible) {
        adapter.sectionsVisible = visible;
        return adapter.sectionsVisible;
    }

    public static boolean setShowFooter(BookDetailsAdapter adapter, boolean show) {
        adapter.showFooter = show;
        return adapter.showFooter;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list appear
     * in the rows after the next notifyDataSetChanged, which the setter does not trigger.
     */
    public static ArrayList setComments(BookDetailsAdapter adapter, ArrayList comments) {
        adapter.comments = comments;
        return adapter.comments;
    }

    public static boolean setCanLoadComments(BookDetailsAdapter adapter, boolean loadComments) {
        adapter.canLoadComments = loadComments;
        return adapter.canLoadComments;
    }

    public static ArrayList getComments(BookDetailsAdapter adapter) {
        return adapter.comments;
    }

    /**
     * Does not refresh the list. A caller must notify the adapter after changing sections or
     * sectionsVisible.
     */
    public static ArrayList setSections(BookDetailsAdapter adapter, ArrayList sections) {
        adapter.sections = sections;
        return adapter.sections;
    }

    /**
     * Static route to loadBookInfo, which sends the book info request with a BookInfoCallback2.
     */
    public static void requestBookInfo(BookDetailsAdapter _this) {
        _this.loadBookInfo();
    }

    public static boolean setCanLoadMoreQuotes(BookDetailsAdapter adapter, boolean loadComments) {
        adapter.canLoadMoreQuotes = loadComments;
        return adapter.canLoadMoreQuotes;
    }

    public static boolean setQuotesLoading(BookDetailsAdapter adapter, boolean loading) {
        adapter.quotesLoading = loading;
        return adapter.quotesLoading;
    }

    /**
     * If the target tab is the current one, the list scrolls to the top, unless it is already
     * there. Otherwise the current tab's position and offset are saved, tabType changes, the list
     * is notified, and the target tab's saved place is restored. Example: on tab 0 at position 4
     * with offset -20, switching to a never-visited tab 1 stores tab0Position 4 and tab0Extent
     * -20, then calls scrollToOffset(1, 0), because tab1Position is still 0.
     */
    public static void switchTab(BookDetailsAdapter adapter, int newTab) {
        // Read before any change so that the values describe the tab being left.
        int position = adapter.getScrollPosition();
        int offset = adapter.getScrollOffset();
        int currentTab = adapter.tabType;

        if (currentTab == newTab) {
            if (position != 0) {
                adapter.setScrollPosition(0);
            }
        } else {
            // remember where the tab being left was scrolled to
            switch (currentTab) {
                case 0:
                    adapter.tab0Position = position;
                    adapter.tab0Extent = offset;
                    break;
                case 1:
                    adapter.tab1Position = position;
                    // Tabs 1 to 3 store the offset reduced by a resource dimension and 5.5 dp
                    // converted to pixels. For example, an offset of 300 with a 40 px dimension
                    // and a 16 px result for 5.5 dp stores 244.
                    adapter.tab1Extent = offset - Math.round(adapter.activity.getResources().getDimension(2131099818)) - ViewUtils.dpToPx(5.5f, adapter.activity);
                    break;
                case 2:
                    adapter.tab2Position = position;
                    adapter.tab2Extent = offset - Math.round(adapter.activity.getResources().getDimension(2131099818)) - ViewUtils.dpToPx(5.5f, adapter.activity);
                    break;
                case 3:
                    adapter.tab3Position = position;
                    adapter.tab3Extent = offset - Math.round(adapter.activity.getResources().getDimension(2131099818)) - ViewUtils.dpToPx(5.5f, adapter.activity);
                    break;
            }

            // tabType has to change before notifyDataSetChanged so that the refreshed counts and
            // view types are those of the new tab.
            adapter.tabType = newTab;
            adapter.notifyDataSetChanged();

            int savedPosition;
            int savedOffset;
            switch (newTab) {
                case 0:
                    savedPosition = adapter.tab0Position;
                    savedOffset = adapter.tab0Extent;
                    // Each branch sends a DialogHelper event whose third string matches the one
                    // the constructor uses for the same tab, while the second string differs from
                    // the constructor's.
                    DialogHelper.getInstance(adapter.activity).sendEvent(adapter.activity.getResources().getString(2131755091), adapter.activity.getResources().getString(2131755157), adapter.activity.getString(2131755216));
                    break;
                case 1:
                    savedPosition = adapter.tab1Position;
                    savedOffset = adapter.tab1Extent;
                    DialogHelper.getInstance(adapter.activity).sendEvent(adapter.activity.getResources().getString(2131755091), adapter.activity.getResources().getString(2131755157), adapter.activity.getString(2131755168));
                    break;
                case 2:
                    savedPosition = adapter.tab2Position;
                    savedOffset = adapter.tab2Extent;
                    DialogHelper.getInstance(adapter.activity).sendEvent(adapter.activity.getResources().getString(2131755091), adapter.activity.getResources().getString(2131755157), adapter.activity.getString(2131755704));
                    break;
                case 3:
                    savedPosition = adapter.tab3Position;
                    savedOffset = adapter.tab3Extent;
                    DialogHelper.getInstance(adapter.activity).sendEvent(adapter.activity.getResources().getString(2131755091), adapter.activity.getResources().getString(2131755157), adapter.activity.getString(2131755555));
                    break;
                // An unknown tab restores nothing, so at most the fallback scroll to row 1 below
                // runs.
                default:
                    savedPosition = 0;
                    savedOffset = 0;
                    break;
            }

            // No restoring happens while the list sits at position 0. When the list is scrolled
            // but the target tab has no saved place, it jumps to row 1 with offset 0, which keeps
            // row 0 scrolled off.
            if (position != 0 && savedPosition != 0) {
                adapter.scrollToOffset(savedPosition, savedOffset);
            } else if (position != 0 && savedPosition == 0) {
                adapter.scrollToOffset(1, 0);
            }
        }
    }

    /**
     * Guarded because a subscriber that is not registered has nothing to remove.
     */
    public void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice. Registering also prunes a selected quote that was flagged as removed while the
     * adapter was not listening.
     */
    public void registerEvents() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // The size and null checks let an empty list or a missing selection skip the removal. The
        // list is refreshed only when something may have been removed.
        if (quotes != null && quotes.size() > 0 && selectedQuote != null && selectedQuote.removed) {
            quotes.remove(selectedQuote);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the file tab (2) reacts, because the events that call this change download state, which
     * only that tab shows.
     */
    public void refreshTabContent() {
        if (tabType == 2) {
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike switchTab, this saves no scroll place and sends no event; it just changes the tab and
     * refreshes.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Examples: tab 0 with sectionsVisible and 3 sections gives 5 rows (top, 3 sections,
        // bottom). Tab 1 with sectionsVisible, 7 comments and showFooter gives 9 rows, and 2 rows
        // when sectionsVisible is false. Tab 3 with 5 quotes and canLoadMoreQuotes gives 6 rows;
        // with no quotes and no more to load it gives 1 row, the empty row.
        switch (tabType) {
            case 0:
                return sectionsVisible ? sections.size() + 2 : 1;
            case 1:
                int commentCount = sectionsVisible ? comments.size() + 1 : 1;
                if (showFooter) {
                    commentCount++;
                }
                return commentCount;
            case 2:
                // Row 0 is the files header, hence the + 1. The true argument is used only when
                // there is neither a downloaded file nor an active account book for the current
                // account id, the exact inverse of the test that getView uses in case 16, so the
                // count and the indexed list match.
                if (!book.hasDownloadedFile() && !book.hasActiveAccountBook(PreferenceStore2.getInstance(activity).getAccount().id)) {
                    return book.collectFilesForPlayback(true).size() + 1;
                } else {
                    return book.collectFilesForPlayback(false).size() + 1;
                }
            case 3:
                int quoteCount = quotes.size();
                if (canLoadMoreQuotes || quoteCount == 0) {
                    quoteCount++;
                }
                return quoteCount;
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from the adapter's own fields by position, so no item object is exposed;
        // the id is simply the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every view type to lie between 0 and this count minus one. The fixed
        // types here go up to 22, and any box type that sectionFactory returns must also stay
        // below 23.
        return 23;
    }

    @Override
    public int getItemViewType(int position) {
        // View types by tab. Tab 0: 13 top, 14 bottom, section types in between, or 18 when
        // sections are hidden. Tab 1: 15 header, 19 or 20 comment, 18 loading. Tab 2: 17 header,
        // 16 file. Tab 3: 21 quote, 22 empty, 18 loading.
        switch (tabType) {
            case 0:
                if (sectionsVisible) {
                    if (position == 0) {
                        return 13;
                    } else if (position == sections.size() + 1) {
                        return 14;
                    } else {
                        // The checks run in a fixed order: a box's own type wins, then headerBox
                        // (7), then editing (8), then infoItem (10). A section with none of these
                        // falls through to -1.
                        BookCoverInfo sectionInfo = sections.get(position - 1);
                        if (sectionInfo.box != null) {
                            return sectionInfo.box.type;
                        } else if (sectionInfo.headerBox != null) {
                            return 7;
                        } else if (sectionInfo.editing) {
                            return 8;
                        } else if (sectionInfo.infoItem != null) {
                            return 10;
                        }
                    }
                } else {
                    if (position == 0) {
                        return 13;
                    } else {
                        return 18;
                    }
                }

                return -1;
            case 1:
                if (sectionsVisible) {
                    if (position == 0) {
                        return 15;
                    } else if (position >= comments.size() + 1) {
                        return 18;
                    } else {
                        // Comment type 0 maps to type 19 and any other value maps to type 20. Each
                        // type inflates its own layout in getView.
                        return comments.get(position - 1).getCommentType() == 0 ? 19 : 20;
                    }
                } else {
                    if (position == 0) {
                        return 15;
                    } else {
                        return 18;
                    }
                }
            case 2:
                if (position == 0) {
                    return 17;
                } else return 16;
            case 3:
                // Example: canLoadMoreQuotes true with 2 quotes gives 21, 21, 18. With true and no
                // quotes, position 0 is a loading row. With false and no quotes, position 0 is the
                // empty row, 22.
                if (canLoadMoreQuotes && position >= quotes.size()) {
                    return 18;
                } else {
                    if (quotes.size() > 0) {
                        return 21;
                    } else {
                        return 22;
                    }
                }
        }

        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        BaseViewHolder holder = null;
        CommentViewHolder commenterHolder = null;
        BookRowHolder bookMauntel = null;
        BookViewHolder headerHolder = null;
        QuoteViewHolder quoteViewHolder = null;
        int itsType = getItemViewType(position);

        if (convertView == null) {
            switch (itsType) {
                case 13: // book details top
                    holder = new BookDetailsTopDetailsViewHolder(activity, book);
                    view = ((BookDetailsTopDetailsViewHolder) holder).rootView;
                    view.setTag(holder);
                    break;
                case 14: // book details bottom
                    // The divider is shown only when sections is non-null and non-empty. This is
                    // decided when the view is created, not when it is rebound.
                    holder = new BookDetailsBottomDetailsViewHolder(activity, book);

                    ((BookDetailsBottomDetailsViewHolder) holder).divider.setVisibility((sections != null && sections.size() > 0) ? View.VISIBLE : View.GONE);

                    view = ((BookDetailsBottomDetailsViewHolder) holder).rootView;
                    view.setTag(holder);
                    break;
                case 15: // comments page header
                    holder = new BookDetailsCommentPageViewHolder(activity, book);
                    view = holder.getItemView();
                    view.setTag(holder);
                    break;
                case 19: // comment
                    // The holder is created with the comment at position - 1, because row 0 is the
                    // comments header. The bind pass below binds the current comment again.
                    holder = CommentViewHolder.createViewHolder(activity, inflater.inflate(2131493010, null, false), comments.get(position - 1));
                    view = ((CommentViewHolder) holder).rootView;
                    view.setTag(holder);
                    view.setClickable(true);
                    break;
                case 20: // comment, other layout
                    holder = CommentViewHolder.createViewHolder(activity, inflater.inflate(2131493011, null, false), comments.get(position - 1));
                    view = ((CommentViewHolder) holder).rootView;
                    view.setTag(holder);
                    view.setClickable(true);
                    break;
                case 18: // loading row
                    // Loading and empty rows store no tag, so the recycled path below reads a null
                    // tag into holder for them, and their bind branches never use holder.
                    view = inflater.inflate(2131493094, parent, false);
                    break;
                case 22: // no quotes
                    view = inflater.inflate(2131493016, parent, false);
                    break;
                case 16: // book file row
                    view = inflater.inflate(2131492901, parent, false);
                    bookMauntel = new BookRowHolder(this, view, activity, book, false, false);
                    view.setTag(bookMauntel);
                    break;
                case 17: // book files header
                    view = inflater.inflate(2131492896, parent, false);
                    // The files header holder is a NotifyDataListener, kept in the BookViewHolder
                    // variable that the recycled path casts back to.
                    headerHolder = new NotifyDataListener(this, view, activity, book, false);
                    view.setTag(headerHolder);
                    break;
                case 21: // quote
                    view = inflater.inflate(2131493041, parent, false);
                    quoteViewHolder = new QuoteViewHolder(view, QuoteViewHolder.ViewMode.BOOK_DETAIL);
                    view.setTag(quoteViewHolder);
                    break;
                default:

                    // Section rows of the details tab get their holder from sectionFactory, keyed
                    // by the same view type.
                    holder = sectionFactory.createViewHolder(parent, getItemViewType(position));
                    view = holder.getItemView();
                    view.setTag(holder);

                    break;
            }
        } else {
            // Types 16, 17 and 21 keep holders that are not BaseViewHolder, so they are recovered
            // into their own variables. Every other type goes to holder.
            if (itsType == 17) {
                headerHolder = (BookViewHolder) view.getTag();
            } else if (itsType == 16) {
                bookMauntel = (BookRowHolder) view.getTag();
            } else if (itsType == 21) {
                quoteViewHolder = (QuoteViewHolder) view.getTag();
            } else {
                holder = (BaseViewHolder) view.getTag();
            }
        }

        switch (itsType) {
            case 15:
                ((BookDetailsCommentPageViewHolder) holder).bindRatings();
                break;
            case 13:

                BookDetailsTopDetailsViewHolder topViewHolder = (BookDetailsTopDetailsViewHolder) holder;

                // Right-to-left text goes through setText and other text through setTextNormally.
                // With no description, both the expandable area foo and its divider are hidden.
                if (!AppUtils.isNullOrEmpty(topViewHolder.book.description)) {
                    if (topViewHolder.book.isRtl) {
                        topViewHolder.descriptionTextView.setText(topViewHolder.book.description);
                    } else {
                        topViewHolder.descriptionTextView.setTextNormally(topViewHolder.book.description);
                    }
                } else {
                    topViewHolder.foo.setVisibility(View.GONE);
                    topViewHolder.divider.setVisibility(View.GONE);
                }

                // A new expand listener is attached on every bind, so it refers to this row's
                // holder.
                topViewHolder.foo.setOnExpandListener(new DescriptionExpandListener(topViewHolder));

                break;

            case 14:
                BookDetailsBottomDetailsViewHolder bottomViewHolder = (BookDetailsBottomDetailsViewHolder) holder;

                // Usable width for the wrapped link rows is the screen width minus a dimension and
                // 40 dp. Example: a 1080 px screen at 3x density with a 32 px dimension gives 1080
                // - (32 + 120) = 928 px.
                float tieredScreenPixelWidth = ViewUtils.getScreenWidth(bottomViewHolder.context);
                float pixelPadding = ViewUtils.dpToPx(40.0f, bottomViewHolder.context);
                int boundedWidth = (int) (tieredScreenPixelWidth - (bottomViewHolder.context.getResources().getDimension(2131099991) + pixelPadding));
                int horizontalSpacing = (int) (bottomViewHolder.context.getResources().getDimension(2131099961));

                // Five person groups use the same pattern with type codes 1, 4, 2, 5 and 3. When
                // the book reports names for a type, links are built, wrapped into rows and
                // inserted at index 0 of the group's panel, and the title text changes when there
                // is more than one link. When it reports no names, the panel is hidden.
                if (bottomViewHolder.book.getAuthorNamesByType(1) != null) {

                    List<View> authorLinks = bottomViewHolder.buildAuthorViews(1, bottomViewHolder.book.loadAuthors());

                    bottomViewHolder.authorsPanel.addView(ViewUtils.layoutViewsInRows(bottomViewHolder.context, authorLinks, boundedWidth, horizontalSpacing), 0);

                    if (authorLinks.size() > 1) {
                        bottomViewHolder.authorsTextTitle.setText(bottomViewHolder.context.getString(2131755086));
                    }
                } else {
                    bottomViewHolder.authorsPanel.setVisibility(View.GONE);
                }

                if (bottomViewHolder.book.getAuthorNamesByType(4) != null) {

                    List<View> authorLinks = bottomViewHolder.buildAuthorViews(4, bottomViewHolder.book.loadAuthors());

                    bottomViewHolder.narratorsPanel.addView(ViewUtils.layoutViewsInRows(bottomViewHolder.context, authorLinks, boundedWidth, horizontalSpacing), 0);

                    if (authorLinks.size() > 1) {
                        bottomViewHolder.narratorsTextTitle.setText(bottomViewHolder.context.getString(2131755424));
                    }
                } else {
                    bottomViewHolder.narratorsPanel.setVisibility(View.GONE);
                }

                if (bottomViewHolder.book.getAuthorNamesByType(2) != null) {

                    List<View> authorLinks = bottomViewHolder.buildAuthorViews(2, bottomViewHolder.book.loadAuthors());

                    bottomViewHolder.translatorsPanel.addView(ViewUtils.layoutViewsInRows(bottomViewHolder.context, authorLinks, boundedWidth, horizontalSpacing), 0);

                    if (authorLinks.size() > 1) {
                        bottomViewHolder.translatorsTextTitle.setText(bottomViewHolder.context.getString(2131755716));
                    }

                } else {
                    bottomViewHolder.translatorsPanel.setVisibility(View.GONE);
                }

                if (bottomViewHolder.book.getAuthorNamesByType(5) != null) {
                    List<View> editorLinks = bottomViewHolder.buildAuthorViews(5, bottomViewHolder.book.loadAuthors());

                    bottomViewHolder.collectorsPanel.addView(ViewUtils.layoutViewsInRows(bottomViewHolder.context, editorLinks, boundedWidth, horizontalSpacing), 0);

                    if (editorLinks.size() > 1) {
                        bottomViewHolder.collectorsTextTitle.setText(bottomViewHolder.context.getString(2131755161));
                    }

                } else {
                    bottomViewHolder.collectorsPanel.setVisibility(View.GONE);
                }

                if (bottomViewHolder.book.getAuthorNamesByType(3) != null) {
                    List<View> editorLinks = bottomViewHolder.buildAuthorViews(3, bottomViewHolder.book.loadAuthors());

                    bottomViewHolder.editorsPanel.addView(ViewUtils.layoutViewsInRows(bottomViewHolder.context, editorLinks, boundedWidth, horizontalSpacing), 0);

                    if (editorLinks.size() > 1) {
                        bottomViewHolder.editorsTextTitle.setText(bottomViewHolder.context.getString(2131755234));
                    }

                } else {
                    bottomViewHolder.editorsPanel.setVisibility(View.GONE);
                }

                String publisherName = bottomViewHolder.book.publisher;

                bottomViewHolder.publisherPanel.setVisibility(View.GONE);

                // Category tags come first, then label tags, in a single list. A tag of type 4
                // becomes an item view of kind 1, and any other tag becomes kind 4.
                if ((bottomViewHolder.book.getCategoryTags() != null && bottomViewHolder.book.getCategoryTags().size() != 0) ||
                        (bottomViewHolder.book.getLabelTags() != null && bottomViewHolder.book.getLabelTags().size() != 0)) {
                    List<GlobalTag> allTags = new ArrayList<>();
                    if (bottomViewHolder.book.getCategoryTags() != null && bottomViewHolder.book.getCategoryTags().size() != 0) {
                        allTags.addAll(bottomViewHolder.book.getCategoryTags());
                    }
                    if (bottomViewHolder.book.getLabelTags() != null && bottomViewHolder.book.getLabelTags().size() != 0) {
                        allTags.addAll(bottomViewHolder.book.getLabelTags());
                    }
                    List<View> categoryTagsView = new ArrayList<>();
                    Context context2 = bottomViewHolder.context;
                    for (GlobalTag tag : allTags) {
                        if (tag.type == 4) {
                            categoryTagsView.add(bottomViewHolder.createItemView(1, tag.tagID, tag.tag));
                        } else {
                            categoryTagsView.add(bottomViewHolder.createItemView(4, tag.tagID, tag.tag));
                        }
                    }

                    bottomViewHolder.categoryPanel.addView(ViewUtils.layoutViewsInRows(context2, categoryTagsView, boundedWidth, horizontalSpacing), 0);
                } else {
                    bottomViewHolder.categoryPanel.setVisibility(View.GONE);
                }

                // A page count of 0 hides the panel. Any other count is formatted with %d and
                // shown in Persian digits.
                int pageCount = bottomViewHolder.book.numberOfPages;
                if (pageCount != 0) {
                    bottomViewHolder.pagesNumTextView.setText(PersianDigits.toPersianDigits(String.format("%d", pageCount)));
                } else {
                    bottomViewHolder.pagesNumPanel.setVisibility(View.GONE);
                }

                // For audio books the size slot shows a duration built from getTotalSize(false)
                // and gets a different title. The duration appears only when there is a downloaded
                // file or at least one local downloaded file; otherwise the panel is hidden.
                if (bottomViewHolder.book.isAudioBook()) {
                    bottomViewHolder.sizeTitleView.setText(bottomViewHolder.context.getResources().getString(2131755070));
                    String persianDigit = PersianDigits.toPersianDigits(PersianDigits.formatDuration(bottomViewHolder.context, bottomViewHolder.book.getTotalSize(false)));
                    if (bottomViewHolder.book.hasDownloadedFile()) {
                        bottomViewHolder.sizeTextView.setText(persianDigit);
                    } else if (bottomViewHolder.book.getLocalDownloadedFiles().size() != 0) {
                        bottomViewHolder.sizeTextView.setText(persianDigit);
                    } else {
                        bottomViewHolder.sizePanel.setVisibility(View.GONE);
                    }
                } else {
                    // For other books, a non-zero file size is shown as formatted spannable text,
                    // and a size of 0 hides the panel.
                    if (bottomViewHolder.book.getFileSize(false) != 0) {
                        bottomViewHolder.sizeTextView.setSpannableStringBuilder(PersianDigits.formatFileSize(bottomViewHolder.context, bottomViewHolder.book.getFileSize(false)));
                    } else {
                        bottomViewHolder.sizePanel.setVisibility(View.GONE);
                    }
                }

                // A price of 0 hides the panel. The title differs between audio and other books,
                // and the price text is built with a fixed unit string and a dimension read as an
                // int size.
                if (bottomViewHolder.book.PhysicalPrice != 0) {
                    if (bottomViewHolder.book.isAudioBook()) {
                        bottomViewHolder.physicalPriceTextTitle.setText(bottomViewHolder.context.getString(2131755077));
                    } else {
                        bottomViewHolder.physicalPriceTextTitle.setText(bottomViewHolder.context.getString(2131755515));
                    }
                    bottomViewHolder.physicalPriceTextView.setSpannableStringBuilder(PersianDigits.formatPrice(bottomViewHolder.book.PhysicalPrice, false, "تومان", bottomViewHolder.context, (int) bottomViewHolder.context.getResources().getDimension(2131099967)));
                } else {
                    bottomViewHolder.physicalPricePanel.setVisibility(View.GONE);
                }

                if (!AppUtils.isNullOrEmpty(bottomViewHolder.book.ISBN)) {
                    bottomViewHolder.isbnTextView.setText(PersianDigits.toPersianDigits(bottomViewHolder.book.ISBN));
                } else {
                    bottomViewHolder.isbnPanel.setVisibility(View.GONE);
                }

                // The stored date is parsed with dateFormat and reformatted as a year with
                // yearFormat. A parse failure prints the stack trace and leaves publishYear null,
                // which hides the panel, just as a missing date does.
                if (!AppUtils.isNullOrEmpty(bottomViewHolder.book.publishDate)) {
                    String publishYear = null;
                    try {
                        Date date = BookDetailsBottomDetailsViewHolder.dateFormat.parse(bottomViewHolder.book.publishDate);
                        publishYear = BookDetailsBottomDetailsViewHolder.yearFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!AppUtils.isNullOrEmpty(publishYear)) {
                        bottomViewHolder.publishDateTextView.setText(PersianDigits.toPersianDigits(publishYear));
                    } else {
                        bottomViewHolder.publishDatePanel.setVisibility(View.GONE);
                    }
                } else {
                    bottomViewHolder.publishDatePanel.setVisibility(View.GONE);
                }

                break;

            case 20:
            case 19:
                // Row 0 is the header, so the comment for this row is at position - 1.
                commenterHolder = (CommentViewHolder) holder;
                final CommentWrapper comment = comments.get(position - 1);
                commenterHolder.bindComment(comment);

                // Both branches set postRunnable, the options and the report view, so a recycled
                // holder never carries state from a comment of the other kind. Only origin
                // comments get reply, options and report actions.
                if (comment.isOriginComment()) {
                    commenterHolder.postRunnable = new CommentActionCallback2(this, comment, commenterHolder);
                    commenterHolder.txtReply.setOnClickListener(new CommentClickListener3(this, comment));
                    commenterHolder.setCommentOptionVisible(true);
                    commenterHolder.reportComment.setVisibility(View.VISIBLE);

                    commenterHolder.viewCommentOption.setOnClickListener(new CommentOptionsClickListener(this, comment, commenterHolder));
                } else {
                    commenterHolder.postRunnable = null;
                    commenterHolder.setCommentOptionVisible(false);
                    commenterHolder.reportComment.setVisibility(View.GONE);
                }

                break;
            case 17:

                // With a downloaded file, the header holder is registered on EventBus (guarded
                // against double registration) and bound in mode 0. Otherwise it is bound in mode
                // 1 and not registered here.
                if (book.hasDownloadedFile()) {
                    if (!EventBus.getDefault().isRegistered(headerHolder))
                        EventBus.getDefault().register(headerHolder);

                    headerHolder.bind(book, 0);
                } else {
                    headerHolder.bind(book, 1);
                }

                break;
            case 22:
                // Type 22 arises only in tab 3, so this check always passes when the row is bound.
                if (tabType == 3) {
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setText(activity.getString(2131755550));
                }
                break;
            case 21:
                // Quotes are indexed by position directly, with no - 1, because the quotes tab has
                // no header row.
                QuoteWrapper quote = quotes.get(position);
                quoteViewHolder.bind(quote);
                // The runnables and listeners are made fresh on each bind, so a recycled holder
                // acts on the quote now shown rather than an earlier one.
                quoteViewHolder.pendingRunnable = new QuoteBindTask(this, quoteViewHolder, quote);
                quoteViewHolder.optionLayout.setOnClickListener(new QuoteClickListener(this, quoteViewHolder, quote));
                quoteViewHolder.deleteRunnable = new BindQuoteRunnable(this, quoteViewHolder, quote);
                quoteViewHolder.reportQuote.setOnClickListener(new QuoteClickListener2(this, quote, quoteViewHolder));
                quoteViewHolder.commentRunnable = new QuoteRunnable(this, quote);
                break;
            case 18:
                // reaching the loading row requests the next page
                switch (tabType) {
                    case 1:
                        CommentsPaging commentsPage = commentsPaging;
                        // canLoadComments works as the in-flight guard here: while it is true no
                        // request goes out, and it is set true before sending, so further rebinds
                        // send nothing until setCanLoadComments sets it false.
                        if (commentsPage.getOwner().canLoadComments) {
                            break;
                        }

                        commentsPage.getOwner().canLoadComments = true;
                        // Sends the session, tracking data, book id, the paging helper's
                        // startIndex (5 at first) and pageSize (10 at first). The result is
                        // delivered to a CommentsLoadCallback that holds the paging helper.
                        Communicator.getBookService().getBookCommentsList(PreferenceStore2.getInstance(commentsPage.getOwner().activity).getSession(), PreferenceStore2.getInstance(commentsPage.getOwner().activity).getTrackingData(), commentsPage.getOwner().book.id, commentsPage.startIndex, commentsPage.pageSize, new CommentsLoadCallback(commentsPage));

                        break;
                    case 3:
                        QuotesPaging quotesPage = quotesPaging;
                        if (quotesPage.getOwner().quotesLoading) {
                            break;
                        }

                        quotesPage.getOwner().quotesLoading = true;

                        int bookId = quotesPage.getOwner().book.id;
                        // Sends the current cursor and a page size of 5. The preference store
                        // comes from Communicator.context here, whereas the comments branch uses
                        // the activity.
                        String cursor = quotesPage.cursor;
                        int pageSize = quotesPage.pageSize;
                        QuotesListCallback callback = new QuotesListCallback(quotesPage);
                        Communicator.getQuoteService().getBookQuotes(PreferenceStore2.getInstance(Communicator.context).getSession(), PreferenceStore2.getInstance(Communicator.context).getTrackingData(), bookId, cursor, pageSize, callback);
                        break;
                }

                break;
            case 16:
                // Row 0 is the header, so a file row reads index position - 1 of the same list
                // that getCount counted. With a downloaded file or an active account book, the
                // full list is bound in mode 0 and the holder is added as a download manager
                // listener; otherwise the list built with true is bound in mode 1.
                if (book.hasDownloadedFile() || book.hasActiveAccountBook(PreferenceStore2.getInstance(activity).getAccount().id)) {
                    bookMauntel.bind(book, (BookFile) book.collectFilesForPlayback(false).get(position - 1), 0);
                    BookDownloadManager.getInstance(activity).addListener(bookMauntel);
                } else {
                    bookMauntel.bind(book, (BookFile) book.collectFilesForPlayback(true).get(position - 1), 1);
                }

                bookMauntel.container.setOnClickListener(new BookFileClickListener(this, bookMauntel));
                break;
            default:
                // Any other type is a details section row, bound with the section at position - 1,
                // because the top row takes position 0.
                sectionFactory.bindViewHolder(holder, position, getItemViewType(position), sections.get(position - 1));
                break;
        }

        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Every row returns the same header id, so one header, the tab bar, stays pinned above all
        // rows.
        return 0;
    }

    @Override
    public View getHeaderView(int id, View convertView, ViewGroup parentView) {

        final BookDetailsIndicatorViewHolder holder = new BookDetailsIndicatorViewHolder(activity, book.isAudioBook());

        switch (tabType) {
            case 0:
                StringUtils.applyTextColor(holder.rootView, 2131034304, holder.detailsTabBtn);
                holder.detailsTabBtn.setActive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.commentsTabBtn);
                holder.commentsTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.tocTabBtn);
                holder.tocTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.quotesTabBtn);
                holder.quotesTabBtn.setInactive();
                holder.detailsTabTriangle.setVisibility(View.VISIBLE);
                holder.commentsTabTriangle.setVisibility(View.INVISIBLE);
                break;
            case 1:
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.detailsTabBtn);
                holder.detailsTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034304, holder.commentsTabBtn);
                holder.commentsTabBtn.setActive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.tocTabBtn);
                holder.tocTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.quotesTabBtn);
                holder.quotesTabBtn.setInactive();
                // Tabs 0 and 1 set only the first two triangles, so the file and quote triangles
                // keep the visibility the new holder gives them. Tabs 2 and 3 set all four.
                holder.detailsTabTriangle.setVisibility(View.INVISIBLE);
                holder.commentsTabTriangle.setVisibility(View.VISIBLE);
                break;
            case 2:
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.detailsTabBtn);
                holder.detailsTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.commentsTabBtn);
                holder.commentsTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034304, holder.tocTabBtn);
                holder.tocTabBtn.setActive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.quotesTabBtn);
                holder.quotesTabBtn.setInactive();
                holder.detailsTabTriangle.setVisibility(View.INVISIBLE);
                holder.commentsTabTriangle.setVisibility(View.INVISIBLE);
                holder.tocTabTriangle.setVisibility(View.VISIBLE);
                holder.quotesTabTriangle.setVisibility(View.GONE);
                break;
            case 3:
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.detailsTabBtn);
                holder.detailsTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.commentsTabBtn);
                holder.commentsTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034413, holder.tocTabBtn);
                holder.tocTabBtn.setInactive();
                StringUtils.applyTextColor(holder.rootView, 2131034304, holder.quotesTabBtn);
                holder.quotesTabBtn.setActive();
                holder.detailsTabTriangle.setVisibility(View.INVISIBLE);
                holder.commentsTabTriangle.setVisibility(View.INVISIBLE);
                holder.tocTabTriangle.setVisibility(View.GONE);
                holder.quotesTabTriangle.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are attached after the state is set, each holding this adapter. The touch
        // listener also gets the holder, so it can work with the tab views.
        holder.detailsTabBtn.setOnClickListener(new DetailsTabClickListener(this));
        holder.commentsTabBtn.setOnClickListener(new CommentsTabClickListener(this));
        holder.tocTabBtn.setOnClickListener(new TocTabClickListener(this));
        holder.quotesTabBtn.setOnClickListener(new QuotesTabClickListener(this));
        holder.mainLayout.setOnTouchListener(new TabBarTouchListener(this, holder));
        return holder.rootView;
    }

    /**
     * Supplied by a subclass. Nothing in this adapter calls it.
     */
    public abstract void updateFileState(BookFile file, boolean isReady);

    /**
     * Replaces the shown book and refreshes every row of the current tab, unlike
     * refreshTabContent, which refreshes only while the file tab is shown.
     */
    public void setBook(BookWrapper book) {
        this.book = book;
        notifyDataSetChanged();
    }

    /**
     * switchTab uses these four methods to read and restore the list's place; a subclass maps them
     * onto the list it drives.
     */
    public abstract void scrollToOffset(int headerPosition, int headerHeight);

    public abstract int getScrollOffset();

    public abstract int getScrollPosition();

    public abstract void setScrollPosition(int position);

    /**
     * Started and deleted events match on getDownloadId, and the other download events match on
     * getBookId; each is compared with the shown book's id. A match reloads the book, then
     * refreshes the file tab.
     */
    public void onEvent(AudioFileDownloadStartedEvent event) {
        if (event.getDownloadId() == book.id) {
            reloadBook();
            refreshTabContent();
        }
    }

    public void onEvent(AudioFileDownloadFinishedEvent event) {
        if (event.getBookId() == book.id) {
            reloadBook();
            refreshTabContent();
        }
    }

    public void onEvent(AudioFileDownloadDeletedEvent event) {
        if (event.getDownloadId() == book.id) {
            reloadBook();
            refreshTabContent();
        }
    }


    public void onEvent(AudioBookDownloadsRemoved event) {
        if (event.getBookId() == book.id) {
            reloadBook();
            refreshTabContent();
        }
    }


    public void onEvent(AudioBookDownloadsPaused event) {
        if (event.getBookId() == book.id) {
            reloadBook();
            refreshTabContent();
        }
    }

    /**
     * For an expired URL the event's own book replaces the shown one without going through
     * BookManager, then the file tab is refreshed.
     */
    public void onEvent(AudioBookUrlExpiredEvent event) {
        if (book.id == event.getBook().id) {
            this.book = event.getBook();
            refreshTabContent();
        }
    }

    /**
     * Same as the URL-expired handler: the event's book instance replaces the shown one.
     */
    public void onEvent(AudioBookLinksUpdatedEvent event) {
        if (book.id == event.getBook().id) {
            this.book = event.getBook();
            refreshTabContent();
        }
    }

    public void onEvent(AudioBookDownloadsStartedEvent event) {
        if (event.getBookId() == book.id) {
            reloadBook();
            refreshTabContent();
        }
    }

    public int getBookState() {
        return book.state;
    }

    /**
     * Fetches the stored book by id and calls copyFrom with the current book on it before swapping
     * it in. If BookManager returns null, the current book is kept unchanged.
     */
    public final void reloadBook() {
        BookWrapper freshBook = BookManager.getInstance(activity).getBook(book.id);

        if (freshBook != null) {
            freshBook.copyFrom(book);
            this.book = freshBook;
        }
    }

    public final void loadBookInfo() {
        Communicator.getBookService().getBookInfo(PreferenceStore2.getInstance(activity).getSession(), PreferenceStore2.getInstance(activity).getTrackingData(), book.id, new BookInfoCallback2(this));
    }

    /**
     * isLocked rejects taps while a change is already recorded, and an incomplete account changes
     * nothing. A liked comment is unliked only when noUnlike is false, an unliked comment is
     * liked, and a liked comment with noUnlike true is left alone. The count, icon and label
     * change before the request is sent, and nothing in this adapter clears isLocked again.
     */
    public final void toggleCommentLike(final CommentWrapper comment, final CommentViewHolder holder, boolean noUnlike) {
        if (comment.isLocked) {
            return;
        }

        if (AppUtils.isAccountComplete(activity)) {
            if (comment.isLiked && !noUnlike) {
                comment.isLocked = true;
                // Math.max keeps the count from going below zero, so a liked comment showing 0
                // likes stays at 0 after unliking.
                comment.likeCount = Math.max(0, comment.likeCount - 1);
                comment.isLiked = false;
                StringUtils.createIconTransition(activity, 2131165621, 2131165622).applyTo(holder.likeComment, null);
                holder.txtLikeCount.setText(PersianDigits.formatCount(comment.likeCount));
                Communicator.clearReviewLike2(comment.id, new CommentLikeCallback2(this, comment));
            } else if (!comment.isLiked) {
                comment.isLocked = true;
                comment.isLiked = true;
                comment.likeCount++;
                StringUtils.createIconTransition(activity, 2131165622, 2131165621).applyTo(holder.likeComment, null);
                holder.txtLikeCount.setText(PersianDigits.formatCount(comment.likeCount));

                Communicator.likeComment2(comment.id, new CommentLikeCallback3(this, comment));

                // Scales the like icon to 1.3 times its size around its center over 150 ms.
                // fillAfter keeps the enlarged size until LikeAnimationListener5 acts on the end.
                ScaleAnimation scale = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, holder.likeComment.getWidth() / 2, holder.likeComment.getHeight() / 2);
                scale.setFillAfter(true);
                scale.setDuration(150);
                scale.setAnimationListener(new LikeAnimationListener5(this, holder));

                holder.likeComment.startAnimation(scale);
            }
        }
    }

    /**
     * Same flow as toggleCommentLike, except that the lock is checked inside each branch and the
     * account check comes after it. A liked quote with noUnlike true, a locked quote, or an
     * incomplete account leaves everything unchanged.
     */
    public final void toggleQuoteLike(final QuoteViewHolder holder, final QuoteWrapper quote, boolean noUnlike) {
        if (quote.isLiked && !noUnlike && !quote.isLocked) {
            if (AppUtils.isAccountComplete(activity)) {
                quote.isLiked = false;
                quote.likeCount = Math.max(0, quote.likeCount - 1);
                holder.likeCount.setText(PersianDigits.formatCount(quote.likeCount));
                StringUtils.createIconTransition(activity, 2131165621, 2131165622).applyTo(holder.likeImage, null);
                quote.isLocked = true;
                // The shown count and icon are already updated when the request is sent.
                // QuoteLikeCallback is handed the quote for whatever follows the reply.
                Communicator.dislikeQuote(quote.id, new QuoteLikeCallback(this, quote));
            }
        } else if (!quote.isLiked && !quote.isLocked) {
            if (AppUtils.isAccountComplete(activity)) {
                quote.isLiked = true;
                quote.likeCount++;
                holder.likeCount.setText(PersianDigits.formatCount(quote.likeCount));
                StringUtils.createIconTransition(activity, 2131165622, 2131165621).applyTo(holder.likeImage, null);
                quote.isLocked = true;
                Communicator.likeQuote2(quote.id, new QuoteLikeCallback2(this, quote));

                // The same 150 ms scale to 1.3 around the icon's center, with its end handled by
                // LikeAnimationListener.
                ScaleAnimation scale = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, holder.likeImage.getWidth() / 2, holder.likeImage.getHeight() / 2);
                scale.setFillAfter(true);
                scale.setDuration(150);
                scale.setAnimationListener(new LikeAnimationListener(this, holder));

                holder.likeImage.startAnimation(scale);
            }
        }
    }

    /**
     * Holds the parameters for quotes requests: a cursor string and a page size of 5, both read by
     * getView when the loading row of tab 3 is bound.
     */
    static class QuotesPaging {
        public final BookDetailsAdapter adapter;
        public String cursor = "";
        public int pageSize = 5;

        public QuotesPaging(BookDetailsAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Once the list is notified, this removes the trailing loading row of the quotes tab, so
         * no further quotes request is triggered.
         */
        public static void disableQuotesLoad(QuotesPaging quotesPaging) {
            quotesPaging.getOwner().canLoadMoreQuotes = false;
        }

        private BookDetailsAdapter getOwner() {
            return adapter;
        }
    }

    /**
     * Holds the parameters for comments requests: the start index (5 at first) and the page size
     * (10), both read when the loading row of tab 1 is bound.
     */
    static class CommentsPaging {
        public final BookDetailsAdapter adapter;
        public int startIndex = 5;
        public int pageSize = 10;

        public CommentsPaging(BookDetailsAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Removes the comments tab's footer loading row from the count; the change shows after the
         * next notifyDataSetChanged.
         */
        public static void hideFooter(CommentsPaging commentsPaging) {
            commentsPaging.getOwner().showFooter = false;
        }

        /**
         * Static read of the page size, for code that has the helper but not the adapter.
         */
        public static int getPageSize(CommentsPaging commentsPaging) {
            return commentsPaging.pageSize;
        }

        private BookDetailsAdapter getOwner() {
            return adapter;
        }
    }
}
