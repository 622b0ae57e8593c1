/*
 * Shows one book's details: a header cell with cover, title, author, price and play or download
 * buttons, above a sticky-header list, with an action bar that fades in while scrolling and a
 * drop-down menu of book actions. onCreate reads the book and the tapped cover's position from the
 * arguments that putArguments stores, then builds the header and list holders and the colour
 * animators. onCreateView binds the header and, when a position was given, flies a copy of the
 * cover into place before showContent reveals the list. From onResume to onStop, EventBus events
 * about this book funnel into refreshView, which reloads the book state and rebinds the menu,
 * header, list and action bar.
 */
package ir.zennetro.mybook.fragments.bookDetails;

import io.realm.Realm;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.audioOrderBookButton.AudioOrderButtonView;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton.PlayPauseButtonView;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopCellViewHolder;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.data.request.SendGiftRequest;
import ir.zennetro.mybook.taghchecore.data.response.UrlResponse;
import ir.zennetro.mybook.taghchecore.events.AudioBookAddedToLibraryEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookInfoUpdateEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BookSubscriptionChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.ChangeCurrencyEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedOutEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.utils.StorageNotFoundException;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;
import ir.zennetro.presentation.views.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import unnamed.AccountBookClickListener;
import unnamed.PreferenceStore2;
import unnamed.BookDetailsColorUpdater;
import unnamed.AnalyticsTracker;
import unnamed.AnchorPosition;
import unnamed.AppUtils;
import unnamed.ShowMessageHost;
import unnamed.BaseFragment2;
import unnamed.BookDetailsScrollListener;
import unnamed.BookDetailsTouchListener;
import unnamed.BookDetailsAdapter;
import unnamed.BookDownloadManager;
import unnamed.ShareInfoCallback;
import unnamed.BookManager;
import unnamed.BookStateRegistry;
import unnamed.BooksBoxAdapter;
import unnamed.CoverClickListener;
import unnamed.CoverLoader;
import unnamed.DatabaseConfig;
import unnamed.BookDetailsRemoveClickListener;
import unnamed.OrderBookPresenter;
import unnamed.EntryAnimationListener;
import de.greenrobot.event.EventBus;
import unnamed.FavoriteClickListener;
import unnamed.FragmentDetailsViewHolder;
import unnamed.GiftClickListener;
import unnamed.BookDetailsTask2;
import unnamed.GiftRequestListener;
import com.squareup.picasso.Picasso;
import unnamed.LibraryClickListener;
import unnamed.AnimationEndListener;
import unnamed.MenuBackgroundColorListener;
import unnamed.BookDetailsClickListener;
import unnamed.PersianDigits;
import unnamed.PopupDismissListener;
import unnamed.PreferenceStore;
import unnamed.RecycledViewCleaner;
import unnamed.RegisterHintRunnable;
import unnamed.RequestListener;
import android.support.v4.content.ContextCompat;
import unnamed.RetryDialogListener;
import unnamed.ScrollToPositionRunnable;
import unnamed.SetAdapterRunnable;
import unnamed.ShareImageCallback;
import unnamed.FlagSetterRunnable;
import unnamed.BookDetailsRunnable;
import unnamed.StringUtils;
import unnamed.SubscriptionBookClickListener;
import unnamed.SubscriptionClickListener;
import unnamed.ViewUtils;

/**
 * Implements PlaybackListener so the player can push progress for the shown book; the listener is
 * added in onStart and removed in onStop.
 */
public class BookDetailsFragment extends BaseFragment2 implements PlayService.PlaybackListener {
    public View actionRow;
    public TextView actionText;
    public ImageView actionIcon;
    public View actionDivider;
    public PopupWindow morePopupWindow;
    public View menuOverlay;
    public Account currentAccount;
    /**
     * Typed as BookDetailsAdapter but built in onCreate as a FragmentDetailsViewHolder; it
     * supplies the book state, the tab content and its own event registration for the list below
     * the header.
     */
    public BookDetailsAdapter bookDetailsViewHolder;
    public BookDetailsTopCellViewHolder bookDetailsTopCellViewHolder;
    /**
     * Pixel height used both as the sticky header offset and to shorten the distance over which
     * the action bar fades in.
     */
    public int actionBarHeight;
    /**
     * Sum of visible menu rows and dividers, recomputed by updateMenuButtons; the menu slides in
     * from this many pixels above its place.
     */
    public int moreMenuHeight;
    public int menuRowHeight;
    public int menuDividerHeight;
    /**
     * Opaque colour that the action bar reaches once the header has scrolled away.
     */
    public int actionBarColor;
    public int menuOpenActionBarColor;
    public View rootView;
    /**
     * Has a duration of zero, so it jumps straight from the normal colour to the menu-open colour.
     */
    public ValueAnimator actionBarColorAnimator;
    public ValueAnimator menuBackgroundAnimator;
    public Animation menuAnimation;
    /**
     * Set true only at the end of onCreateView.
     */
    public boolean viewCreated;
    @InjectView(2131296366)
    @Optional
    public View actionBar;
    @InjectView(2131296367)
    @Optional
    public TextView actionBarTitle;
    public LayoutInflater inflater;
    public BookWrapper book;
    /**
     * Position and size of the tapped cover. onCreate shifts its y up by the status bar height
     * before the entry animation uses it.
     */
    public AnchorPosition coordinate;
    public String listSource;
    /**
     * Ratio of the header cover width to the tapped cover width, e.g. 120 / 80 = 1.5.
     */
    public float coverScale;
    /**
     * True from onCreate until the entry animation ends, so a recreated view does not play the
     * animation again.
     */
    public boolean playEntryAnimation;
    public AnimationSet animation;
    public AlphaAnimation fadeInAnimation;
    /**
     * False while the entry animation runs; back presses are ignored until it turns true.
     */
    public boolean entryFinished;
    /**
     * Temporary image used only for the entry animation; it is hidden when the animation ends.
     */
    public ImageView coverView;
    @InjectView(2131296381)
    @Optional
    public StickyListHeadersListView listView;
    /**
     * First visible list position, captured in onPause together with listOffset.
     */
    public int listPosition;
    @InjectView(2131296382)
    @Optional
    public View more;
    public int listOffset;
    /**
     * Pending gift request; onPause cancels it.
     */
    public RequestListener<UrlResponse> giftRequest;
    /**
     * Inflated once by morePressed and kept, so updateMenuButtons can rebind the rows on every
     * refresh.
     */
    public View moreMenuView;
    public View deleteRow;
    public View favoriteRow;
    public View libraryRow;
    public TextView libraryText;
    public ImageView libraryIcon;
    public View libraryDivider;
    public View giftRow;
    public TextView giftText;
    public ImageView giftIcon;
    public View giftDivider;
    /**
     * When true, showContent schedules the register hint; showRegisterHint clears it again.
     */
    public boolean pendingRegisterHint = false;

    /**
     * Cancels the book's downloads and its notification first, then removes the stored book
     * through BookManager.
     */
    public static void deleteBookFromLibrary(BookDetailsFragment fragment) {
        fragment.deleteBook();
        BookManager.getInstance(fragment.activity).removeBook(fragment.book.id);
    }

    /**
     * Runs when the entry animation set finishes. It hides the flying cover (8 is View.GONE) and
     * shows the action bar and list, so back presses work from then on.
     */
    public static void onEntryAnimationEnd(BookDetailsFragment fragment) {
        fragment.playEntryAnimation = false;
        fragment.entryFinished = true;
        fragment.coverView.setVisibility(8);
        fragment.showContent();
    }

    /**
     * Runs from a delayed Handler post, so isAdded guards against a fragment that has been
     * detached in the meantime. It stores hint state 2, clears the pending flag and shows the hint
     * popup over the top of the screen.
     */
    public static void showRegisterHint(BookDetailsFragment fragment) {
        if (fragment.isAdded()) {
            PreferenceStore.getInstance(fragment.activity).setRegisterHintState(2);
            fragment.pendingRegisterHint = false;
            PopupWindow window = new PopupWindow(fragment.activity);
            window.setContentView(fragment.inflater.inflate(2131492995, null, false));
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: a full-width popup that is only as tall
            // as its content.
            window.setHeight(-2);
            window.setWidth(-1);
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            View anchor = fragment.more;
            // Two thirds of the same dimension used as the action bar height, e.g. 84 px gives an
            // offset of 56 px.
            int offset = (int) (fragment.getResources().getDimension(2131099724) * 2.0F / 3.0F);
            // Gravity 48 is Gravity.TOP, so y counts down from the window top: status bar height
            // plus the offset.
            window.showAtLocation(anchor, 48, 0, ViewUtils.getStatusBarHeight(fragment.activity) + offset);
        }
    }

    /**
     * Handles the choice of one audio file. The confirm dialog with RetryDialogListener appears
     * only when there is no downloaded file, the account does not own the book and the file is not
     * of type nine. In every other case the chosen index is applied, and it is stored only for an
     * owned book when the file changed. Playback then starts either through the controller or
     * through the header's play button path.
     */
    public static void onAudioFileSelected(BookDetailsFragment fragment, BookFile file) {
        // Cleared first so that only a stored switch to another file sets it to true again below.
        fragment.bookDetailsTopCellViewHolder.setGoNext(false);
        if (!fragment.book.hasDownloadedFile()
                && !fragment.book.hasActiveAccountBook(PreferenceStore2.getInstance(fragment.activity).getAccount().id)
                && !file.isTypeNine()) {
            if (fragment.bookDetailsTopCellViewHolder != null) {
                MservicesActivity activity = fragment.activity;
                activity.showConfirmDialogWithCancel(null, activity.getString(2131755073), fragment.activity.getString(2131755109),
                        fragment.activity.getString(2131755369), new RetryDialogListener(fragment), null);
            }
        } else {
            if (fragment.book.hasActiveAccountBook(PreferenceStore2.getInstance(fragment.activity).getAccount().id)
                    && fragment.book.lastAudioFileIndex != file.sequenceNo) {
                BookManager bookManager = BookManager.getInstance(fragment.activity);
                int id = fragment.book.id;
                int sequenceNo = file.sequenceNo;
                // The session is opened from BookManager's context and closed in finally, on
                // success and on failure alike.
                Realm session = DatabaseConfig.getInstance(bookManager.context).openSession();
                try {
                    BookWrapper wrapper = bookManager.findBookWrapper(session, id);
                    if (wrapper != null) {
                        session.beginTransaction();
                        wrapper.setLastAudioFileIndex(sequenceNo);
                        // A new file starts from position 0 and is marked as played now.
                        wrapper.setPlayPosition(0);
                        wrapper.setLastPlayedDate(new Date());
                        session.copyToRealmOrUpdate(wrapper);
                        session.commitTransaction();
                    }
                } catch (Exception e) {
                    // Any failure inside the transaction discards the partial write instead of
                    // committing it.
                    session.cancelTransaction();
                } finally {
                    session.close();
                }
                fragment.bookDetailsTopCellViewHolder.setGoNext(true);
            }
            BookWrapper book = fragment.book;
            // The in-memory book always takes the new index, even when nothing was stored, so the
            // header shows the chosen file.
            book.lastAudioFileIndex = file.sequenceNo;
            fragment.bookDetailsTopCellViewHolder.bindBook(book);
            // A non-type-nine file with nothing downloaded starts playback through the audio
            // controller; any other case goes through the header's play button handler.
            if (!file.isTypeNine() && !fragment.book.hasDownloadedFile()) {
                fragment.bookDetailsTopCellViewHolder.audioController.startPlayback();
            } else {
                fragment.bookDetailsTopCellViewHolder.audioPlayBtnClicked();
            }
            // The list is rebound after the header so both show the same file index.
            fragment.bookDetailsViewHolder.setBook(fragment.book);
        }
    }

    /**
     * Creates the popup and its menu view only on the first call and reuses them afterwards. Each
     * call resets the overlay colour, slides the menu down over 300 ms, shows it below the more
     * button and logs an analytics event with the book title.
     */
    @OnClick(2131296382)
    @Optional
    public void morePressed() {
        if (morePopupWindow == null) {
            morePopupWindow = new PopupWindow(activity);
            PopupWindow window = morePopupWindow;
            View menuView = this.moreMenuView;
            if (menuView == null) {
                this.moreMenuView = inflater.inflate(2131493061, null);
                this.moreMenuView.findViewById(2131297025);
                deleteRow = this.moreMenuView.findViewById(2131297313);
                TextView deleteText = (TextView) this.moreMenuView.findViewById(2131297311);
                ImageView deleteIcon = (ImageView) this.moreMenuView.findViewById(2131297312);
                favoriteRow = this.moreMenuView.findViewById(2131297289);
                TextView favoriteText = (TextView) this.moreMenuView.findViewById(2131297287);
                ImageView favoriteIcon = (ImageView) this.moreMenuView.findViewById(2131297288);
                libraryRow = this.moreMenuView.findViewById(2131297267);
                libraryText = (TextView) this.moreMenuView.findViewById(2131297265);
                libraryIcon = (ImageView) this.moreMenuView.findViewById(2131297266);
                libraryDivider = this.moreMenuView.findViewById(2131297339);
                giftRow = this.moreMenuView.findViewById(2131297302);
                giftText = (TextView) this.moreMenuView.findViewById(2131297300);
                giftIcon = (ImageView) this.moreMenuView.findViewById(2131297301);
                giftDivider = this.moreMenuView.findViewById(2131297344);
                actionRow = this.moreMenuView.findViewById(2131297305);
                actionText = (TextView) this.moreMenuView.findViewById(2131297303);
                actionIcon = (ImageView) this.moreMenuView.findViewById(2131297304);
                actionDivider = this.moreMenuView.findViewById(2131297345);
                // Delete, favorite, gift and library rows are wired once here; the action row's
                // listener is set in updateMenuButtons, because it depends on the book.
                favoriteRow.setOnClickListener(new FavoriteClickListener(this));
                giftRow.setOnClickListener(new GiftClickListener(this));
                libraryRow.setOnClickListener(new LibraryClickListener(this));
                // Runs before the menu is shown so that moreMenuHeight is ready for the slide
                // animation below.
                updateMenuButtons();
                deleteRow.setOnClickListener(new BookDetailsRemoveClickListener(this));
                menuOverlay = this.moreMenuView.findViewById(2131296968);
                // Taps on the area around the menu go to this overlay listener instead of reaching
                // the content underneath.
                menuOverlay.setOnClickListener(new BookDetailsClickListener(this));
                menuView = this.moreMenuView;
            }
            window.setContentView(menuView);
            // Width and height of -1 (MATCH_PARENT) make the popup cover the whole screen below
            // its anchor, including the overlay.
            morePopupWindow.setWidth(-1);
            morePopupWindow.setHeight(-1);
            morePopupWindow.setOutsideTouchable(true);
            morePopupWindow.setFocusable(true);
            morePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Dismissal from outside touches or from hideMenuPopup both run PopupDismissListener.
            morePopupWindow.setOnDismissListener(new PopupDismissListener(this));
        }
        menuOverlay.setBackgroundColor(ContextCompat.getColor(activity, 2131034418));
        // Starts moreMenuHeight pixels above the final place, e.g. 3 rows of 48 px with 1 px
        // dividers start 147 px higher.
        menuAnimation = new TranslateAnimation(0.0F, 0.0F, -moreMenuHeight, 0.0F);
        menuAnimation.setDuration(300L);
        // Keeps the menu at its final position after the animation ends instead of snapping back.
        menuAnimation.setFillAfter(true);
        menuAnimation.setAnimationListener(new AnimationEndListener(this));
        this.moreMenuView.startAnimation(menuAnimation);
        morePopupWindow.showAsDropDown(more);
        AnalyticsTracker.getInstance(activity).trackEvent(activity.getResources().getString(2131755091),
                activity.getResources().getString(2131755149), book.title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so morePressed and showRegisterHint can inflate layouts outside onCreateView.
        inflater = LayoutInflater.from(context);
    }

    @OnClick(2131296380)
    @Optional
    public void onBackPressed() {
        // Ignored during the entry animation, in line with isBackLocked.
        if (entryFinished) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        PopupWindow window = morePopupWindow;
        // An open menu is closed on configuration change, with its animations stopped first.
        if (window != null && window.isShowing()) {
            cancelAnimations();
            hideMenuPopup();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requests the entry animation; onCreateView plays it only if a cover position was also
        // given.
        playEntryAnimation = true;
        Bundle arguments = getArguments();
        // The book and both extras come from the keys that putArguments writes.
        this.book = BookWrapper.restoreFromBundle(arguments);
        listSource = (String) arguments.getSerializable("ir.zennetro.mybook.LIST_BUNDLE_KEY");
        this.coordinate = (AnchorPosition) arguments.getSerializable("COORDINATE");
        AnchorPosition coordinate = this.coordinate;
        if (coordinate != null) {
            // Changes the stored coordinate itself, which onCreateView then uses as the cover
            // copy's top margin.
            coordinate.y -= ViewUtils.getStatusBarHeight(activity);
            // Target header cover width divided by the tapped width, e.g. 120 px / 80 px gives
            // 1.5.
            coverScale = getResources().getDimension(2131099990) / this.coordinate.width;
        }
        // Runs before the holders exist, so bookDetailsViewHolder is still null here and the book
        // state is not yet taken from it.
        refreshBookState();
        bookDetailsTopCellViewHolder = new BookDetailsTopCellViewHolder((MainActivity) activity,
                getChildFragmentManager(), this.book, listSource);
        new FrameLayout.LayoutParams(-1, -1);
        BookWrapper book = this.book;
        // Built with the same book instance as the header holder, so both start from one copy.
        bookDetailsViewHolder = new FragmentDetailsViewHolder(this, (MainActivity) activity, book,
                book.getDestination());
        actionBarHeight = (int) getResources().getDimension(2131099724);
        actionBarColor = ContextCompat.getColor(activity, 2131034429);
        ContextCompat.getColor(activity, 2131034403);
        menuOpenActionBarColor = ContextCompat.getColor(activity, 2131034252);
        int fromColor = actionBarColor;
        int toColor = menuOpenActionBarColor;
        actionBarColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        actionBarColorAnimator.setDuration(0L);
        // Moves the menu overlay from the resting colour to the menu colour over 100 ms.
        menuBackgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(activity, 2131034418), ContextCompat.getColor(activity, 2131034208));
        menuBackgroundAnimator.setDuration(100L);
        actionBarColorAnimator.addUpdateListener(new BookDetailsColorUpdater(this));
        menuBackgroundAnimator.addUpdateListener(new MenuBackgroundColorListener(this));
        // Registers the shown book with BookStateRegistry once per fragment creation.
        BookStateRegistry.getInstance(activity).register(this.book);
        AnalyticsTracker.getInstance(activity).trackEvent(getResources().getString(2131755091),
                getResources().getString(2131755467), this.book.title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Injection fills listView, actionBar, more and actionBarTitle, which the code below uses
        // directly.
        ButterKnife.inject(this, rootView = inflater.inflate(2131492950, group, false));
        // 8 is View.GONE; the more button starts hidden.
        more.setVisibility(8);
        BookDetailsTopCellViewHolder holder = bookDetailsTopCellViewHolder;
        holder.contentView = holder.layoutInflater.inflate(2131492955, null, false);
        ButterKnife.inject(holder, holder.contentView);
        // Audio books get play and order buttons driven by one ShowMessageHost; other books get
        // separate OrderBookPresenters for the download and sample buttons. onStart registers
        // whichever controllers were built here, so this has to run first.
        if (holder.book.isAudioBook()) {
            holder.audioPlayButtonView.attachPresenter(holder.activity);
            holder.audioPlayButtonView.getPresenter().setBook(holder.book);
            MainActivity holderActivity = holder.activity;
            BookWrapper holderBook = holder.book;
            String source = holder.source;
            PlayPauseButtonView audioPlayButtonView = holder.audioPlayButtonView;
            AudioOrderButtonView audioOrderButtonView = holder.audioOrderButtonView;
            holder.audioController = new ShowMessageHost(holderActivity, holderBook, source,
                    audioPlayButtonView, audioOrderButtonView);
        } else {
            MainActivity downloadActivity = holder.activity;
            holder.downloadController = new OrderBookPresenter<>(downloadActivity);
            holder.downloadController.setButton(holder.downloadBtn);
            MainActivity sampleActivity = holder.activity;
            holder.sampleController = new OrderBookPresenter<>(sampleActivity);
            holder.sampleController.setButton(holder.sampleBtn);
        }
        // The discount line appears only when offText is not empty, and takes headerColor when
        // that is set.
        if (!AppUtils.isEmpty(holder.book.offText)) {
            holder.bookDetailsOffText.setVisibility(0);
            holder.bookDetailsOffText.setText(holder.book.offText);
            if (!AppUtils.isEmpty(holder.book.headerColor)) {
                holder.bookDetailsOffText.setTextColor(AppUtils.parseColor(holder.book.headerColor));
            }
        }
        CoverLoader coverLoader = CoverLoader.getInstance(holder.activity);
        BookWrapper coverBook = holder.book;
        Uri uri = coverLoader.getLocalCoverUri(coverBook.id, coverBook.coverUri);
        // A local cover is used when its URI is an absolute path or a file: URI; otherwise a
        // resized remote URL is loaded. Audio covers are requested square, width by width.
        if (uri != null && !AppUtils.isEmpty(uri.toString())
                && (uri.toString().startsWith("/") || uri.toString().startsWith("file:/"))) {
            holder.bookCover.loadCover(uri);
        } else {
            String url;
            if (holder.book.isAudioBook()) {
                String coverUri = holder.book.coverUri;
                int coverWidth = BooksBoxAdapter.coverWidth;
                url = AppUtils.getResizedUrl(coverUri, coverWidth, coverWidth);
            } else {
                url = AppUtils.getResizedUrl(holder.book.coverUri, BooksBoxAdapter.coverWidth,
                        BooksBoxAdapter.coverHeight);
            }
            holder.bookCover.loadCover(url);
        }
        holder.bookCover.setAudioBookCover(holder.book.isAudioBook());
        String title = holder.book.title;
        if (title != null) {
            holder.bookTitle.setText(title);
        } else {
            holder.bookTitle.setVisibility(8);
        }
        if (holder.book.getAuthorLine() != null) {
            holder.bookAuthor.setText(holder.book.getAuthorLine());
        } else {
            holder.bookAuthor.setVisibility(8);
        }
        holder.bookPublisher.setVisibility(8);
        holder.updatePriceText();
        holder.updateExternalBuy();
        // File kinds 1 and 3 show a type label in parentheses; every other kind hides the label.
        int fileKind = holder.book.getFileKind();
        if (fileKind == 1) {
            holder.typeText.setText(StringUtils.newBuilder("(")
                    .append(holder.activity.getResources().getString(2131755506)).append(")").toString());
            holder.typeText.setVisibility(0);
        } else if (fileKind == 3) {
            holder.typeText.setText(StringUtils.newBuilder("(")
                    .append(holder.activity.getResources().getString(2131755253)).append(")").toString());
            holder.typeText.setVisibility(0);
        } else {
            holder.typeText.setVisibility(8);
        }
        holder.rateBar.setRating(holder.book.rating);
        // Shows element 5 of the rate histogram, formatted as a decimal and passed through
        // PersianDigits.
        holder.RateNum.setText(PersianDigits.convert(String.format("%d",
                Integer.valueOf(holder.book.getRateHistogram()[5]))));
        holder.bookCover.setOnClickListener(new CoverClickListener(holder));
        // The header is added here, while the adapter is only set later by the posted
        // SetAdapterRunnable.
        listView.addHeaderView(bookDetailsTopCellViewHolder.contentView);
        currentAccount = PreferenceStore2.getInstance(this.activity).getAccount();
        new Handler().post(new SetAdapterRunnable(this));
        listView.setOnScrollListener(new BookDetailsScrollListener(this));
        // Sticky section headers stop below the action bar instead of sliding under it.
        listView.setStickyHeaderTopOffset(actionBarHeight);
        actionBarTitle.setText(this.book.title);
        listView.getWrappedList().setRecyclerListener(new RecycledViewCleaner(this));
        menuRowHeight = this.activity.getResources().getDimensionPixelOffset(2131099803);
        // Divider height is 0.5 dp converted to pixels, e.g. 1 px at a density of 2.
        menuDividerHeight = ViewUtils.dpToPx(0.5F, this.activity);
        // The flying cover is used only on the first view creation and only when the caller passed
        // a cover position; otherwise the content shows at once.
        if (this.playEntryAnimation && this.coordinate != null) {
            entryFinished = false;
            actionBar.setVisibility(8);
            listView.setVisibility(8);
            AnchorPosition coordinate = this.coordinate;
            int width = coordinate.width;
            int height = coordinate.height;
            // The copy gets the tapped cover's size and is placed at its position through its left
            // and top margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            AnchorPosition position = this.coordinate;
            params.setMargins(position.x, position.y, 0, 0);
            MservicesActivity hostActivity = this.activity;
            this.coverView = new ImageView(hostActivity);
            this.coverView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.coverView.setLayoutParams(params);
            this.coverView.setBackgroundDrawable(ContextCompat.getDrawable(this.activity,
                    this.book.isAudioBook() ? 2131165788 : 2131165790));
            // Left edge that centres the scaled cover, e.g. screen 1080, width 80 and scale 1.5
            // give (1080 - 120) / 2 = 480.
            int targetLeft = (int) ((ViewUtils.getScreenWidth(this.activity)
                    - this.coordinate.width * this.coverScale) / 2.0F);
            int targetTop = ViewUtils.dpToPx(24.0F, this.activity);
            ((FrameLayout) rootView).addView(this.coverView);
            // The root takes touches while the animation runs.
            rootView.setOnTouchListener(new BookDetailsTouchListener(this));
            fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
            fadeInAnimation.setDuration(300L);
            float scale = this.coverScale;
            // Type 1 is Animation.RELATIVE_TO_SELF with pivots of 0.5, so the cover grows around
            // its own centre.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, scale, 1.0F, scale, 1, 0.5F, 1, 0.5F);
            scaleAnimation.setDuration(300L);
            // moves the cover from its position in the list to its place in the header
            AnchorPosition start = this.coordinate;
            int startWidth = start.width;
            float targetScale = this.coverScale;
            int startHeight = start.height;
            int startLeft = start.x;
            // Moves the cover's centre from its start to the target centre, e.g. width 80, x 100,
            // scale 1.5, targetLeft 480 gives (60 + 480) - (40 + 100) = 400.
            float deltaX = (int) (startWidth * targetScale / 2.0F + targetLeft) - (startWidth / 2 + startLeft);
            int startTop = start.y;
            // The same centre-to-centre shift on the vertical axis, using targetTop of 24 dp.
            float deltaY = (int) (startHeight * targetScale / 2.0F + targetTop) - (startHeight / 2 + startTop);
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
            translateAnimation.setDuration(300L);
            // false lets the scale and translate animations keep their own interpolators.
            this.animation = new AnimationSet(false);
            this.animation.addAnimation(scaleAnimation);
            this.animation.addAnimation(translateAnimation);
            this.animation.setAnimationListener(new EntryAnimationListener(this));
            ImageView imageView = this.coverView;
            CoverLoader entryCoverLoader = CoverLoader.getInstance(this.activity);
            BookWrapper entryBook = this.book;
            Uri entryUri = entryCoverLoader.getLocalCoverUri(entryBook.id, entryBook.coverUri);
            // Without a local cover the copy stays transparent; a local file goes through the file
            // loader; anything else loads the resized remote URL.
            if (entryUri == null) {
                imageView.setImageResource(android.R.color.transparent);
            } else if (!AppUtils.isEmpty(entryUri.toString())
                    && (entryUri.toString().startsWith("/") || entryUri.toString().startsWith("file:/"))) {
                Picasso loader = ViewUtils.getFileImageLoader(this.activity);
                String path = entryUri.toString();
                loader.load(new File(path)).into(imageView, null);
            } else {
                String url;
                if (this.book.isAudioBook()) {
                    String coverUri = this.book.coverUri;
                    int coverWidth = BooksBoxAdapter.coverWidth;
                    url = AppUtils.getResizedUrl(coverUri, coverWidth, coverWidth);
                } else {
                    url = AppUtils.getResizedUrl(this.book.coverUri, BooksBoxAdapter.coverWidth,
                            BooksBoxAdapter.coverHeight);
                }
                ViewUtils.getImageLoader(this.activity).load(url).into(imageView, null);
            }
            // The animation starts only while the fragment is attached.
            if (isAdded()) {
                this.coverView.startAnimation(this.animation);
            }
        } else {
            // With no entry animation, back presses work at once and the list shows right away.
            entryFinished = true;
            showContent();
        }
        viewCreated = true;
        return rootView;
    }

    /**
     * Each event handler returns when the fragment is detached, and reacts only to events about
     * the shown book.
     */
    public void onEvent(NewDownloadItemEvent event) {
        if (!isAdded()) {
            return;
        }
        if (event.bookId == book.id) {
            refreshView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RequestListener<UrlResponse> request = this.giftRequest;
        if (request != null) {
            // Cancels the pending gift request when the fragment pauses.
            request.cancel();
        }
        PopupWindow window = morePopupWindow;
        if (window != null && window.isShowing()) {
            hideMenuPopup();
        }
        // The list presenter stops its events here and restarts them in onResume.
        bookDetailsViewHolder.unregisterEvents();
        PopupWindow popupWindow = morePopupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            hideMenuPopup();
        }
        // Captures the scroll position and pixel offset just before the fragment leaves the
        // screen.
        listPosition = listView.getFirstVisiblePosition();
        listOffset = getListScrollOffset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps a second onResume from registering this fragment with
        // EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Picks up any change to the book made while the fragment was paused.
        refreshView();
        bookDetailsViewHolder.registerEvents();
        // Posted so ScrollToPositionRunnable runs after the list's next layout pass.
        listView.post(new ScrollToPositionRunnable(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) activity).addPlayerListener((PlayService.PlaybackListener) this);
        BookDetailsTopCellViewHolder holder = bookDetailsTopCellViewHolder;
        if (!holder.book.isAudioBook()) {
            // Starts download listening for the controllers built in onCreateView; audio books
            // register their own controller instead.
            BookDownloadManager.getInstance(holder.activity).addListener(holder.downloadController);
            BookDownloadManager.getInstance(holder.activity).addListener(holder.sampleController);
        } else {
            holder.audioController.register();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BookDetailsTopCellViewHolder holder = bookDetailsTopCellViewHolder;
        // Mirrors onStart, and also unregisters the download controllers from EventBus when they
        // are registered there.
        if (!holder.book.isAudioBook()) {
            BookDownloadManager.getInstance(holder.activity).removeListener(holder.downloadController);
            BookDownloadManager.getInstance(holder.activity).removeListener(holder.sampleController);
            if (EventBus.getDefault().isRegistered(holder.downloadController)) {
                EventBus.getDefault().unregister(holder.downloadController);
            }
            if (EventBus.getDefault().isRegistered(holder.sampleController)) {
                EventBus.getDefault().unregister(holder.sampleController);
            }
        } else {
            holder.audioController.unregister();
        }
        // Animations are cancelled before this fragment leaves EventBus and the player.
        cancelAnimations();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ((MainActivity) activity).removePlayerListener((PlayService.PlaybackListener) this);
    }

    public final void showContent() {
        // 0 is View.VISIBLE.
        actionBar.setVisibility(0);
        listView.setVisibility(0);
        // The hint is posted 500 ms later only when it is pending and the book state is not 2.
        if (pendingRegisterHint && book.state != 2) {
            new Handler().postDelayed(new RegisterHintRunnable(this), 500L);
        }
    }

    @Override
    public boolean isBackLocked() {
        return !entryFinished;
    }

    @Override
    public CharSequence getTitle() {
        // Both this and getToolbarTitle return the same string resource.
        return getResources().getString(2131755091);
    }

    @Override
    public CharSequence getToolbarTitle() {
        new FilterListWrapper().addItem(1, 1, getResources().getString(2131755119));
        return getString(2131755091);
    }

    public final void cancelAnimations() {
        actionBarColorAnimator.cancel();
        // Removing the listeners as well as cancelling means no colour update reaches the views
        // after this call.
        actionBarColorAnimator.removeAllListeners();
        menuBackgroundAnimator.cancel();
        menuBackgroundAnimator.removeAllListeners();
        // menuAnimation is null until the menu has been opened once.
        Animation animation = menuAnimation;
        if (animation != null) {
            animation.cancel();
        }
    }

    public final void hideMenuPopup() {
        // Resets the overlay to its resting colour, the same one morePressed starts from.
        menuOverlay.setBackgroundColor(ContextCompat.getColor(activity, 2131034418));
        morePopupWindow.dismiss();
    }

    /**
     * Static accessor, so helper classes can reach the list presenter through the fragment.
     */
    public static BookDetailsAdapter getPresenter(BookDetailsFragment fragment) {
        return fragment.bookDetailsViewHolder;
    }

    public BookWrapper getBookWrapper() {
        return book;
    }

    /**
     * Treats the sticky list view as a wrapper whose first child is the real ListView, and returns
     * the first row's top minus the top padding. For example, a row at -150 with no padding gives
     * -150. It returns 0 when the list or its first row is missing.
     */
    public final int getListScrollOffset() {
        FrameLayout listView = this.listView;
        int offset = 0;
        if (listView == null) {
            return 0;
        }
        View childAt = listView.getChildAt(0);
        View view;
        if (childAt == null) {
            view = null;
        } else {
            view = ((ListView) childAt).getChildAt(0);
        }
        return view != null ? view.getTop() - this.listView.getPaddingTop() : offset;
    }

    /**
     * The download notification uses the negated book id as its id.
     */
    public final void deleteBook() {
        BookDownloadManager.getInstance(activity).removeBookDownloads(book);
        ViewUtils.cancelNotification(-book.id, activity);
    }

    /**
     * If BookManager has a stored copy, the current fields are copied into it and it becomes the
     * book; otherwise the current book's data is reset. After that, the state comes from the list
     * presenter when it exists, and state 2 hides the more button.
     */
    public final void refreshBookState() {
        BookWrapper wrapper = BookManager.getInstance(activity).getBook(book.id);
        if (wrapper != null) {
            wrapper.copyFrom(book);
            book = wrapper;
        } else {
            book.resetBookData();
        }
        BookDetailsAdapter viewHolder = bookDetailsViewHolder;
        if (viewHolder != null) {
            String.valueOf(viewHolder.getBookState());
            book.state = bookDetailsViewHolder.getBookState();
            View more = this.more;
            if (more != null && book.state == 2) {
                more.setVisibility(8);
            }
        }
    }

    /**
     * Does nothing until morePressed has inflated the menu. Rows and dividers are shown or hidden
     * according to the account id and the book, and moreMenuHeight is computed at the end.
     */
    public final void updateMenuButtons() {
        if (moreMenuView == null) {
            return;
        }
        int id = PreferenceStore2.getInstance(activity).getAccount().id;
        if (book.hasActiveAccountBook(id)) {
            if (book.isGiftedBy(id)) {
                giftText.setText(getString(2131755599));
                giftIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165629));
            } else {
                giftText.setText(getString(2131755556));
                giftIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165628));
            }
            // The gift row and its divider end up hidden in both branches; only their text and
            // icon depend on whether the account gifted the book.
            giftRow.setVisibility(8);
            giftDivider.setVisibility(8);
        } else {
            giftRow.setVisibility(8);
            giftDivider.setVisibility(8);
        }
        // The library row appears only when the account does not own the book and the book is
        // audio or presentFileFilter is 0. Its text and icon depend on whether BookManager holds
        // an active copy.
        if (!book.hasActiveAccountBook(id) && (book.isAudioBook() || book.presentFileFilter == 0)) {
            libraryRow.setVisibility(0);
            libraryDivider.setVisibility(0);
            if (BookManager.getInstance(activity).hasActiveBook(book.id)) {
                libraryText.setText(getString(2131755593));
                libraryIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165696));
            } else {
                libraryText.setText(getString(2131755101));
                libraryIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165694));
            }
        } else {
            libraryRow.setVisibility(8);
            libraryDivider.setVisibility(8);
        }
        // Checked in order: subscribed by the account, a subscription book, then owned; the first
        // match sets the action row's text, icon and listener, and with no match the row is
        // hidden.
        if (book.isSubscribedBy(id)) {
            actionRow.setVisibility(0);
            actionDivider.setVisibility(0);
            StringUtils.setText(this, 2131755601, actionText);
            actionIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165542));
            actionRow.setOnClickListener(new SubscriptionClickListener(this));
        } else if (book.isSubscriptionBook()) {
            actionRow.setVisibility(0);
            actionDivider.setVisibility(0);
            StringUtils.setText(this, 2131755596, actionText);
            actionIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165542));
            actionRow.setOnClickListener(new SubscriptionBookClickListener(this));
        } else if (book.hasActiveAccountBook(id)) {
            actionRow.setVisibility(0);
            actionDivider.setVisibility(0);
            StringUtils.setText(this, 2131755588, actionText);
            actionIcon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165504));
            actionRow.setOnClickListener(new AccountBookClickListener(this));
        } else {
            actionRow.setVisibility(8);
            actionDivider.setVisibility(8);
        }
        // height of the visible menu rows, used by the slide-in animation
        moreMenuHeight = 0;
        // Each visible row adds one row height and one divider height, e.g. favorite and delete
        // rows of 48 px with 1 px dividers add 98. The gift row is not counted.
        if (favoriteRow.getVisibility() == 0) {
            moreMenuHeight += menuRowHeight;
            moreMenuHeight += menuDividerHeight;
        }
        if (deleteRow.getVisibility() == 0) {
            moreMenuHeight += menuRowHeight;
            moreMenuHeight += menuDividerHeight;
        }
        if (libraryRow.getVisibility() == 0) {
            moreMenuHeight += menuRowHeight;
            moreMenuHeight += menuDividerHeight;
        }
        if (actionRow.getVisibility() == 0) {
            moreMenuHeight += menuRowHeight;
            moreMenuHeight += menuDividerHeight;
        }
    }

    /**
     * While the menu shows, the bar uses the menu colour. Otherwise it fades in over the header's
     * height minus the bar height. For example, with a 600 px header and a 150 px bar the distance
     * is 450, and 225 px of scrolling gives alpha 0.5 with the title hidden.
     */
    public final void updateActionBarBackground() {
        PopupWindow window = morePopupWindow;
        if (window != null && window.isShowing()) {
            actionBar.setBackgroundColor(menuOpenActionBarColor);
        } else {
            // Cleared first, so a bar that matches neither branch below stays transparent.
            actionBar.setBackgroundColor(0);
            int scrolled = Math.abs(getListScrollOffset());
            int fadeDistance = bookDetailsTopCellViewHolder.contentView.getHeight() - actionBarHeight;
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            if (firstVisiblePosition == 0 && scrolled < fadeDistance) {
                actionBar.setBackgroundColor(ViewUtils.applyAlpha((float) scrolled / fadeDistance, actionBarColor));
                actionBarTitle.setVisibility(8);
            } else if (fadeDistance > 0 || firstVisiblePosition > 0) {
                actionBar.setBackgroundColor(actionBarColor);
                actionBarTitle.setVisibility(0);
            }
        }
    }

    /**
     * The menu is closed first, so it is never shown with old rows; the state reload comes before
     * the rebinding that depends on it.
     */
    public final void refreshView() {
        PopupWindow window = morePopupWindow;
        if (window != null && window.isShowing()) {
            hideMenuPopup();
        }
        refreshBookState();
        updateMenuButtons();
        bookDetailsTopCellViewHolder.bindBook(book);
        bookDetailsViewHolder.setBook(book);
        updateActionBarBackground();
    }

    public final void sendGift() {
        // Offline or logged-out users get no request. Otherwise the loading view appears with
        // BookDetailsTask2 and the listener is kept in giftRequest for onPause.
        if (!AppUtils.isOnline()) {
            StringUtils.showMessage(this, 2131755425, null, null);
            return;
        }
        if (!AppUtils.ensureLoggedIn(activity)) {
            return;
        }
        giftRequest = new GiftRequestListener(this);
        activity.showLoading(true, new BookDetailsTask2(this));
        Communicator.sendGift2(new SendGiftRequest(activity, book.id), true, giftRequest);
    }

    /**
     * With no shareUri, book info is fetched first, which needs a connection, through
     * ShareInfoCallback wrapping the image callback. With a shareUri, an 800 by 800 cropped image
     * goes straight to ShareImageCallback. Only that second path logs an analytics event.
     */
    public final void shareBook() {
        ShareImageCallback imageCallback = new ShareImageCallback(this);
        if (AppUtils.isEmpty(book.shareUri)) {
            if (!AppUtils.isOnline()) {
                activity.showMessage(null, getResources().getString(2131755425), null);
                return;
            }
            ShareInfoCallback bookInfoCallback = new ShareInfoCallback(this, imageCallback);
            activity.showLoading(true, new BookDetailsRunnable(this, bookInfoCallback));
            Communicator.getBookService().getBookInfo(PreferenceStore2.getInstance(activity).getSession(),
                    PreferenceStore2.getInstance(activity).getTrackingData(), book.id, bookInfoCallback);
        } else {
            AnalyticsTracker.getInstance(activity).trackEvent(getResources().getString(2131755091),
                    getResources().getString(2131755660), book.title);
            activity.showLoading(true, new FlagSetterRunnable(this, imageCallback));
            ViewUtils.getImageLoader(activity).load(AppUtils.getCroppedUrl(book.shareUri, 800, 800)).into(imageCallback);
        }
    }

    public void onEvent(AudioBookAddedToLibraryEvent event) {
        if (!isAdded()) {
            return;
        }
        if (event.getBookId() == book.id) {
            refreshView();
        }
    }

    public void onEvent(BookDeletedEvent event) {
        if (!isAdded()) {
            return;
        }
        if (event.bookId == book.id) {
            refreshView();
        }
    }

    /**
     * The first matching id triggers one refresh and ends the loop; a null id array is ignored.
     */
    public void onEvent(BooksDeletedEvent event) {
        if (!isAdded()) {
            return;
        }
        Integer[] bookIds = event.bookIds;
        if (bookIds != null) {
            for (Integer bookId : bookIds) {
                if (bookId.intValue() == book.id) {
                    refreshView();
                    return;
                }
            }
        }
    }

    public void onEvent(BookStateChangedEvent event) {
        if (!isAdded()) {
            return;
        }
        if (event.bookId == book.id) {
            refreshView();
        }
    }

    public void onEvent(BooksStateChangedEvent event) {
        if (!isAdded()) {
            return;
        }
        Integer[] bookIds = event.bookIds;
        if (bookIds != null) {
            for (Integer bookId : bookIds) {
                if (bookId.intValue() == book.id) {
                    refreshView();
                    return;
                }
            }
        }
    }

    public void onEvent(BookInfoUpdateEvent event) {
        if (!isAdded()) {
            return;
        }
        if (event.bookId == book.id) {
            refreshView();
        }
    }

    public void onEvent(BookSubscriptionChangedEvent event) {
        if (!isAdded()) {
            return;
        }
        // The event decides membership itself through containsBook.
        if (event.containsBook(book.id)) {
            refreshView();
        }
    }

    public void onEvent(LoggedInEvent event) {
        if (!isAdded()) {
            return;
        }
        // The account is re-read before refreshing, because menu rows and the header depend on it.
        currentAccount = PreferenceStore2.getInstance(activity).getAccount();
        refreshView();
    }

    public void onEvent(LoggedOutEvent event) {
        if (!isAdded()) {
            return;
        }
        currentAccount = PreferenceStore2.getInstance(activity).getAccount();
        refreshView();
    }

    /**
     * Keeps the book's destination and the list's tab type in step.
     */
    public void setDestination(int destination) {
        book.setDestination(destination);
        bookDetailsViewHolder.setTabType(destination);
    }

    public void onEvent(ChangeCurrencyEvent event) {
        if (!isAdded()) {
            return;
        }
        // Only the price text changes with the currency, so nothing else is rebound.
        bookDetailsTopCellViewHolder.updatePriceText();
    }

    /**
     * Type 1 shares the book title and share text, as a JPEG when a bitmap is given and as plain
     * text otherwise; any other type opens the chooser with a bare SEND intent. The loading view
     * is dismissed after the chooser starts.
     */
    public final void shareImage(int type, Bitmap bitmap) {
        Intent intent = new Intent("android.intent.action.SEND");
        if (type == 1) {
            if (bitmap != null) {
                File file;
                try {
                    file = AppUtils.getShareImageFile(activity, book);
                } catch (StorageNotFoundException e) {
                    // Missing storage is reported to the user with the location from the
                    // exception.
                    showMessage(null, e.getLocation(), null);
                    return;
                }
                try {
                    file.createNewFile();
                    FileOutputStream stream = new FileOutputStream(file);
                    // JPEG at quality 100; a write or FileProvider failure returns before the
                    // chooser opens.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri uri;
                try {
                    uri = FileProvider.getUriForFile(activity, getString(2131755268), file);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the
                // provider URI.
                intent.addFlags(1);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
            intent.putExtra("android.intent.extra.SUBJECT", book.title);
            intent.putExtra("android.intent.extra.TEXT", book.shareText);
        }
        startActivity(Intent.createChooser(intent, getResources().getString(2131755660)));
        activity.dismissLoading();
    }

    /**
     * Writes the keys that onCreate reads; it must be called before the fragment is attached,
     * because onCreate uses these arguments.
     */
    public void putArguments(BookWrapper wrapper, AnchorPosition position, String source) {
        Bundle bundle = wrapper.saveToBundle(new Bundle());
        bundle.putSerializable("COORDINATE", position);
        bundle.putSerializable("ir.zennetro.mybook.LIST_BUNDLE_KEY", source);
        setArguments(bundle);
    }

    @Override
    public void onPlaybackStateChanged(BookWrapper playingBook, BookFile file, int position, int duration) {
        BookWrapper current = this.book;
        // Updates for other books are ignored.
        if (current.id != playingBook.id) {
            return;
        }
        // A changed file index makes the player's wrapper the shown book and rebinds the list;
        // otherwise only the tab content is refreshed. The header is not rebound on either path.
        if (current.lastAudioFileIndex != playingBook.lastAudioFileIndex) {
            this.book = playingBook;
            bookDetailsViewHolder.setBook(playingBook);
        } else {
            bookDetailsViewHolder.refreshTabContent();
        }
    }

    @Override
    public int getActionBarType() {
        return 0;
    }
}
