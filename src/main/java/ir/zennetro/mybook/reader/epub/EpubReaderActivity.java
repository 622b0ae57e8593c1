/*
 * Shows an EPUB book in two page views, driven by a ReaderController (an EpubController) and a
 * PageNavigator, and surrounds them with toolbars, settings and font panels, search, highlights
 * with notes, image zoom and reading-time tracking. loadBook builds the settings, theme, text
 * style, controller and navigator from the launching intent, then posts ReaderStartRunnable.
 * LoadBookTask runs reader.open off the main thread and then calls openLastReadPosition, which may
 * first convert a stored page number through ConvertPositionTask. Most page moves end in
 * refreshReadingState, which updates the arrows, the seek bar, the search buttons and any live
 * selection. onPause writes settings and reading progress back to storage.
 */
package ir.zennetro.mybook.reader.epub;

import io.realm.Realm;
import io.realm.RealmQuery;
import unnamed.DatabaseConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;
import ir.zennetro.mybook.reader.epub.ui.EpubNoteDialogFragment;
import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;
import ir.zennetro.mybook.reader.epub.ui.OverlayImageFrame;
import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;
import ir.zennetro.mybook.reader.events.EndReaderEvent;
import ir.zennetro.mybook.reader.events.StartReaderEvent;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.ReadingEvent;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.utils.CrashReportActivity;
import ir.zennetro.presentation.views.AlphaAnimatingLayout;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.Button;
import ir.zennetro.presentation.views.TextView;
import ir.zennetro.presentation.views.ZoomImageView;
import ir.privazo.native_libs.epub_engine.Epub;
import ir.privazo.native_libs.native_libsJNI;
import ir.privazo.privazo_epub.view.EpubReaderView;
import ir.privazo.privazo_epub.view.Triangle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.DialogHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.BigImageAnimationListener;
import unnamed.BookManager;
import unnamed.CloseAnimationListener;
import unnamed.EpubHighlightColorSet;
import unnamed.CoverLoader;
import unnamed.Attachment;
import unnamed.EpubController;
import unnamed.EpubHighlightRunnable;
import unnamed.EpubLoadingAnimationListener;
import unnamed.EpubTextView;
import unnamed.EpubReaderCallback;
import unnamed.EpubReaderHolder;
import unnamed.EpubReaderHost;
import unnamed.EpubSeekBarListener;
import de.greenrobot.event.EventBus;
import unnamed.FontLoader;
import unnamed.FontPanelScrollRunnable;
import unnamed.FontSizeHolder;
import unnamed.GrayTheme;
import unnamed.HighlightColorListener;
import unnamed.EpubHighlightTarget;
import unnamed.HighlightPopup;
import unnamed.EpubDataSource;
import unnamed.HighlightSource;
import unnamed.Highlight;
import unnamed.ClickableLinkSpan;
import unnamed.NightTheme;
import unnamed.ReaderHideAnimationListener;
import unnamed.ReaderAnimationListener;
import unnamed.NoteFocusRunnable;
import unnamed.NoteOpenAnimationListener;
import unnamed.HighlightAnimationListener2;
import unnamed.HighlightAnimationListener;
import unnamed.OpenAnimationListener;
import unnamed.TocListener;
import unnamed.PageLoader;
import unnamed.PageLocation;
import unnamed.PageNavigator;
import unnamed.EpubPageView;
import unnamed.PersianDigits;
import unnamed.Tooltips;
import unnamed.ReaderActionClickListener;
import unnamed.ReaderCallback;
import unnamed.ReaderClickListener;
import unnamed.ReaderController;
import unnamed.ReaderEngineListener;
import unnamed.ReaderMenuClickListener;
import unnamed.ReaderPageNavigator;
import unnamed.ReaderRestartTask;
import unnamed.EpubReaderSetting;
import unnamed.ReaderSettingsStore;
import unnamed.ReaderStartRunnable;
import unnamed.ReaderThreadFactory;
import unnamed.HighlightTheme;
import unnamed.EdgeGestureListener;
import unnamed.ReadingPositionCallback;
import unnamed.EpubReaderDelegate;
import unnamed.SeekBarTouchListener;
import unnamed.SepiaTheme;
import unnamed.ShareImageBuilder;
import unnamed.TextPosition;
import unnamed.TextStyle;
import unnamed.TextStyleFactory;
import unnamed.TocItem;
import unnamed.PreferenceStore2;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.WhiteTheme;

public class EpubReaderActivity extends AppCompatActivity implements EpubContentDialogFragment.ContentListener,
        EpubSearchViewDialogFragment.SearchListener, EpubNoteDialogFragment.NoteListener {
    public static final String TAG = "EpubReaderActivity";
    public EpubSearchViewDialogFragment searchFragment;
    public Bitmap bigImageBitmap;
    public AnimationSet openAnimation;
    public AnimationSet closeAnimation;
    public AlphaAnimation backgroundFadeIn;
    public AlphaAnimation backgroundFadeOut;
    public AnimationSet zoomOutAnimation;
    /**
     * Last progress value reported for the bottom seek bar, kept through the static getter and
     * setter for the seek bar's touch handling.
     */
    public int seekBarProgress;
    public EdgeGestureListener selectionTouchHandler;
    public EdgeGestureListener primaryViewListener;
    public EdgeGestureListener secondaryViewListener;
    /**
     * Per-direction reader preferences such as font, size, spacing, theme, highlight colour and
     * header and footer modes. Replaced on every loadBook and written back in onPause.
     */
    public ReaderSettingsStore settings;
    public BookFile bookFile;
    public int bookId;
    public PowerManager.WakeLock wakeLock;
    /**
     * Stored highlight the user is acting on. It is null while a fresh, unsaved selection is
     * shown; onNoteSubmitted creates it on demand, and dismissHighlightPopup and
     * deleteSelectedHighlight clear it.
     */
    public BookHighlight selectedHighlight;
    /**
     * Live text selection on the current page, with its handles. Null when nothing is selected;
     * most highlight, note and share actions return early or do nothing when it is null.
     */
    public EpubDataSource highlightSelection;
    @InjectView(2131296707)
    @Optional
    public FrameLayout bigImageContainer;
    @InjectView(2131296673)
    @Optional
    public Button btnPanelBuy;
    /**
     * Colour and action popup shown above a selection. It is rebuilt on each showHighlightPopup
     * and nulled by dismissHighlightPopup.
     */
    public HighlightPopup highlightPopup;
    @InjectView(2131296630)
    @Optional
    public SeekBar centerBrightnessSeekBar;
    @InjectView(2131296846)
    @Optional
    public View centerBrightnessView;
    @InjectView(2131296635)
    @Optional
    public AlphaAnimatingLayout changeFontPanel;
    @InjectView(2131296640)
    @Optional
    public ImageButton contentBtn;
    public AlphaAnimation fadeInAnimation;
    public AlphaAnimation fadeOutAnimation;
    /**
     * Timer set from outside through setHideTimer; nothing in this class starts it.
     */
    public CountDownTimer hideTimer;
    @InjectView(2131296655)
    @Optional
    public View fontBtn;
    @InjectView(2131297340)
    @Optional
    public View fontLine;
    @InjectView(2131296602)
    @Optional
    public ScrollView fontScrollView;
    @InjectView(2131296709)
    @Optional
    public View frameEpubPageInfoContainer;
    @InjectView(2131296710)
    @Optional
    public View frameEpubView;
    /**
     * Vertical distance the page frame has been shifted to make room for the note panel.
     * hideNotePanel animates the page back from -noteOffsetY and then resets it to 0.
     */
    public int noteOffsetY;
    @InjectView(2131297183)
    @Optional
    public OverlayImageFrame grayMode;
    /**
     * Theme-mode button that gets the selected overlay in applyThemeColors. It must be set before
     * applyTheme runs, which is why each switchTo method assigns it first.
     */
    public OverlayImageFrame currentModeFrame;
    /**
     * Top margin of the note panel's inner frame, in screen pixels; also compared against a third
     * of the screen height to decide whether the page must be pushed up.
     */
    public int noteTopY;
    @InjectView(2131296643)
    @Optional
    public ImageButton homeBtn;
    /**
     * Left margin of the note pointer, which centres it on the end handle's x position.
     */
    public int noteLeftX;
    @InjectView(2131296361)
    @Optional
    public View imgBackground;
    @InjectView(2131296755)
    @Optional
    public ZoomImageView imgBigImage;
    @InjectView(2131296766)
    @Optional
    public ImageView imgLargeImage;
    @InjectView(2131296646)
    @Optional
    public View imgNextSearch;
    @InjectView(2131296648)
    @Optional
    public View imgPrevSearch;
    /**
     * Inflated once by showPageInfo and then reused; pageInfoShown tells whether it is currently
     * attached to rootView.
     */
    public View pageInfoView;
    /**
     * Set on every onResume; onPause subtracts it from the current time to get the session length.
     */
    public Date sessionStartTime;
    public EpubNoteDialogFragment noteFragment;
    /**
     * Reading-session record started in onResume for non-preview books of a signed-in account, and
     * finished and saved in onPause.
     */
    public ReadingEvent readingEvent;
    @InjectView(2131296853)
    @Optional
    public View linearEpubPageInfoBackground;
    @InjectView(2131296877)
    @Optional
    public View loadingPage;
    @InjectView(2131296878)
    @Optional
    public BookCoverImageView loadingPageCover;
    @InjectView(2131296879)
    @Optional
    public View loadingPageLine;
    @InjectView(2131296880)
    @Optional
    public LProgressWheel loadingPageProgress;
    @InjectView(2131296881)
    @Optional
    public TextView loadingPageText;
    @InjectView(2131296663)
    @Optional
    public ImageView nextPageIcon;
    @InjectView(2131297184)
    @Optional
    public OverlayImageFrame nightMode;
    @InjectView(2131296946)
    @Optional
    public View npBorder;
    @InjectView(2131296947)
    @Optional
    public View npFrame;
    @InjectView(2131296948)
    @Optional
    public View npInnerFrame;
    @InjectView(2131296949)
    @Optional
    public View npInnerFrameBackground;
    @InjectView(2131296951)
    @Optional
    public Triangle npInnerTriangle;
    @InjectView(2131296954)
    @Optional
    public Triangle npOuterTriangle;
    @InjectView(2131296955)
    @Optional
    public View npPointerContainer;
    @InjectView(2131296952)
    @Optional
    public TextView npTxtNote;
    public EpubContentDialogFragment contentFragment;
    public SendQuoteFragment sendQuoteFragment;
    @InjectView(2131296642)
    @Optional
    public AlphaAnimatingLayout panelBottom;
    @InjectView(2131296672)
    @Optional
    public View panelBuyFrame;
    @InjectView(2131296664)
    @Optional
    public AlphaAnimatingLayout panelTop;
    @InjectView(2131296649)
    @Optional
    public ImageView previousPageIcon;
    @InjectView(2131296631)
    @Optional
    public RadioButton rbtnFontAdobeArabic;
    @InjectView(2131296632)
    @Optional
    public RadioButton rbtnFontBadr;
    @InjectView(2131296633)
    @Optional
    public RadioButton rbtnFontMitra;
    @InjectView(2131296634)
    @Optional
    public RadioButton rbtnFontNazanintar;
    @InjectView(2131296636)
    @Optional
    public RadioButton rbtnFontRoya;
    @InjectView(2131296637)
    @Optional
    public RadioButton rbtnFontTraffic;
    @InjectView(2131296638)
    @Optional
    public RadioButton rbtnFontYaqout;
    @InjectView(2131296639)
    @Optional
    public RadioButton rbtnFontZar;
    @InjectView(2131296689)
    @Optional
    public ViewGroup rootView;
    public ReaderController reader;
    @InjectView(2131296651)
    @Optional
    public ImageButton searchBtn;
    @InjectView(2131296652)
    @Optional
    public AlphaAnimatingLayout searchButtonsPanel;
    @InjectView(2131296645)
    @Optional
    public SeekBar seekBar;
    @InjectView(2131297185)
    @Optional
    public OverlayImageFrame sepiaMode;
    @InjectView(2131296653)
    @Optional
    public SeekBar settingBrightnessSeekBar;
    @InjectView(2131296654)
    @Optional
    public ImageButton settingBtn;
    @InjectView(2131296661)
    @Optional
    public AlphaAnimatingLayout settingPanel;
    public TextStyle textStyle;
    @InjectView(2131297257)
    @Optional
    public Triangle triangle;
    @InjectView(2131296658)
    @Optional
    public TextView txtFontName;
    @InjectView(2131297281)
    @Optional
    public TextView txtTocInfo;
    @InjectView(2131297282)
    @Optional
    public TextView txtTocPageNo;
    public EpubReaderView readerView;
    @InjectView(2131296671)
    @Optional
    public View upPanelButtonsContainer;
    public EpubReaderView secondaryReaderView;
    public PageNavigator pageNavigator;
    @InjectView(2131297186)
    @Optional
    public OverlayImageFrame whiteMode;
    /**
     * Name of the active theme, overwritten by applyThemeColors and passed to the content, search
     * and note dialogs so they match the reader.
     */
    public String themeName = "Sepia";
    public HighlightTheme theme = null;
    /**
     * Time of the last back press that did not leave the reader, used for the three-second
     * double-press exit in onBackPressed.
     */
    public long lastBackPressTime = 0L;
    /**
     * Radio button of the active font; its tag string is the font name used by the reader, the
     * dialogs and analytics.
     */
    public RadioButton selectedFontButton = null;
    public boolean fontChanged = false;
    /**
     * Location to return to with the page arrows. jumpButtonClicked swaps it with the current
     * location, so the arrows toggle between two places.
     */
    public PageLocation jumpPosition = null;
    /**
     * Location kept while the layout is reflowed by font, size, spacing or configuration changes,
     * so repeated changes return to the same text instead of drifting. It is cleared when the user
     * turns a page, jumps, or the panels close.
     */
    public PageLocation anchorPosition = null;
    /**
     * Footnote tooltip currently attached, if any. Back presses, key page turns and configuration
     * changes hide it when it is shown.
     */
    public Tooltips.TooltipView activePopup = null;
    public String searchQuery = "";
    // text of the footnote shown in the tooltip, so the same footnote is not opened twice
    public String shownFootnote = "";
    /**
     * Search state flag, written from outside through setSearchActive.
     */
    public boolean searchActive = false;
    /**
     * Set when the contents dialog moved the reader; onClosed2 then posts ReaderRestartTask.
     */
    public boolean navigatedFromContent = false;
    /**
     * Chooses the close animation in closeBigImage: true uses closeAnimation, false uses
     * zoomOutAnimation. onConfigurationChanged flips it while an image is open.
     */
    public boolean imageOpenFlag = true;
    /**
     * Guard that stops closeBigImage from starting a second animation while one is running; it is
     * cleared through setImageAnimating.
     */
    public boolean imageAnimating = false;
    /**
     * Listener objects are created once per activity and shared by both reader views and the
     * navigator; loadBook hands pageChangeListener to every new or reused navigator.
     */
    public EpubPageView pageScrollListener = new EpubReaderSetting(this, 40);
    public EpubHighlightTarget highlightMenuListener = new HighlightColorListener(this);
    public ReaderEngineListener readerCallback = new ReaderCallback(this);
    public TocListener pageChangeListener = new EpubReaderCallback(this);
    /**
     * Reading direction of the current book, replaced in loadBook. Several controls mirror their
     * meaning when it is false: search arrows, highlight navigation, page arrows and the seek bar
     * rotation.
     */
    public boolean isRtl = true;
    public boolean layoutChanged = false;
    /**
     * Lets onResume skip its fullscreen call on the first resume after onCreate.
     */
    public boolean firstResume = true;
    /**
     * Set by openLastReadPosition so the next refreshReadingState pulls the server reading history
     * exactly once.
     */
    public boolean needsPositionSync = false;
    /**
     * True while pageInfoView is attached to rootView; removePageInfoView only removes the view
     * when this is set.
     */
    public boolean pageInfoShown = false;
    /**
     * Set while the note panel slides in or out; noteContentClick and animated hideNotePanel calls
     * are ignored until it is cleared, here or through setNoteAnimating.
     */
    public boolean noteAnimating = false;
    /**
     * Records that the note panel opened with the page pushed up, so hideNotePanel must also slide
     * the page back down.
     */
    public boolean noteBelowHalf = false;
    public EpubReaderHost readerHost = new EpubReaderHolder(this);

    /**
     * Static pass-throughs like this one let the listener, runnable and task objects built with
     * this activity read its fields and call its methods; each setter returns the value it stored.
     */
    public static AlphaAnimation getFadeOutAnimation(EpubReaderActivity activity) {
        return activity.fadeOutAnimation;
    }

    public static AlphaAnimation getBackgroundFadeIn(EpubReaderActivity activity) {
        return activity.backgroundFadeIn;
    }

    public static AnimationSet getOpenAnimation(EpubReaderActivity activity) {
        return activity.openAnimation;
    }

    public static void closeBigImage(EpubReaderActivity activity) {
        activity.closeBigImage();
    }

    public static EpubReaderHost getReaderHost(EpubReaderActivity activity) {
        return activity.readerHost;
    }

    public static PowerManager.WakeLock getWakeLock(EpubReaderActivity activity) {
        return activity.wakeLock;
    }

    public static boolean isFontChanged(EpubReaderActivity activity) {
        return activity.fontChanged;
    }

    public static CountDownTimer getHideTimer(EpubReaderActivity activity) {
        return activity.hideTimer;
    }

    public static EpubReaderView getSecondaryReaderView(EpubReaderActivity activity) {
        return activity.secondaryReaderView;
    }

    public static boolean isLayoutChanged(EpubReaderActivity activity) {
        return activity.layoutChanged;
    }

    public static void refreshReadingState(EpubReaderActivity activity) {
        activity.refreshReadingState();
    }

    public static EpubNoteDialogFragment getNoteFragment(EpubReaderActivity activity) {
        return activity.noteFragment;
    }

    public static void applyStatusBarMargin(EpubReaderActivity activity) {
        activity.applyStatusBarMargin();
    }

    public static EdgeGestureListener getPrimaryViewListener(EpubReaderActivity activity) {
        return activity.primaryViewListener;
    }

    public static boolean isSearchActive(EpubReaderActivity activity) {
        return activity.searchActive;
    }

    public static EpubPageView getPageScrollListener(EpubReaderActivity activity) {
        return activity.pageScrollListener;
    }

    public static EdgeGestureListener getSecondaryViewListener(EpubReaderActivity activity) {
        return activity.secondaryViewListener;
    }

    public static int getNoteLeftX(EpubReaderActivity activity) {
        return activity.noteLeftX;
    }

    public static int getNoteTopY(EpubReaderActivity activity) {
        return activity.noteTopY;
    }

    public static void removePageInfoView(EpubReaderActivity activity) {
        activity.removePageInfoView();
    }

    public static void restoreReadingPosition(EpubReaderActivity activity) {
        activity.restoreReadingPosition();
    }

    public static void openLastReadPosition(EpubReaderActivity activity) {
        activity.openLastReadPosition();
    }

    public static ReaderController getReader(EpubReaderActivity activity) {
        return activity.reader;
    }

    public static HighlightPopup getHighlightPopup(EpubReaderActivity activity) {
        return activity.highlightPopup;
    }

    public static void moveBackward(EpubReaderActivity activity) {
        // Steps back only when the controller does not report isBeforeChapterEnd for the current
        // location; otherwise the call does nothing.
        if (!activity.reader.isBeforeChapterEnd(activity.pageNavigator.currentLocation)) {
            ReaderController reader = activity.reader;
            PageNavigator navigator = activity.pageNavigator;
            PageLocation location = reader.previousLocation(navigator.currentLocation,
                    navigator.currentPage.getEpubReaderView());
            // After the move the state is refreshed, open panels are hidden with a system UI
            // update, and the anchor is dropped so the next font change anchors on the new page.
            activity.pageNavigator.moveTo(location);
            activity.refreshReadingState();
            if (activity.panelTop.isShowing()) {
                activity.togglePanels(true);
            }
            activity.anchorPosition = null;
        }
    }

    public static int getSeekBarProgress(EpubReaderActivity activity) {
        return activity.seekBarProgress;
    }

    public static EdgeGestureListener getSelectionTouchHandler(EpubReaderActivity activity) {
        return activity.selectionTouchHandler;
    }

    /**
     * Returns the value it stored, so callers can set and test the guard in one expression.
     */
    public static boolean setImageAnimating(EpubReaderActivity activity, boolean imageAnimating) {
        activity.imageAnimating = imageAnimating;
        return imageAnimating;
    }

    public static BookFile getBookFile(EpubReaderActivity activity) {
        return activity.bookFile;
    }

    public static int getBookId(EpubReaderActivity activity) {
        return activity.bookId;
    }

    public static BookHighlight getSelectedHighlight(EpubReaderActivity activity) {
        return activity.selectedHighlight;
    }

    public static EpubDataSource getHighlightSelection(EpubReaderActivity activity) {
        return activity.highlightSelection;
    }

    public static HighlightTheme getReaderTheme(EpubReaderActivity activity) {
        return activity.theme;
    }

    public static ReaderSettingsStore getSettings(EpubReaderActivity activity) {
        return activity.settings;
    }

    public static void updateHighlightNavigation(EpubReaderActivity activity) {
        activity.updateHighlightNavigation();
    }

    public static void dismissHighlightPopup(EpubReaderActivity activity) {
        activity.dismissHighlightPopup();
    }

    public static PageNavigator getPageNavigator(EpubReaderActivity activity) {
        return activity.pageNavigator;
    }

    /**
     * Clears the on-screen selection and popup first, then removes the highlight from the database
     * and from the current page's markers. highlightSelection ends up null in every case, even
     * when no highlight was selected.
     */
    public static void deleteSelectedHighlight(EpubReaderActivity activity) {
        EpubDataSource selection = activity.highlightSelection;
        if (selection != null) {
            selection.clearSelection();
        }
        HighlightPopup popup = activity.highlightPopup;
        if (popup != null) {
            popup.dismiss();
        }
        if (activity.selectedHighlight != null) {
            BookManager manager = BookManager.getInstance(activity);
            int bookId = activity.bookId;
            int highlightId = activity.selectedHighlight.id;
            // The highlight is changed only if the book row exists; each query checks that the
            // session is still valid before it adds a condition.
            Realm session = DatabaseConfig.getInstance(manager.context).openSession();
            try {
                session.checkIfValid();
                RealmQuery<BookWrapper> bookQuery = new RealmQuery<>(session, BookWrapper.class);
                Integer bookIdValue = bookId;
                bookQuery.realm.checkIfValid();
                bookQuery.equalTo("id", bookIdValue);
                if (bookQuery.findFirst() != null) {
                    session.checkIfValid();
                    RealmQuery<BookHighlight> highlightQuery = new RealmQuery<>(session, BookHighlight.class);
                    Integer highlightIdValue = highlightId;
                    highlightQuery.realm.checkIfValid();
                    highlightQuery.equalTo("id", highlightIdValue);
                    BookHighlight highlight = highlightQuery.findFirst();
                    // A missing highlight row leaves the database untouched, but the page marker
                    // is still removed below.
                    if (highlight != null) {
                        session.beginTransaction();
                        // highlights already known to the server are only marked as deleted
                        if (highlight.hasServerId()) {
                            highlight.setSynced(false);
                            highlight.setState(1);
                        } else {
                            highlight.deleteLocally();
                        }
                        session.commitTransaction();
                    }
                }
            } catch (Exception e) {
                // Any failure rolls back the open transaction; the session is closed in every
                // case.
                e.printStackTrace();
                session.cancelTransaction();
            } finally {
                session.close();
            }
            // Uses the id kept in selectedHighlight, so this works after the database session has
            // been closed.
            activity.pageNavigator.currentPage.removeHighlightMarker(activity.selectedHighlight.id);
            activity.selectedHighlight = null;
        }
        activity.highlightSelection = null;
    }

    public static boolean isRtl(EpubReaderActivity activity) {
        return activity.isRtl;
    }

    /**
     * Turns the current selection into a shareable quote image. Sharing is offered only for
     * right-to-left books; left-to-right books get a message instead.
     */
    public static void shareQuote(EpubReaderActivity activity) {
        EpubDataSource selection = activity.highlightSelection;
        if (selection != null) {
            if (!activity.isRtl) {
                StringUtils.showMessage(activity, 2131755451, activity, 1);
            } else {
                TextPosition start = selection.getStartPosition();
                TextPosition end = activity.highlightSelection.getEndPosition();
                // Text between the selection's start and end atoms in the current chapter, with
                // footnote-style links cut out by removeInternalLinks and the ends trimmed.
                String quote = activity.removeInternalLinks((Spannable) activity.reader.getText(
                        activity.pageNavigator.currentLocation.chapterIndex, start.timestamp, start.minor, end.timestamp,
                        end.minor, false)).trim();
                // Quotes of fewer than four space-separated pieces are refused; for example "one
                // two three" splits into three pieces and only shows a message.
                if (quote.split(" ").length < 4) {
                    StringUtils.showMessage(activity, 2131755663, activity, 1);
                } else {
                    ShareImageBuilder shareImageBuilder = new ShareImageBuilder(activity.bookFile.getBook(), quote,
                            activity.textStyle);
                    // The quote must fit the image at text size 32; otherwise a different message
                    // is shown and nothing is shared.
                    if (shareImageBuilder.fitsAtTextSize(activity, 32)) {
                        // An analytics event is sent only when the image was built and shared.
                        if (shareImageBuilder.createAndShare(activity)) {
                            DialogHelper.getInstance(activity)
                                    .sendEvent(activity.getResources().getString(2131755255),
                                    activity.getResources().getString(2131755660), activity.bookFile.getBook().title);
                        } else {
                            StringUtils.showMessage(activity, 2131755661, activity, 1);
                        }
                    } else {
                        StringUtils.showMessage(activity, 2131755713, activity, 1);
                    }
                }
            }
        }
    }

    public static TextStyle getTextStyle(EpubReaderActivity activity) {
        return activity.textStyle;
    }

    public static SendQuoteFragment getSendQuoteFragment(EpubReaderActivity activity) {
        return activity.sendQuoteFragment;
    }

    public static void goToNextHighlight(EpubReaderActivity activity) {
        activity.goToNextHighlight();
    }

    public static AlphaAnimation getFadeInAnimation(EpubReaderActivity activity) {
        return activity.fadeInAnimation;
    }

    public static void goToPreviousHighlight(EpubReaderActivity activity) {
        activity.goToPreviousHighlight();
    }

    public static String getSearchQuery(EpubReaderActivity activity) {
        return activity.searchQuery;
    }

    public static EpubReaderView getReaderView(EpubReaderActivity activity) {
        return activity.readerView;
    }

    public static RadioButton getSelectedFontButton(EpubReaderActivity activity) {
        return activity.selectedFontButton;
    }

    public static Tooltips.TooltipView getTooltipView(EpubReaderActivity activity) {
        return activity.activePopup;
    }

    public static String getShownFootnote(EpubReaderActivity activity) {
        return activity.shownFootnote;
    }

    public static String setShownFootnote(EpubReaderActivity activity, String footnote) {
        activity.shownFootnote = footnote;
        return footnote;
    }

    public static void rememberJumpPosition(EpubReaderActivity activity) {
        activity.rememberJumpPosition();
    }

    /**
     * Logs the tap, and for preview books leaves the reader and opens the main screen with the
     * book's details. The event is logged for every book.
     */
    @OnClick(2131296673)
    public void buyFullVersionClick() {
        DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                getResources().getString(2131755110), bookFile.getBook().title);
        if (bookFile.getBook().isPreview()) {
            // super.onBackPressed closes the reader directly, skipping this class's layered back
            // handling and double-press exit.
            super.onBackPressed();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("FIRST_FRAGMENT", 1004);
            intent.putExtra("FRAGMENT_BOOK_DETAILS_ECOMMERCE_LIST", "epubReader");
            intent.putExtras(bookFile.getBook().putInto(new Bundle()));
            startActivity(intent);
        }
    }

    /**
     * Applies the tapped font from the font panel and reflows both page views at the anchored
     * location.
     */
    @OnClick({2131296634, 2131296638, 2131296637, 2131296631, 2131296632, 2131296633, 2131296636, 2131296639})
    public void changeFont(RadioButton radioButton) {
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        // The navigator is moved back to the anchor first, so the reflow with the new font starts
        // from the same text as before the first change.
        pageNavigator.moveTo(anchorPosition);
        this.selectedFontButton = radioButton;
        String fontName = radioButton.getTag().toString();
        settings.setFontName(fontName);
        // The font name is the radio button's tag, and the same string is stored in settings,
        // given to the controller and used for the label.
        fontChanged = true;
        txtFontName.setText(getFontDisplayName());
        this.reader.setFont(this, fontName);
        readerView.applyTextStyle(textStyle);
        secondaryReaderView.applyTextStyle(textStyle);
        pageNavigator.refresh();
    }

    /**
     * Lowers the brightness bar by 10 of its units; applying the new value is left to the bar's
     * change listener.
     */
    @OnClick(2131296641)
    public void decreaseBrightness() {
        SeekBar settingBrightnessSeekBar = this.settingBrightnessSeekBar;
        settingBrightnessSeekBar.setProgress(settingBrightnessSeekBar.getProgress() - 10);
    }

    /**
     * Turns pages with two hardware keys: key 25 goes forward and key 24 goes back. Any other key
     * goes to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        if (keyCode != 24) {
            if (keyCode != 25) {
                return super.dispatchKeyEvent(event);
            }
            // The page turns only when the action is 0; an open tooltip is hidden only when the
            // turn succeeded.
            if (action == 0 && pageNavigator.goNext()) {
                Tooltips.TooltipView popup = this.activePopup;
                if (popup != null && ((View) popup).isShown()) {
                    Tooltips.TooltipView popupView = this.activePopup;
                    popupView.hide(popupView.fadeDuration);
                }
            }
        } else if (action == 0 && pageNavigator.goPrevious()) {
            Tooltips.TooltipView popup = this.activePopup;
            if (popup != null && ((View) popup).isShown()) {
                Tooltips.TooltipView popupView = this.activePopup;
                popupView.hide(popupView.fadeDuration);
            }
        }
        // Both handled keys return true for every action, so their default behaviour never runs
        // while the reader is in front.
        return true;
    }

    @OnClick(2131296766)
    public void imgLargeImageClick() {
        imgLargeImage.setVisibility(View.GONE);
    }

    @OnClick(2131296644)
    public void increaseBrightness() {
        SeekBar settingBrightnessSeekBar = this.settingBrightnessSeekBar;
        settingBrightnessSeekBar.setProgress(settingBrightnessSeekBar.getProgress() + 10);
    }

    /**
     * Jumps to the remembered location and makes the location just left the new jump target. For
     * example, on page A with jump target B, a click goes to B and a second click returns to A.
     */
    @OnClick({2131296649, 2131296663})
    public void jumpButtonClicked() {
        PageLocation jump = this.jumpPosition;
        if (jump != null) {
            PageNavigator navigator = this.pageNavigator;
            PageLocation current = navigator.currentLocation;
            navigator.goTo(jump);
            this.jumpPosition = current;
        }
        // Runs even without a jump target, so the arrows are hidden in that case.
        updatePageArrows();
    }

    /**
     * Slides the loading cover off the screen by its own width after a 30 ms delay over 410 ms;
     * EpubLoadingAnimationListener handles what follows.
     */
    public final void animateLoadingPageOut() {
        // Right-to-left books slide the cover right and left-to-right books slide it left.
        int direction = isRtl ? 1 : -1;
        float distance = loadingPage.getWidth() * direction;
        TranslateAnimation animation = new TranslateAnimation(0.0F, distance, 0.0F, 0.0F);
        animation.setDuration(410L);
        animation.setStartOffset(30L);
        animation.setAnimationListener(new EpubLoadingAnimationListener(this));
        loadingPageLine.setVisibility(View.VISIBLE);
        loadingPage.startAnimation(animation);
    }

    /**
     * Handles a tap on the note text in the open note panel: moves the panel to a third of the
     * screen height if it is lower, then opens the note editor dialog.
     */
    @OnClick(2131296952)
    @Optional
    public void noteContentClick() {
        // Ignored while a note animation runs or when no selection exists.
        if (!noteAnimating) {
            EpubDataSource selection = this.highlightSelection;
            if (selection != null) {
                noteAnimating = true;
                int[] handle = new int[3];
                selection.endHandle.readPosition(handle);
                // When the end handle is at or below a third of the screen, the page frame is slid
                // further up by the distance the note will rise.
                if (handle[2] >= ViewUtils.getScreenHeight(this) / 3) {
                    int offset = this.noteOffsetY;
                    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -offset,
                            -offset - (noteTopY - ViewUtils.getScreenHeight(this) / 3));
                    animation.setDuration(300L);
                    animation.setFillAfter(true);
                    frameEpubView.startAnimation(animation);
                }
                BookHighlight highlight = this.selectedHighlight;
                int[] endHandle = new int[3];
                this.highlightSelection.endHandle.readPosition(endHandle);
                // A note already in the top third opens the dialog at once. Otherwise the panel is
                // placed at the one-third line and slides up from its old place, and
                // NoteOpenAnimationListener opens the dialog. For example, with a 1800 px screen
                // and noteTopY 900, the new top is 600 and the slide starts 300 px lower.
                if (noteTopY < ViewUtils.getScreenHeight(this) / 3) {
                    showNoteDialog(highlight, noteTopY, noteLeftX);
                } else {
                    int noteTop = ViewUtils.getScreenHeight(this) / 3;
                    int shift = noteTopY - noteTop;
                    noteTopY = endHandle[2];
                    noteBelowHalf = true;
                    int previousOffset = this.noteOffsetY;
                    this.noteOffsetY = -(noteTop - noteTopY);
                    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -previousOffset,
                            -this.noteOffsetY);
                    animation.setDuration(300L);
                    animation.setFillAfter(true);
                    frameEpubView.startAnimation(animation);
                    ((FrameLayout.LayoutParams) npInnerFrame.getLayoutParams()).setMargins(0, noteTop, 0, 0);
                    // requestLayout makes the new top margin take effect before the slide starts.
                    npInnerFrame.requestLayout();
                    TranslateAnimation noteAnimation = new TranslateAnimation(0.0F, 0.0F, shift, 0.0F);
                    noteAnimation.setDuration(300L);
                    noteAnimation.setFillAfter(true);
                    noteAnimation.setAnimationListener(new NoteOpenAnimationListener(this, highlight, noteTop));
                    npInnerFrame.startAnimation(noteAnimation);
                }
            }
        }
    }

    @OnClick(2131296947)
    @Optional
    public void noteFrameClick() {
        hideNotePanel(true);
    }

    /**
     * Closes one layer per press, in this order: note panel, page info, tooltip, big image,
     * highlight popup, font panel, search bar, toolbars. With nothing open, a second press within
     * three seconds leaves the reader.
     */
    @Override
    public void onBackPressed() {
        if (npFrame.getVisibility() == View.VISIBLE) {
            hideNotePanel(true);
            return;
        }
        if (pageInfoShown) {
            removePageInfoView();
            return;
        }
        Tooltips.TooltipView popup = this.activePopup;
        if (popup != null && ((View) popup).isShown()) {
            Tooltips.TooltipView popupView = this.activePopup;
            popupView.hide(popupView.fadeDuration);
            return;
        }
        if (bigImageContainer.getVisibility() == View.VISIBLE) {
            closeBigImage();
            return;
        }
        HighlightPopup highlightPopup = this.highlightPopup;
        if (highlightPopup != null && highlightPopup.isShowing()) {
            dismissHighlightPopup();
            return;
        }
        if (changeFontPanel.getVisibility() == View.VISIBLE) {
            toggleFontPanel();
        } else if (searchButtonsPanel.getVisibility() == View.VISIBLE) {
            stopSearch();
        } else if (!panelTop.isShowing() && !panelBottom.isShowing()) {
            // a second back press within three seconds leaves the reader
            if (System.currentTimeMillis() - lastBackPressTime > 3000L) {
                Toast.makeText(this, getString(2131755067), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        } else {
            // Hiding the toolbars also resets the timer, so the next press only shows the exit
            // hint again.
            lastBackPressTime = System.currentTimeMillis();
            togglePanels(true);
        }
    }

    @OnClick(2131296655)
    public void onChangeFontClick() {
        toggleFontPanel();
    }

    /**
     * Re-lays out the book for the new screen size and closes transient UI that was placed for the
     * old size.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        EpubNoteDialogFragment noteFragment = this.noteFragment;
        if (noteFragment != null) {
            noteFragment.close();
        }
        // The note panel is hidden without animation, because its position was computed for the
        // old screen.
        hideNotePanel(false);
        Tooltips.TooltipView popup = this.activePopup;
        if (popup != null && ((View) popup).isShown()) {
            Tooltips.TooltipView popupView = this.activePopup;
            popupView.hide(popupView.fadeDuration);
        }
        // Edge width for page-turn gestures is a quarter of the screen width, shared by all reader
        // views through a static field.
        EpubReaderView.edgeWidth = ViewUtils.getScreenWidth(this) / 4;
        ReaderController reader = this.reader;
        // Page size uses the same formula as loadBook, the screen size minus horizontal padding, a
        // 131 dp strip and the top and bottom margins, so the two must stay in step.
        int width = ViewUtils.getScreenWidth(this) - this.textStyle.getHorizontalPadding();
        int height = ViewUtils.getScreenHeight(this) - ViewUtils.dpToPx(131.0F, this);
        TextStyle style = this.textStyle;
        reader.setPageSize(width, height - (style.marginTop + style.marginBottom));
        // The anchor survives repeated rotations, so the same text stays on screen.
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        layoutChanged = true;
        // showPosition maps the anchored location into the new pagination before the navigator
        // moves there.
        PageLocation location = this.reader.showPosition(anchorPosition, pageNavigator.currentPage.getEpubReaderView());
        pageNavigator.moveTo(location);
        // An open big image gets its bitmap again and its flag flipped, which changes which
        // animation closeBigImage later uses.
        if (bigImageContainer.getVisibility() == View.VISIBLE) {
            imgBigImage.setBitmap(bigImageBitmap);
            imageOpenFlag = !imageOpenFlag;
        }
        dismissHighlightPopup();
        removePageInfoView();
        if (triangle.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) triangle.getLayoutParams()).setMargins(getTriangleMargin(), 0, 0, 0);
        }
        refreshReadingState();
    }

    /**
     * Sets up the views and wake lock, then loads the book named by the intent; loadBook with
     * reload false creates the page navigator for the first time.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyBookApplication.instance2.initAnalytics();
        setContentView(2131492894);
        getWindow().setBackgroundDrawable(null);
        // ButterKnife must inject the views before anything reads the annotated fields below.
        ButterKnife.inject(this);
        // The wake lock is only created here; onResume acquires it and onPause releases it.
        wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(10, "bookreader:EpubReaderWakeLock");
        readerView = (EpubReaderView) findViewById(2131296666);
        secondaryReaderView = (EpubReaderView) findViewById(2131296665);
        ViewUtils.setAssistBlocked(readerView, true);
        ViewUtils.setAssistBlocked(secondaryReaderView, true);
        // Edge width is set before the book loads so the first gestures use the right size;
        // onConfigurationChanged recomputes it.
        EpubReaderView.edgeWidth = ViewUtils.getScreenWidth(this) / 4;
        loadBook(getIntent(), false);
    }

    /**
     * Shrinks the text by one step and reflows at the anchored location.
     */
    @OnClick(2131296656)
    public void onDecreaseFontSizeClick() {
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        // The controller returns the new size; an unchanged value means it is at its limit, and
        // nothing is redrawn.
        int newSize = reader.decreaseFontSize(1);
        ReaderSettingsStore settings = this.settings;
        if (settings.fontSize != newSize) {
            settings.fontSize = newSize;
            readerView.applyTextStyle(textStyle);
            secondaryReaderView.applyTextStyle(textStyle);
            pageNavigator.goTo(anchorPosition);
        }
    }

    @OnClick(2131296657)
    public void onDecreaseLineSpacingClick() {
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        int newSpacing = reader.decreaseLineSpacing(2);
        ReaderSettingsStore settings = this.settings;
        if (settings.lineSpacing != newSpacing) {
            settings.lineSpacing = newSpacing;
            readerView.applyTextStyle(textStyle);
            secondaryReaderView.applyTextStyle(textStyle);
            pageNavigator.goTo(anchorPosition);
        }
    }

    /**
     * Releases the controller, then reports the final theme, title and footer modes, font size and
     * line spacing. Right-to-left books also report the font tag.
     */
    @Override
    public void onDestroy() {
        reader.release();
        DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                getResources().getString(2131755723), themeName);
        DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                getResources().getString(2131755339), String.valueOf(settings.titleMode));
        DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                getResources().getString(2131755303), String.valueOf(settings.footerMode));
        if (isRtl) {
            DialogHelper.getInstance(this)
                    .sendEvent(getResources().getString(2131755255), getResources().getString(2131755295),
                    selectedFontButton.getTag().toString());
            DialogHelper.getInstance(this)
                    .sendEvent(getResources().getString(2131755255), getResources().getString(2131755298),
                    String.valueOf(textStyle.fontSize));
            DialogHelper.getInstance(this)
                    .sendEvent(getResources().getString(2131755255), getResources().getString(2131755383),
                    String.valueOf(textStyle.lineSpacing));
        } else {
            DialogHelper.getInstance(this)
                    .sendEvent(getResources().getString(2131755255), getResources().getString(2131755299),
                    String.valueOf(textStyle.fontSize));
            DialogHelper.getInstance(this)
                    .sendEvent(getResources().getString(2131755255), getResources().getString(2131755384),
                    String.valueOf(textStyle.lineSpacing));
        }
        super.onDestroy();
    }

    /**
     * Goes to the next search match on screen. In right-to-left books this means the controller's
     * next match; in left-to-right books it means the previous one, matching the mirrored arrow
     * visibility in refreshReadingState.
     */
    @OnClick(2131296646)
    public void onFindNext() {
        if (!this.reader.hasSearchResults()) {
            return;
        }
        PageLocation location;
        if (isRtl) {
            location = this.reader.nextMatchLocation(pageNavigator.currentLocation,
                    pageNavigator.currentPage.getEpubReaderView());
        } else {
            location = this.reader.previousMatchLocation(pageNavigator.currentLocation,
                    pageNavigator.currentPage.getEpubReaderView());
        }
        this.pageNavigator.moveTo(location);
        if (panelTop.isShowing()) {
            togglePanels(true);
        }
        refreshReadingState();
    }

    @OnClick(2131296648)
    public void onFindPrev() {
        if (!this.reader.hasSearchResults()) {
            return;
        }
        PageLocation location;
        if (isRtl) {
            location = this.reader.previousMatchLocation(pageNavigator.currentLocation,
                    pageNavigator.currentPage.getEpubReaderView());
        } else {
            location = this.reader.nextMatchLocation(pageNavigator.currentLocation,
                    pageNavigator.currentPage.getEpubReaderView());
        }
        this.pageNavigator.moveTo(location);
        if (panelTop.isShowing()) {
            togglePanels(true);
        }
        refreshReadingState();
    }

    /**
     * With the search bar or font panel open, home only closes that layer through onBackPressed;
     * otherwise it leaves the reader without the double-press check.
     */
    @OnClick(2131296643)
    public void onHomeClick() {
        logAction(getResources().getString(2131755624));
        if (searchButtonsPanel.getVisibility() != View.VISIBLE && changeFontPanel.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            onBackPressed();
        }
    }

    @OnClick(2131296659)
    public void onIncreaseFontSizeClick() {
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        int newSize = reader.increaseFontSize(1);
        ReaderSettingsStore settings = this.settings;
        if (settings.fontSize != newSize) {
            settings.fontSize = newSize;
            readerView.applyTextStyle(textStyle);
            secondaryReaderView.applyTextStyle(textStyle);
            pageNavigator.goTo(anchorPosition);
        }
    }

    @OnClick(2131296660)
    public void onIncreaseLineSpacingClick() {
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        int newSpacing = reader.increaseLineSpacing(2);
        ReaderSettingsStore settings = this.settings;
        if (settings.lineSpacing != newSpacing) {
            settings.lineSpacing = newSpacing;
            readerView.applyTextStyle(textStyle);
            secondaryReaderView.applyTextStyle(textStyle);
            pageNavigator.goTo(anchorPosition);
        }
    }

    /**
     * A new book request reuses this activity: the old controller is released first, then loadBook
     * reloads with the existing navigator.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReaderController reader = this.reader;
        if (reader != null) {
            reader.release();
        }
        loadBook(intent, true);
    }

    /**
     * Saves settings, releases the wake lock, records progress and session time for the book, and
     * announces that the reader has ended.
     */
    @Override
    public void onPause() {
        ReaderSettingsStore store = settings;
        // Shared preferences are written in two batches: values common to all books, then size,
        // spacing and font under keys for the book's direction, so right-to-left and left-to-right
        // books keep separate text settings.
        store.prefs.edit().putString(ReaderSettingsStore.KEY_FONT, store.getCurrentFont())
                .putInt(ReaderSettingsStore.KEY_HIGHLIGHT_COLOR, store.highlightColorIndex)
                .putBoolean(ReaderSettingsStore.KEY_SHOW_PAGE_NUMBER, store.showPageNumber)
                .putInt(ReaderSettingsStore.KEY_TITLE_MODE, store.titleMode)
                .putInt(ReaderSettingsStore.KEY_FOOTER_MODE, store.footerMode).apply();
        if (store.rtl) {
            store.prefs.edit().putInt(ReaderSettingsStore.KEY_FONT_SIZE_RTL, store.fontSize)
                    .putInt(ReaderSettingsStore.KEY_LINE_SPACING_RTL, store.lineSpacing)
                    .putString(ReaderSettingsStore.KEY_FONT_RTL, store.fontName).apply();
        } else {
            store.prefs.edit().putInt(ReaderSettingsStore.KEY_FONT_SIZE_LTR, store.fontSize)
                    .putInt(ReaderSettingsStore.KEY_LINE_SPACING_LTR, store.lineSpacing)
                    .putString(ReaderSettingsStore.KEY_FONT_LTR, store.fontName).apply();
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            BookWrapper bookWrapper = BookManager.getInstance(this).getBookWrapper(bookId);
            // Session length in whole seconds; for example 90,500 ms becomes 90.
            Date readTime = new Date(new Date().getTime() - sessionStartTime.getTime());
            bookWrapper.addReadingTime(readTime.getTime() / 1000L);
            // Progress is stored as the current page number over the total page count, alongside
            // the exact last location.
            bookWrapper.setProgress(this.reader.pageNumberOf(pageNavigator.currentLocation), this.reader.getTotalPages());
            bookWrapper.updateLastReadTime();
            bookWrapper.setLastLocation(pageNavigator.currentLocation);
            BookManager.getInstance(this).updateBook(bookWrapper);
            // The reading event is saved once and then nulled, so a second pause without a resume
            // does not save it again.
            if (readingEvent != null && bookFile != null && !bookFile.getBook().isPreview()) {
                readingEvent.finish(bookWrapper.epubLastReadPage, readTime.getTime() / 1000L);
                BookManager.getInstance(this).saveReadingEvent(readingEvent);
                readingEvent = null;
            }
        } catch (Exception e) {}
        // Posted whether or not the storage block above succeeded, because a failure there is
        // caught and ignored.
        EventBus.getDefault().post(new EndReaderEvent(bookId, true));
        super.onPause();
    }

    /**
     * Restores the default text size and spacing and reflows at the anchored location.
     */
    @OnClick(2131296650)
    public void onResetConfigurationClick() {
        logAction(getResources().getString(2131755616));
        if (anchorPosition == null) {
            anchorPosition = pageNavigator.currentLocation;
        }
        TextStyle style = this.textStyle;
        TextStyle base = style.parentSettings;
        // Without a parent style (TextStyleFactory failed in loadBook) the defaults are size 20
        // and spacing 8.
        if (base == null) {
            style.fontSize = 20;
            style.lineSpacing = 8;
        } else {
            style.fontSize = base.fontSize;
            style.lineSpacing = base.lineSpacing;
        }
        // The shared FontSizeHolder value is updated along with the settings, which are written to
        // preferences on pause.
        FontSizeHolder.fontSize = style.fontSize;
        ReaderSettingsStore settings = this.settings;
        TextStyle current = this.textStyle;
        settings.fontSize = current.fontSize;
        settings.lineSpacing = current.lineSpacing;
        readerView.applyTextStyle(current);
        secondaryReaderView.applyTextStyle(this.textStyle);
        pageNavigator.goTo(anchorPosition);
    }

    /**
     * Keeps the screen on for up to 600,000 ms, ten minutes, restarts the session clock, and opens
     * a reading event for full books of a signed-in account.
     */
    @Override
    public void onResume() {
        super.onResume();
        wakeLock.acquire(600000L);
        sessionStartTime = new Date();
        int accountId = PreferenceStore2.getInstance(this).getAccount().id;
        BookFile file = bookFile;
        // An account id of -1 gets no reading event, so onPause has nothing to finish.
        if (file != null && !file.getBook().isPreview() && accountId != -1) {
            readingEvent = new ReadingEvent.ReadingEventBuilder(accountId, bookFile.getBook().id)
                    .withOpenedPosition(bookFile.getBook().epubLastReadPage).withFileType(bookFile.getType()).build();
        }
        // The first resume after onCreate skips the fullscreen call; later resumes call
        // ViewUtils.setFullscreen with false while the top toolbar is hidden.
        if (!firstResume) {
            if (!panelTop.isShowing()) {
                ViewUtils.setFullscreen(this, false);
            }
        } else {
            firstResume = false;
        }
    }

    /**
     * Adds nothing to the saved state; onCreate rebuilds everything from the intent and the stored
     * book data.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @OnClick(2131296654)
    public void onSettingClick() {
        toggleSettingsPanel();
    }

    /**
     * Opens a new contents dialog each time, set up with the book, the theme, the font and the
     * current location, and with this activity as its listener.
     */
    @OnClick(2131296640)
    public void openContentFragment() {
        logAction(getString(2131755704));
        this.contentFragment = new EpubContentDialogFragment();
        EpubContentDialogFragment fragment = this.contentFragment;
        fragment.listener = this;
        fragment.configure(bookId, bookFile.getBook().title, themeName, selectedFontButton.getTag().toString(), isRtl);
        EpubContentDialogFragment contentFragment = this.contentFragment;
        PageLocation location = pageNavigator.currentLocation;
        HighlightSource highlightSource = new EpubReaderDelegate(this);
        EpubHighlightColorSet pageListener = new EpubHighlightColorSet(this);
        // The dialog reads the current location and gets callbacks for the highlight list and page
        // selection.
        contentFragment.dataSource = location;
        contentFragment.highlightSource = highlightSource;
        contentFragment.pageListener = pageListener;
        this.contentFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Hides the toolbars without a system UI update and shows the search dialog, reused across
     * opens, prefilled with the controller's last query.
     */
    @OnClick(2131296651)
    public void openSearchPanel() {
        logAction(getResources().getString(2131755630));
        togglePanels(false);
        if (searchFragment == null) {
            searchFragment = new EpubSearchViewDialogFragment();
        }
        EpubSearchViewDialogFragment fragment = searchFragment;
        fragment.listener = this;
        fragment.fontProvider = new EpubReaderDelegate(this);
        String query = this.reader.getSearchQuery();
        searchFragment.setArguments(EpubSearchViewDialogFragment.createArguments("", query, bookId, themeName,
                selectedFontButton.getTag().toString(), isRtl));
        searchFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Ends a search: clears the matches, hides the search bar and redraws the current page without
     * match marks.
     */
    @OnClick(2131296662)
    public void stopSearch() {
        this.reader.clearSearch();
        searchButtonsPanel.toggle();
        dismissHighlightPopup();
        // showPosition lays the current location out again so the cleared matches disappear from
        // the page.
        PageLocation location = this.reader.showPosition(pageNavigator.currentLocation,
                pageNavigator.currentPage.getEpubReaderView());
        this.pageNavigator.moveTo(location);
        if (panelTop.isShowing()) {
            togglePanels(true);
        }
        refreshReadingState();
    }

    /**
     * Each theme button records its frame before applyTheme, because applyThemeColors shows the
     * selected overlay on currentModeFrame.
     */
    @OnClick(2131297183)
    public void switchToGrayMode() {
        currentModeFrame = grayMode;
        applyTheme(new GrayTheme());
        pageNavigator.refresh();
    }

    @OnClick(2131297184)
    public void switchToNightMode() {
        currentModeFrame = nightMode;
        applyTheme(new NightTheme());
        pageNavigator.refresh();
    }

    @OnClick(2131297185)
    public void switchToSepiaMode() {
        currentModeFrame = sepiaMode;
        applyTheme(new SepiaTheme());
        pageNavigator.refresh();
    }

    @OnClick(2131297186)
    public void switchToWhiteMode() {
        currentModeFrame = whiteMode;
        applyTheme(new WhiteTheme());
        pageNavigator.refresh();
    }

    public static int setSeekBarProgress(EpubReaderActivity activity, int progress) {
        activity.seekBarProgress = progress;
        return progress;
    }

    public static boolean setImageOpenFlag(EpubReaderActivity activity, boolean imageOpenFlag) {
        activity.imageOpenFlag = imageOpenFlag;
        return imageOpenFlag;
    }

    public static boolean setFontChanged(EpubReaderActivity activity, boolean fontChanged) {
        activity.fontChanged = fontChanged;
        return fontChanged;
    }

    public static boolean setLayoutChanged(EpubReaderActivity activity, boolean layoutChanged) {
        activity.layoutChanged = layoutChanged;
        return layoutChanged;
    }

    public static boolean setSearchActive(EpubReaderActivity activity, boolean searchActive) {
        activity.searchActive = searchActive;
        return searchActive;
    }

    public static boolean setNoteAnimating(EpubReaderActivity activity, boolean noteAnimating) {
        activity.noteAnimating = noteAnimating;
        return noteAnimating;
    }

    /**
     * Sends one analytics event under the reader category with the given action text.
     */
    public final void logAction(String action) {
        DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                getResources().getString(2131755257), action);
    }

    /**
     * Maps the selected font tag, ignoring case, to its display name resource; an unknown tag
     * gives an empty string.
     */
    public final String getFontDisplayName() {
        String fontName = selectedFontButton.getTag().toString();
        if (fontName.equalsIgnoreCase("NazanintarEpub")) {
            return getResources().getString(2131755296);
        }
        if (fontName.equalsIgnoreCase("Zar")) {
            return getResources().getString(2131755302);
        }
        if (fontName.equalsIgnoreCase("AdobeArabic")) {
            return getResources().getString(2131755290);
        }
        if (fontName.equalsIgnoreCase("Mitra")) {
            return getResources().getString(2131755294);
        }
        if (fontName.equalsIgnoreCase("Roya")) {
            return getResources().getString(2131755297);
        }
        if (fontName.equalsIgnoreCase("Traffic")) {
            return getResources().getString(2131755300);
        }
        if (fontName.equalsIgnoreCase("Badr")) {
            return getResources().getString(2131755291);
        }
        if (fontName.equalsIgnoreCase("Yaqout")) {
            return getResources().getString(2131755301);
        }
        return "";
    }

    /**
     * Left margin that places the pointer triangle under the button of the open panel. The font
     * panel centres it: (screen width minus triangle width) / 2.
     */
    public final int getTriangleMargin() {
        if (changeFontPanel.getVisibility() == View.VISIBLE) {
            return (int) ((ViewUtils.getScreenWidth(this) - getResources().getDimension(2131099978)) / 2.0F);
        }
        // The settings panel centres it in the second quarter; for example, width 1080 and
        // triangle 40 give (270 - 40) / 2 + 270 = 385. With neither panel open the margin is 0.
        if (settingPanel.getVisibility() == View.VISIBLE) {
            float partWidth = ViewUtils.getScreenWidth(this) / 4;
            return (int) ((partWidth - getResources().getDimension(2131099978)) / 2.0F + partWidth);
        }
        return 0;
    }

    /**
     * Starts the close animation of the full-screen image, fading its background out at the same
     * time.
     */
    public final void closeBigImage() {
        // imageAnimating stays set until something calls setImageAnimating, so repeated taps
        // during the animation are ignored.
        if (imageAnimating) {
            return;
        }
        imageAnimating = true;
        // imageOpenFlag chooses between shrinking back to the image's place on the page
        // (closeAnimation) and zooming out to the centre (zoomOutAnimation).
        if (imageOpenFlag) {
            imgBackground.startAnimation(backgroundFadeOut);
            imgBigImage.setBitmap(bigImageBitmap);
            imgBigImage.startAnimation(closeAnimation);
        } else {
            imgBackground.startAnimation(backgroundFadeOut);
            imgBigImage.setBitmap(bigImageBitmap);
            imgBigImage.startAnimation(zoomOutAnimation);
        }
    }

    public final void removePageInfoView() {
        View pageInfoView = this.pageInfoView;
        if (pageInfoView != null && pageInfoShown) {
            rootView.removeView(pageInfoView);
            pageInfoShown = false;
        }
    }

    /**
     * Jumps to the first stored highlight after the end of the current page and makes the page
     * just left the jump target. Nothing happens when there is none.
     */
    public final void goToNextHighlight() {
        BookHighlight highlight = BookManager.getInstance(this).findHighlightAfter(bookId,
                pageNavigator.currentLocation.end);
        if (highlight != null) {
            rememberJumpPosition();
            PageLocation location = new PageLocation(highlight.chapterIndex, highlight.startAtomId,
                    highlight.startOffset);
            pageNavigator.goTo(location);
        }
    }

    /**
     * Opens the book at its saved place once the controller has the book open.
     */
    public final void openLastReadPosition() {
        needsPositionSync = true;
        // A place saved as a page number is converted to an engine position on a background task;
        // otherwise the cover slides away and the stored location is restored.
        if (bookFile.book.hasPageNumberPosition()) {
            new EpubReaderActivity.ConvertPositionTask(this)
                    .execute(new Integer[]{Integer.valueOf(Integer.parseInt(bookFile.book.epubLastReadPage))});
        } else {
            animateLoadingPageOut();
            restoreReadingPosition();
        }
    }

    /**
     * Brings the controls in line with the navigator's current location: a one-time history pull,
     * page arrows, seek bar, search buttons and, when needed, the live selection and its handles.
     */
    public final void refreshReadingState() {
        // The flag is cleared before the pull, so it runs at most once per openLastReadPosition,
        // and only online for full books.
        if (needsPositionSync) {
            needsPositionSync = false;
            try {
                if (AppUtils.isConnected() && !bookFile.getBook().isPreview()) {
                    Communicator.pullReadHistory2(bookFile.getBook().id, new ReadingPositionCallback(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updatePageArrows();
        seekBar.setProgress(reader.progressOf(pageNavigator.currentLocation));
        // Search arrows are shown per direction: in right-to-left books the next arrow needs a
        // later match; in left-to-right books it needs an earlier one, and the previous arrow is
        // mirrored the same way.
        if (reader.hasSearchResults()) {
            boolean hasNextMatch = reader.hasNextMatch(pageNavigator.currentLocation);
            boolean hasPreviousMatch = reader.hasPreviousMatch(pageNavigator.currentLocation);
            if (hasNextMatch && isRtl || hasPreviousMatch && !isRtl) {
                imgNextSearch.setVisibility(View.VISIBLE);
            } else {
                imgNextSearch.setVisibility(View.INVISIBLE);
            }
            if (hasNextMatch && !isRtl || hasPreviousMatch && isRtl) {
                imgPrevSearch.setVisibility(View.VISIBLE);
            } else {
                imgPrevSearch.setVisibility(View.INVISIBLE);
            }
            searchButtonsPanel.setVisibility(View.VISIBLE);
        } else {
            searchButtonsPanel.setVisibility(View.GONE);
        }
        EpubDataSource current = this.highlightSelection;
        if (current == null) {
            return;
        }
        // The selection is laid out again only while it is being dragged or adjusted, or while its
        // highlight is hidden; a resting visible highlight keeps its spans.
        if (!current.dragging && !current.isAdjusting() && this.highlightSelection.highlightVisible) {
            return;
        }
        // re-anchor the text selection and its handles on the newly laid out page
        EpubDataSource selection = this.highlightSelection;
        PageLocation location = pageNavigator.currentLocation;
        Layout layout = selection.textView.getLayout();
        selection.textView.getLocationInWindow(selection.windowOffset);
        selection.layout = layout;
        selection.textModel = location;
        selection.text = (Spannable) selection.textView.getText();
        int start;
        int end;
        // While dragging, hideRequested tells which end follows the finger: the end offset comes
        // from touchX at the page bottom, or the start from touchX at the top, while the other end
        // keeps its stored point.
        if (selection.dragging) {
            if (selection.hideRequested) {
                start = selection.positionToOffset(selection.startPoint, location);
                end = selection.adjustOffsetForBoundary(layout, (Spannable) location.text,
                        selection.getOffsetForCoords(layout, selection.touchX, layout.getHeight() + 1), false);
            } else {
                start = selection.getAdjustedOffsetForPoint(layout, (Spannable) location.text, selection.touchX, 1, true);
                end = selection.positionToOffset(selection.endPoint, location);
            }
        } else if (selection.isAdjusting()) {
            if (selection.hideRequested) {
                if (selection.positionToOffset(selection.startSnapshot, location) == -1) {
                    int offset = selection.getAdjustedOffsetForPoint(layout, (Spannable) location.text, selection.touchX,
                            selection.textView.getHeight() + 1, true);
                    int[] range = {offset, offset + 1};
                    selection.findWordAt((Spannable) location.text, offset, range);
                    start = selection.adjustOffsetForBoundary(selection.layout, selection.text, range[0], true);
                    TextPosition position = selection.getPositionAt(start, start < selection.text.length());
                    if (selection.startSnapshot.compareTo(position) >= 0) {
                        selection.startPoint = position;
                        selection.findWordBounds(selection.text, range);
                        end = -1;
                    } else {
                        int endOffset = selection.adjustOffsetForBoundary(layout, (Spannable) location.text,
                                selection.getOffsetForCoords(layout, selection.touchX, selection.textView.getHeight() + 1),
                                false);
                        range = new int[]{endOffset - 1, endOffset};
                        selection.findWordAt((Spannable) location.text, endOffset, range);
                        end = selection.adjustOffsetForBoundary(selection.layout, selection.text, range[1], false);
                        selection.endPoint = selection.getPositionAt(end, false);
                        selection.findLineBounds(selection.text, range);
                        start = -1;
                    }
                    selection.startOffset = range[0];
                    selection.endOffset = range[1];
                } else {
                    // When both snapshots are on the page, the moving end snaps to the word at
                    // touchX; if that would put start after end, the ends are swapped so the range
                    // stays ordered.
                    start = selection.positionToOffset(selection.startSnapshot, location);
                    selection.startOffset = start;
                    int offset = selection.adjustOffsetForBoundary(layout, (Spannable) location.text,
                            selection.getOffsetForCoords(layout, selection.touchX, layout.getHeight() + 1), false);
                    selection.endOffset = selection.positionToOffset(selection.endSnapshot, location);
                    int[] range = new int[2];
                    range[0] = offset - 1;
                    range[1] = offset;
                    selection.findWordAt((Spannable) location.text, range[0], range);
                    end = selection.adjustOffsetForBoundary(selection.layout, selection.text, range[1], false);
                    if (start > end) {
                        start = range[0];
                        end = selection.endOffset;
                    }
                    selection.endPoint = selection.getPositionAt(end, false);
                }
            } else if (selection.positionToOffset(selection.endSnapshot, location) == -1) {
                // Same handling for the start side: a missing end snapshot makes the selection run
                // to the top of the page, or starts it at the touched word.
                int offset = selection.getAdjustedOffsetForPoint(layout, (Spannable) location.text, selection.touchX, 1, false);
                int[] range = {Math.max(0, offset - 1), Math.max(1, offset)};
                selection.findWordAt((Spannable) location.text, offset, range);
                end = selection.adjustOffsetForBoundary(selection.layout, selection.text, range[1], false);
                TextPosition position = selection.getPositionAt(end, end == 0);
                if (selection.endSnapshot.compareTo(position) < 0) {
                    selection.endPoint = position;
                    selection.findLineBounds(selection.text, range);
                    start = -1;
                } else {
                    int startOffset = selection.adjustOffsetForBoundary(layout, (Spannable) location.text,
                            selection.getOffsetForCoords(layout, selection.touchX, 1), true);
                    range = new int[]{startOffset, startOffset + 1};
                    selection.findWordAt((Spannable) location.text, startOffset, range);
                    start = selection.adjustOffsetForBoundary(selection.layout, selection.text, range[0], true);
                    selection.startPoint = selection.getPositionAt(start, true);
                    selection.findWordBounds(selection.text, range);
                    end = -1;
                }
                selection.startOffset = range[0];
                selection.endOffset = range[1];
            } else {
                end = selection.positionToOffset(selection.endSnapshot, location);
                selection.endOffset = end;
                int offset = selection.getAdjustedOffsetForPoint(layout, (Spannable) location.text, selection.touchX, 1, true);
                selection.startOffset = selection.positionToOffset(selection.startSnapshot, location);
                int[] range = {offset, offset + 1};
                selection.findWordAt((Spannable) location.text, offset, range);
                start = selection.adjustOffsetForBoundary(selection.layout, selection.text, range[0], true);
                // Keeps start at or before end, as above, by using the stored start offset and the
                // word end instead.
                if (start > end) {
                    start = selection.startOffset;
                    end = range[1];
                }
                selection.endPoint = selection.getPositionAt(end, false);
            }
        } else {
            // A selection that is neither dragged nor adjusted maps its stored points onto this
            // page.
            start = selection.positionToOffset(selection.startPoint, location);
            end = selection.positionToOffset(selection.endPoint, location);
        }
        int[] coords;
        // An offset of -1 means the start is on an earlier page: the handle is parked at offset 0
        // and hidden, and the range starts at 0.
        if (start == -1) {
            selection.computeHandlePosition(layout, 0, selection.handleCoords);
            coords = selection.handleCoords;
            selection.startHandle.moveTo(coords[0], coords[1], coords[2]);
            selection.startHandle.hide();
            start = 0;
        } else if (!selection.autoScrolling) {
            // Without auto-scroll the handle jumps to its place; with auto-scroll a visible handle
            // animates there and a hidden one is only positioned.
            selection.computeHandlePosition(layout, start, selection.handleCoords);
            coords = selection.handleCoords;
            selection.startHandle.moveTo(coords[0], coords[1], coords[2]);
        } else {
            selection.computeHandlePosition(layout, start, selection.handleCoords);
            coords = selection.handleCoords;
            if (selection.startHandle.isShowing()) {
                selection.startHandle.animateTo(coords[0], coords[1], coords[2]);
            } else {
                selection.startHandle.setPosition(coords[0], coords[1], coords[2]);
            }
        }
        // An end on a later page is parked at the text length and hidden, and the range runs to
        // the end of the page.
        if (end == -1) {
            end = location.text.length();
            selection.computeHandlePosition(layout, end, selection.handleCoords);
            coords = selection.handleCoords;
            selection.endHandle.moveTo(coords[0], coords[1], coords[2]);
            selection.endHandle.hide();
        } else if (!selection.autoScrolling) {
            selection.computeHandlePosition(layout, end, selection.handleCoords);
            coords = selection.handleCoords;
            selection.endHandle.moveTo(coords[0], coords[1], coords[2]);
        } else {
            selection.computeHandlePosition(layout, end, selection.handleCoords);
            coords = selection.handleCoords;
            if (selection.endHandle.isShowing()) {
                selection.endHandle.animateTo(coords[0], coords[1], coords[2]);
            } else {
                selection.endHandle.setPosition(coords[0], coords[1], coords[2]);
            }
        }
        // Outside dragging or adjusting, a cursor outside the text resets the selection range to
        // 0..0 instead of drawing a span.
        if (!selection.dragging && !selection.isAdjusting() && !selection.isCursorInside()) {
            selection.selectionStart = 0;
            selection.selectionEnd = 0;
        } else {
            selection.applySelectionSpan(start, end);
        }
        // After a drag, the moving end's point is written back from the laid-out selection, so the
        // next refresh starts from it.
        if (selection.dragging) {
            if (selection.hideRequested) {
                selection.endPoint = selection.getEndPosition();
            } else {
                selection.startPoint = selection.getStartPosition();
            }
        }
    }

    /**
     * Closes the selection popup and forgets the current selection and highlight. A selection
     * whose highlight is visible, a saved highlight, keeps its on-page span.
     */
    public final void dismissHighlightPopup() {
        EpubDataSource selection = this.highlightSelection;
        if (selection != null && !selection.highlightVisible) {
            selection.clearSelection();
        }
        HighlightPopup popup = this.highlightPopup;
        if (popup != null) {
            popup.dismiss();
        }
        this.highlightSelection = null;
        this.highlightPopup = null;
        selectedHighlight = null;
    }

    /**
     * Setting a jump target also drops the reflow anchor, because the page is about to change.
     */
    public final void rememberJumpPosition() {
        anchorPosition = null;
        jumpPosition = pageNavigator.currentLocation;
    }

    /**
     * Checks the radio button that matches the stored font name and applies that font to the
     * headers and footers of both views. An unmatched name leaves the first font's button checked.
     */
    public final void selectFontButton() {
        this.selectedFontButton = rbtnFontNazanintar;
        String fontName = settings.fontName;
        txtFontName.setText(getFontDisplayName());
        // A switch on strings calls hashCode on the value, so a null settings.fontName throws
        // here.
        switch (fontName) {
            case "NazanintarEpub":
                this.selectedFontButton = rbtnFontNazanintar;
                break;
            case "Zar":
                this.selectedFontButton = rbtnFontZar;
                break;
            case "Badr":
                this.selectedFontButton = rbtnFontBadr;
                break;
            case "AdobeArabic":
                this.selectedFontButton = rbtnFontAdobeArabic;
                break;
            case "Mitra":
                this.selectedFontButton = rbtnFontMitra;
                break;
            case "Roya":
                this.selectedFontButton = rbtnFontRoya;
                break;
            case "Traffic":
                this.selectedFontButton = rbtnFontTraffic;
                break;
            case "Yaqout":
                this.selectedFontButton = rbtnFontYaqout;
                break;
            default:
                break;
        }
        RadioButton fontButton = this.selectedFontButton;
        if (fontButton != null) {
            fontButton.setChecked(true);
        }
        readerView.setHeaderFooterFont(fontName);
        secondaryReaderView.setHeaderFooterFont(fontName);
        txtFontName.setText(getFontDisplayName());
    }

    /**
     * Pushes the top toolbar below the status bar when the window's visible frame starts below the
     * top of the screen; a top of 0 leaves the margin unchanged.
     */
    public final void applyStatusBarMargin() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        if (top != 0) {
            ((RelativeLayout.LayoutParams) panelTop.getLayoutParams()).setMargins(0, top, 0, 0);
        }
    }

    /**
     * Enables the popup's arrows for moving between highlights. In right-to-left books the left
     * arrow means the next highlight and the right arrow the previous one; left-to-right books
     * swap them.
     */
    public final void updateHighlightNavigation() {
        boolean hasNext = BookManager.getInstance(this).findHighlightAfter(bookId,
                pageNavigator.currentLocation.end) != null;
        boolean hasPrevious = BookManager.getInstance(this).findHighlightBefore(bookId,
                pageNavigator.currentLocation.start) != null;
        boolean leftEnabled = hasNext && isRtl || hasPrevious && !isRtl;
        boolean rightEnabled = hasNext && !isRtl || hasPrevious && isRtl;
        HighlightPopup popup = this.highlightPopup;
        if (popup != null) {
            popup.canGoLeft = leftEnabled;
            popup.canGoRight = rightEnabled;
            popup.updateNavigationButtons();
        }
    }

    /**
     * Shows one page arrow pointing toward the jump target, or none when there is no target or it
     * starts on the current page.
     */
    public final void updatePageArrows() {
        PageLocation jump = this.jumpPosition;
        if (jump == null) {
            hideView(this.previousPageIcon);
            hideView(this.nextPageIcon);
        } else {
            PageLocation current = pageNavigator.currentLocation;
            boolean samePage = jump.chapterIndex == current.chapterIndex && jump.start.timestamp == current.start.timestamp
                    && jump.start.minor == current.start.minor;
            if (samePage) {
                hideView(this.previousPageIcon);
                hideView(this.nextPageIcon);
            } else if (this.jumpPosition.comesBefore(current) == isRtl) {
                // comesBefore matching isRtl shows the next arrow; for example, in a right-to-left
                // book with the target earlier than the current page, only the next arrow is
                // shown.
                this.nextPageIcon.setVisibility(View.VISIBLE);
                hideView(this.previousPageIcon);
            } else {
                hideView(this.nextPageIcon);
                this.previousPageIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each font panel toggle is paired with a settings panel toggle. Opening fonts hides the other
     * toolbar buttons and moves the triangle under the font panel; closing restores them.
     */
    public final void toggleFontPanel() {
        changeFontPanel.toggle();
        if (changeFontPanel.getVisibility() == View.VISIBLE) {
            toggleSettingsPanel();
            settingBtn.setVisibility(View.INVISIBLE);
            searchBtn.setVisibility(View.INVISIBLE);
            contentBtn.setVisibility(View.INVISIBLE);
            ((RelativeLayout.LayoutParams) triangle.getLayoutParams()).setMargins(getTriangleMargin(), 0, 0, 0);
            triangle.setVisibility(View.VISIBLE);
            panelBuyFrame.setVisibility(View.GONE);
            // The scroll that brings the selected font into view is posted so it runs after the
            // panel has been laid out.
            if (selectedFontButton != null) {
                fontScrollView.post(new FontPanelScrollRunnable(this));
            }
        } else {
            settingBtn.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.VISIBLE);
            contentBtn.setVisibility(View.VISIBLE);
            triangle.setVisibility(View.GONE);
            toggleSettingsPanel();
        }
    }

    /**
     * Shows or hides the settings panel. On opening, the brightness bar is set from the window's
     * brightness override, or from the system setting when that override is negative.
     */
    public final void toggleSettingsPanel() {
        settingPanel.toggle();
        if (settingPanel.getVisibility() == View.VISIBLE) {
            // Window brightness is a fraction from 0 to 1, or negative when not overridden; times
            // 100 gives the bar's scale.
            int windowBrightness = (int) (getWindow().getAttributes().screenBrightness * 100.0F);
            int brightnessMode = 1;
            int systemBrightness;
            try {
                // System brightness is read on a 0 to 255 scale and mapped to 0 to 100; for
                // example 128 becomes 50. If the setting is missing, 50 is used and the mode stays
                // at 1.
                systemBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness") * 100 / 255;
                brightnessMode = Settings.System.getInt(getContentResolver(), "screen_brightness_mode");
            } catch (Settings.SettingNotFoundException e) {
                systemBrightness = 50;
            }
            // With mode 1 the bar is only moved when the window overrides brightness; any other
            // mode falls back to the system value.
            if (brightnessMode != 1) {
                if (windowBrightness >= 0) {
                    settingBrightnessSeekBar.setProgress(windowBrightness);
                } else {
                    settingBrightnessSeekBar.setProgress(systemBrightness);
                }
            } else if (windowBrightness >= 0) {
                settingBrightnessSeekBar.setProgress(windowBrightness);
            }
            ((RelativeLayout.LayoutParams) triangle.getLayoutParams()).setMargins(getTriangleMargin(), 0, 0, 0);
            triangle.setVisibility(View.VISIBLE);
            panelBuyFrame.setVisibility(View.GONE);
        } else {
            triangle.setVisibility(View.GONE);
            // Closing the panel brings back the buy strip for preview books.
            if (bookFile.getBook().isPreview()) {
                panelBuyFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    public static EdgeGestureListener setSelectionTouchHandler(EpubReaderActivity activity,
                                                                 EdgeGestureListener handler) {
        activity.selectionTouchHandler = handler;
        return handler;
    }

    public static AlphaAnimation setFadeOutAnimation(EpubReaderActivity activity, AlphaAnimation animation) {
        activity.fadeOutAnimation = animation;
        return animation;
    }

    @Override
    public void onClosed2() {
        // Restarts the reader display only when the contents dialog moved to a chapter or
        // highlight.
        if (navigatedFromContent) {
            MyBookApplication.runOnMainThread(new ReaderRestartTask(this), 0L);
        }
    }

    public static BookHighlight setSelectedHighlight(EpubReaderActivity activity, BookHighlight highlight) {
        activity.selectedHighlight = highlight;
        return highlight;
    }

    public static void loadHighlights(EpubReaderActivity activity, EpubTextView page, PageLocation location,
                                      boolean post) {
        activity.loadHighlights(page, location, post);
    }

    public static EpubDataSource setHighlightSelection(EpubReaderActivity activity, EpubDataSource selection) {
        activity.highlightSelection = selection;
        return selection;
    }

    public static EdgeGestureListener setSecondaryViewListener(EpubReaderActivity activity,
                                                               EdgeGestureListener listener) {
        activity.secondaryViewListener = listener;
        return listener;
    }

    /**
     * Moves forward one page, refreshes the controls, hides open toolbars and drops the reflow
     * anchor.
     */
    public static void moveForward(EpubReaderActivity activity) {
        ReaderController reader = activity.reader;
        PageNavigator navigator = activity.pageNavigator;
        PageLocation location = reader.nextLocation(navigator.currentLocation,
                navigator.currentPage.getEpubReaderView());
        activity.pageNavigator.moveTo(location);
        activity.refreshReadingState();
        if (activity.panelTop.isShowing()) {
            activity.togglePanels(true);
        }
        activity.anchorPosition = null;
    }

    public static void showHighlightNote(EpubReaderActivity activity, EpubTextView page, EpubDataSource selection,
                                         BookHighlight highlight) {
        activity.showHighlightNote(page, selection, highlight);
    }

    /**
     * Sets the window brightness from a 1 to 100 value; out-of-range input is clamped, so 0
     * becomes 1 and gives 0.01.
     */
    public void setBrightness(int brightness) {
        if (brightness < 1) {
            brightness = 1;
        } else if (brightness > 100) {
            brightness = 100;
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = brightness / 100.0F;
        getWindow().setAttributes(attributes);
    }

    public static String removeInternalLinks(EpubReaderActivity activity, Spannable spannable) {
        return activity.removeInternalLinks(spannable);
    }

    public static SendQuoteFragment setSendQuoteFragment(EpubReaderActivity activity, SendQuoteFragment fragment) {
        activity.sendQuoteFragment = fragment;
        return fragment;
    }

    /**
     * Inflates the page info overlay on first use and attaches it over the whole root view.
     * Calling it while already shown would add the same view a second time.
     */
    public static void showPageInfo(EpubReaderActivity activity) {
        if (activity.pageInfoView == null) {
            activity.pageInfoView = activity.getLayoutInflater().inflate(2131492924, null, false);
            View firstButton = activity.pageInfoView.findViewById(2131296628);
            View secondButton = activity.pageInfoView.findViewById(2131296621);
            activity.pageInfoView.setOnClickListener(new ReaderClickListener(activity));
            firstButton.setOnClickListener(new ReaderActionClickListener(activity));
            secondButton.setOnClickListener(new ReaderMenuClickListener(activity));
        }
        activity.rootView.addView(activity.pageInfoView, new RelativeLayout.LayoutParams(-1, -1));
        activity.pageInfoShown = true;
    }

    public static AlphaAnimation setFadeInAnimation(EpubReaderActivity activity, AlphaAnimation animation) {
        activity.fadeInAnimation = animation;
        return animation;
    }

    /**
     * Theme lookup ignores case; any unknown name, empty included, gives the white theme.
     */
    public static HighlightTheme themeByName(String name) {
        if (name.equalsIgnoreCase("Night")) {
            return new NightTheme();
        }
        if (name.equalsIgnoreCase("Gray")) {
            return new GrayTheme();
        }
        if (name.equalsIgnoreCase("Sepia")) {
            return new SepiaTheme();
        }
        return new WhiteTheme();
    }

    public static String setSearchQuery(EpubReaderActivity activity, String searchQuery) {
        activity.searchQuery = searchQuery;
        return searchQuery;
    }

    public static void togglePanels(EpubReaderActivity activity, boolean updateSystemUi) {
        activity.togglePanels(updateSystemUi);
    }

    public static Tooltips.TooltipView setTooltipView(EpubReaderActivity activity, Tooltips.TooltipView popup) {
        activity.activePopup = popup;
        return popup;
    }

    public static Bitmap setBigImageBitmap(EpubReaderActivity activity, Bitmap bitmap) {
        activity.bigImageBitmap = bitmap;
        return bitmap;
    }

    public static CountDownTimer setHideTimer(EpubReaderActivity activity, CountDownTimer timer) {
        activity.hideTimer = timer;
        return timer;
    }

    public static PageLocation setAnchorPosition(EpubReaderActivity activity, PageLocation location) {
        activity.anchorPosition = location;
        return location;
    }

    /**
     * Cancelling the note editor shows the note frame again, drops the selection and slides the
     * panel out.
     */
    @Override
    public void onCancelled() {
        npFrame.setVisibility(View.VISIBLE);
        dismissHighlightPopup();
        hideNotePanel(true);
    }

    public static void applyThemeColors(EpubReaderActivity activity, HighlightTheme readerTheme) {
        activity.applyThemeColors(readerTheme);
    }

    /**
     * Highlights the chosen highlight on the current page by fading every other highlight span to
     * alpha 75 and recolouring the chosen highlight's marker.
     */
    public static void focusHighlight(EpubReaderActivity activity, int highlightId) {
        Spannable text = (Spannable) activity.pageNavigator.currentPage.getEpubReaderView().getText();
        Highlight[] spans = text.getSpans(0, text.length(), Highlight.class);
        Highlight focused = null;
        // every other highlight on the page is faded out
        for (int i = 0; i < spans.length; i++) {
            if (spans[i].getHighlightId() == highlightId) {
                focused = spans[i];
            } else {
                int spanStart = text.getSpanStart(spans[i]);
                int spanEnd = text.getSpanEnd(spans[i]);
                // Spans are replaced, not edited: a new faded span with the same id is set over
                // the old range.
                Highlight faded = new Highlight(activity.withAlpha(spans[i].getColor(), 75), false);
                faded.highlightId = spans[i].getHighlightId();
                text.removeSpan(spans[i]);
                text.setSpan(faded, spanStart, spanEnd, 33);
            }
        }
        // The chosen marker gets a fixed colour at alpha 50; the selection cursor then takes the
        // chosen highlight's own colour.
        activity.pageNavigator.currentPage.updateHighlightColors(highlightId, activity.withAlpha(-7829368, 50));
        if (focused != null) {
            activity.highlightSelection.setCursorMode(focused.getColor(), false);
        }
    }

    public static EdgeGestureListener setPrimaryViewListener(EpubReaderActivity activity,
                                                             EdgeGestureListener listener) {
        activity.primaryViewListener = listener;
        return listener;
    }

    public static void showNoteDialog(EpubReaderActivity activity, BookHighlight highlight, int top, int left) {
        activity.showNoteDialog(highlight, top, left);
    }

    public static void openEnginePosition(EpubReaderActivity activity, Attachment position) {
        activity.openEnginePosition(position);
    }

    /**
     * Rebuilds the colour popup for the current selection, with colorIndex preselected, and places
     * it above the start handle. A null highlight marks a new selection. Nothing is shown when the
     * cursor is not inside the selection.
     */
    public static void showHighlightPopup(EpubReaderActivity activity, BookHighlight highlight, int colorIndex) {
        HighlightPopup popup = activity.highlightPopup;
        if (popup != null) {
            popup.dismiss();
        }
        if (activity.highlightSelection.isCursorInside()) {
            int min = Math.min(activity.pageNavigator.currentPage.getWidth(),
                    activity.pageNavigator.currentPage.getHeight());
            TextStyle style = activity.textStyle;
            // Popup width is the page's shorter side minus the margin on both sides; for example
            // 1080 by 1920 with a 24 px margin gives 1032.
            int width = min - style.popupMargin * 2;
            activity.highlightPopup = new HighlightPopup(activity.pageNavigator.currentPage, activity.theme, style,
                    width, activity.highlightMenuListener, highlight == null);
            HighlightPopup newPopup = activity.highlightPopup;
            newPopup.initialize();
            newPopup.selectedColor = colorIndex;
            newPopup.colorButtons[newPopup.selectedColor].showBorder();
            int[] startCoords = new int[3];
            int[] endCoords = new int[3];
            activity.highlightSelection.updateHandlePositions(startCoords);
            activity.highlightSelection.endHandle.readPosition(endCoords);
            int anchorX;
            // When both handles share a row, the popup centres on StringUtils.midpoint of their x
            // values; otherwise on the page centre. Its y is the start handle's row.
            if (startCoords[1] == endCoords[1]) {
                anchorX = StringUtils.midpoint(endCoords[0], startCoords[0], 2, startCoords[0]);
            } else {
                anchorX = activity.pageNavigator.currentPage.getWidth() / 2;
            }
            // Highlight navigation arrows are only set up for a stored highlight.
            if (highlight != null) {
                activity.updateHighlightNavigation();
            }
            HighlightPopup shownPopup = activity.highlightPopup;
            shownPopup.anchorX = anchorX;
            shownPopup.anchorY = startCoords[1];
            // An already visible popup window is moved and resized instead of being shown a second
            // time.
            if (shownPopup.popupWindow.isShowing()) {
                shownPopup.popupWindow.update(shownPopup.getPopupX(), shownPopup.getPopupY(), shownPopup.popupWidth,
                        -1);
            } else {
                shownPopup.popupWindow.showAtLocation(shownPopup.anchorView, 0, shownPopup.getPopupX(),
                        shownPopup.getPopupY());
            }
            ((FrameLayout.LayoutParams) shownPopup.arrowView.getLayoutParams()).leftMargin =
                    shownPopup.getArrowMargin();
        }
    }

    /**
     * Mirror of goToNextHighlight: jumps to the closest stored highlight before the start of the
     * current page.
     */
    public final void goToPreviousHighlight() {
        BookHighlight highlight = BookManager.getInstance(this).findHighlightBefore(bookId,
                pageNavigator.currentLocation.start);
        if (highlight != null) {
            rememberJumpPosition();
            PageLocation location = new PageLocation(highlight.chapterIndex, highlight.startAtomId,
                    highlight.startOffset);
            pageNavigator.goTo(location);
        }
    }

    /**
     * Keeps the colour's red, green and blue and replaces its alpha; for example alpha 245 leaves
     * a colour almost opaque.
     */
    public final int withAlpha(int color, int alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    /**
     * Goes to the stored last location, or to the start of chapter 0 when none is stored.
     */
    public final void restoreReadingPosition() {
        PageLocation location = bookFile.book.getLastLocation();
        if (location == null) {
            location = new PageLocation(0, 0L, 0);
        }
        try {
            pageNavigator.goTo(location);
        } catch (IndexOutOfBoundsException e) {
            // A book with no chapters cannot be shown: a crash report screen is opened with a flag
            // and the reader closes.
            if (reader.getChapterCount() == 0) {
                e.printStackTrace();
                Intent intent = new Intent(this, CrashReportActivity.class);
                intent.putExtra("EPUB_READER_NOT_INSTALLED", true);
                startActivity(intent);
                super.onBackPressed();
                return;
            }
            // A location past the pagination falls back to the start of its chapter when the
            // chapter exists, otherwise to the start of the book.
            PageLocation fallback = location.chapterIndex < reader.getChapterCount()
                    ? new PageLocation(location.chapterIndex, 0L, 0) : new PageLocation(0, 0L, 0);
            pageNavigator.goTo(fallback);
        }
    }

    /**
     * Recolours every control of the reader for a theme and records its name. The page views get
     * the theme and the text style again.
     */
    public final void applyThemeColors(HighlightTheme readerTheme) {
        themeName = readerTheme.getName();
        rootView.setBackgroundColor(readerTheme.getBackgroundColor(this));
        // Progress drawable bounds are captured before the drawables are swapped and copied onto
        // the new ones at the end.
        Rect seekBarBounds = seekBar.getProgressDrawable().getBounds();
        Rect centerBrightnessBounds = centerBrightnessSeekBar.getProgressDrawable().getBounds();
        Rect settingBrightnessBounds = settingBrightnessSeekBar.getProgressDrawable().getBounds();
        // Status and navigation bar colours are set only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(readerTheme.getStatusBarColor(this));
            getWindow().setNavigationBarColor(readerTheme.getNavigationBarColor(this));
        }
        readerView.applyTheme(readerTheme);
        secondaryReaderView.applyTheme(readerTheme);
        readerView.applyTextStyle(textStyle);
        secondaryReaderView.applyTextStyle(textStyle);
        PageNavigator navigator = this.pageNavigator;
        float cornerRadius = readerTheme.getCornerRadius(this);
        // The page animator's threshold takes the theme's corner radius.
        navigator.pageAnimator.threshold = cornerRadius;
        homeBtn.setImageResource(readerTheme.getHomeIcon());
        settingBtn.setImageResource(readerTheme.getSettingsIcon());
        searchBtn.setImageResource(readerTheme.getSearchIcon());
        contentBtn.setImageResource(readerTheme.getContentIcon());
        upPanelButtonsContainer.setBackgroundColor(readerTheme.getToolbarColor(this));
        triangle.setColor(readerTheme.getBackgroundColor(this));
        panelBuyFrame.setBackgroundColor(readerTheme.getBuyFrameColor(this));
        btnPanelBuy.setBackgroundDrawable(readerTheme.getBuyButtonBackground(this));
        btnPanelBuy.setTextColor(readerTheme.getBuyButtonTextColor(this));
        settingPanel.setBackgroundColor(readerTheme.getPanelBackgroundColor(this));
        changeFontPanel.setBackgroundColor(readerTheme.getPanelBackgroundColor(this));
        // All four mode overlays are hidden before the current one is shown, so exactly one mode
        // looks selected.
        nightMode.hideOverlay();
        whiteMode.hideOverlay();
        sepiaMode.hideOverlay();
        grayMode.hideOverlay();
        currentModeFrame.setOverlayDrawable(readerTheme.getSelectedModeOverlay(this));
        currentModeFrame.showOverlay();
        seekBar.setProgressDrawable(readerTheme.getSeekBarProgressDrawable(this));
        seekBar.setThumb(readerTheme.getSeekBarThumb(this));
        linearEpubPageInfoBackground.setBackgroundDrawable(readerTheme.getPageInfoBackground(this));
        nextPageIcon.setImageResource(readerTheme.getNextPageIcon());
        previousPageIcon.setImageResource(readerTheme.getPreviousPageIcon());
        loadingPage.setBackgroundColor(readerTheme.getLoadingBackgroundColor(this));
        loadingPageText.setTextColor(readerTheme.getLoadingTextColor(this));
        loadingPageProgress.setBarColor(readerTheme.getLoadingTextColor(this));
        settingBrightnessSeekBar.setProgressDrawable(readerTheme.getBrightnessProgressDrawable(this));
        settingBrightnessSeekBar.setThumb(readerTheme.getBrightnessThumb(this));
        centerBrightnessSeekBar.setProgressDrawable(readerTheme.getBrightnessProgressDrawable(this));
        // The centre brightness view goes GONE while its background changes and ends INVISIBLE.
        centerBrightnessView.setVisibility(View.GONE);
        centerBrightnessView.setBackgroundDrawable(readerTheme.getCenterBrightnessBackground(this));
        centerBrightnessView.setVisibility(View.INVISIBLE);
        searchButtonsPanel.setBackgroundColor(readerTheme.getSearchPanelColor(this));
        seekBar.getProgressDrawable().setBounds(seekBarBounds);
        centerBrightnessSeekBar.getProgressDrawable().setBounds(centerBrightnessBounds);
        settingBrightnessSeekBar.getProgressDrawable().setBounds(settingBrightnessBounds);
    }

    /**
     * Loads the book whose id is in the intent extras and builds the reader around it. With reload
     * true, the existing navigator and views are rewired to the new controller; otherwise a new
     * navigator is created.
     */
    public final void loadBook(Intent intent, boolean reload) {
        int id = intent.getExtras().getInt("id");
        bookFile = BookManager.getInstance(this).getBookFile(id);
        bookId = bookFile.getBook().id;
        isRtl = bookFile.getBook().isRtl;
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Screen capture is blocked through window flag 8192 on devices matching the listed
            // manufacturer and model prefixes, or when the book's account status check holds. Any
            // failure here is only logged.
            boolean isSamsungNote = !AppUtils.isEmpty(model) && !AppUtils.isEmpty(manufacturer)
                    && "samsung".equalsIgnoreCase(manufacturer)
                    && (model.startsWith("GT-N") || model.startsWith("SM-N") || model.startsWith("SM-P"));
            if (isSamsungNote
                    || bookFile.getBook().accountStatus4or5(PreferenceStore2.getInstance(this).getAccount().id)) {
                getWindow().setFlags(8192, 8192);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start event carries the book id and whether it is a preview.
        EventBus.getDefault().post(new StartReaderEvent(bookId, true, bookFile.getBook().isPreview()));
        EpubNoteDialogFragment noteFragment = this.noteFragment;
        if (noteFragment != null) {
            noteFragment.close();
        }
        // Hidden without animation, because a note from a previous book must not stay on screen.
        hideNotePanel(false);
        // Settings are read for the book's direction, so the theme, size and spacing below are the
        // ones kept for that direction.
        settings = new ReaderSettingsStore(getApplicationContext(), isRtl);
        this.theme = themeByName(settings.themeName);
        HighlightTheme currentTheme = this.theme;
        if (currentTheme instanceof WhiteTheme) {
            currentModeFrame = whiteMode;
        } else if (currentTheme instanceof SepiaTheme) {
            currentModeFrame = sepiaMode;
        } else if (currentTheme instanceof GrayTheme) {
            currentModeFrame = grayMode;
        } else if (currentTheme instanceof NightTheme) {
            currentModeFrame = nightMode;
        }
        // The font name is forced to a fixed value here, so selectFontButton always checks
        // rbtnFontNazanintar, and the font switch controls are hidden just below.
        settings.fontName = "NazanintarEpub";
        selectFontButton();
        readerView.setHeaderFooterFont(selectedFontButton.getTag().toString());
        secondaryReaderView.setHeaderFooterFont(selectedFontButton.getTag().toString());
        fontLine.setVisibility(View.GONE);
        fontBtn.setVisibility(View.GONE);
        TextStyle baseStyle = null;
        // When the base style cannot be created, the new TextStyle gets a null parent and the
        // reset button falls back to its built-in defaults.
        try {
            baseStyle = TextStyleFactory.create(this, isRtl);
        } catch (Exception e) {}
        this.textStyle = new TextStyle(baseStyle);
        this.textStyle.setFontSize(settings.fontSize);
        this.textStyle.setLineSpacing(settings.lineSpacing);
        this.textStyle.rtl = isRtl;
        String stylesheet = "";
        // The reader stylesheet comes from a raw resource; if reading it fails the controller gets
        // an empty stylesheet.
        try {
            stylesheet = AppUtils.readString(getResources().openRawResource(2131689474));
        } catch (IOException e) {}
        TextStyle style = this.textStyle;
        // Page size is the screen minus horizontal padding, a 131 dp strip and the style's top and
        // bottom margins; onConfigurationChanged uses the same formula.
        this.reader = new EpubController(readerCallback, stylesheet, this.textStyle,
                ViewUtils.getScreenWidth(this) - this.textStyle.getHorizontalPadding(),
                ViewUtils.getScreenHeight(this) - ViewUtils.dpToPx(131.0F, this) - (style.marginTop + style.marginBottom));
        this.reader.setTheme(this, this.theme);
        // Only right-to-left books get the font applied to the controller.
        if (isRtl) {
            this.reader.setFont(this, settings.fontName);
        }
        if (reload) {
            // Listeners from the previous book are removed from both views before anything else is
            // reused.
            readerView.removeEdgeGestureListener(secondaryViewListener);
            secondaryReaderView.removeEdgeGestureListener(secondaryViewListener);
            readerView.removeEdgeGestureListener(primaryViewListener);
            secondaryReaderView.removeEdgeGestureListener(primaryViewListener);
            EpubContentDialogFragment contentFragment = this.contentFragment;
            if (contentFragment != null) {
                contentFragment.close();
            }
            SendQuoteFragment sendQuoteFragment = this.sendQuoteFragment;
            if (sendQuoteFragment != null) {
                sendQuoteFragment.dismiss();
            }
            if (panelTop.isShowing()) {
                togglePanels(true);
            }
            HighlightPopup popup = this.highlightPopup;
            if (popup != null) {
                popup.dismiss();
            }
            EpubDataSource selection = this.highlightSelection;
            if (selection != null) {
                selection.hideHandles();
            }
            EpubNoteDialogFragment visibleNoteFragment = this.noteFragment;
            if (visibleNoteFragment != null && visibleNoteFragment.isVisible()) {
                this.noteFragment.dismiss();
            }
            if (searchButtonsPanel.isShowing()) {
                searchButtonsPanel.toggle();
            }
            Tooltips.TooltipView activePopup = this.activePopup;
            if (activePopup != null && ((View) activePopup).isShown()) {
                Tooltips.TooltipView popupView = this.activePopup;
                popupView.hide(popupView.fadeDuration);
            }
            bigImageContainer.setVisibility(View.GONE);
            // The existing navigator is pointed at the new controller, the page-change listener
            // and the new direction.
            PageNavigator navigator = this.pageNavigator;
            navigator.pageSource = this.reader;
            navigator.callback = pageChangeListener;
            navigator.rtl = isRtl;
            if (navigator.transitionType.ordinal() != 0) {
                navigator.pageAnimator = new PageLoader(isRtl);
            } else {
                navigator.pageAnimator = new PageLoader(isRtl);
            }
            // the new animator needs the views, the turn-end listener and the gate again
            navigator.bindAnimator();
            // After rebinding, both views get the navigator's drag and tap listeners again, and
            // refresh draws the first pages.
            navigator.currentPage.addDragListener(navigator.pageTouchListener);
            navigator.currentPage.addTapListener(navigator.pageGestureListener);
            navigator.secondView.addDragListener(navigator.pageTouchListener);
            navigator.secondView.addTapListener(navigator.pageGestureListener);
            navigator.refresh();
        } else {
            // First load creates the navigator with the slide mode over the two views.
            this.pageNavigator = new ReaderPageNavigator(this, this.reader, PageNavigator.Mode.Slide, readerView,
                    secondaryReaderView, isRtl, pageChangeListener);
        }
        // The seek bar is mirrored in right-to-left books so its progress grows from the right.
        if (isRtl) {
            seekBar.setRotationY(180.0F);
        } else {
            seekBar.setRotationY(0.0F);
        }
        seekBar.setOnTouchListener(new SeekBarTouchListener(this));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) settingBrightnessSeekBar.getLayoutParams();
        // The brightness bar is sized to three fifths of the screen plus 12 dp on each side, with
        // no layout weight; for example 1080 px gives 648 px plus 24 dp.
        int seekBarWidth = ViewUtils.getScreenWidth(this) / 5 * 3;
        layoutParams.width = ViewUtils.dpToPx(12.0F, this) * 2 + seekBarWidth;
        layoutParams.weight = 0.0F;
        settingBrightnessSeekBar.setOnSeekBarChangeListener(new EpubSeekBarListener(this));
        // A new book starts with no jump target, so both page arrows are hidden.
        jumpPosition = null;
        updatePageArrows();
        loadingPageCover.reset();
        loadingPageCover.setCover(CoverLoader.getInstance(this).load(bookFile.getBook().id, bookFile.getBook().coverUri));
        // The loading cover shows a book frame unless the book only has file type 2, which gets an
        // audio frame.
        if (bookFile.getBook().hasFileType(1)) {
            loadingPageCover.showBookFrame();
        } else if (bookFile.getBook().hasFileType(2)) {
            loadingPageCover.showAudioFrame();
        } else {
            loadingPageCover.showBookFrame();
        }
        loadingPage.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0.0F, -ViewUtils.getScreenWidth(this), 0.0F, 0.0F);
        animation.setDuration(0L);
        animation.setFillAfter(true);
        // Free books, price 0, get a different label on the buy button.
        if (bookFile.getBook().getPrice() == 0.0F) {
            btnPanelBuy.setText(getResources().getString(2131755226));
        } else {
            btnPanelBuy.setText(getResources().getString(2131755110));
        }
        // Posted to the toolbar so the start runnable runs after the first layout pass.
        panelTop.post(new ReaderStartRunnable(this, reload));
        DialogHelper.getInstance(this).sendScreenView(getResources().getString(2131755255));
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
        String screenName = getResources().getString(2131755255);
        String screenClass = EpubReaderActivity.class.getSimpleName();
        tracker.analytics.setCurrentScreen(this, screenName, screenClass);
        if (isRtl) {
            DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                    getResources().getString(2131755560), bookFile.getBook().title);
        } else {
            DialogHelper.getInstance(this).sendEvent(getResources().getString(2131755255),
                    getResources().getString(2131755559), bookFile.getBook().title);
        }
    }

    /**
     * Shows or hides the top and bottom toolbars together, closing the font or settings panel
     * first. updateSystemUi also changes fullscreen from the top toolbar's visibility before the
     * toggle.
     */
    public final void togglePanels(boolean updateSystemUi) {
        int visibility = changeFontPanel.getVisibility();
        // With the font panel open, closing it re-toggles the settings panel, so the extra
        // settings toggle here leaves it hidden again.
        if (visibility == View.VISIBLE) {
            toggleFontPanel();
            toggleSettingsPanel();
            if (updateSystemUi) {
                ViewUtils.setFullscreen(this, panelTop.getVisibility() != View.VISIBLE);
            }
            panelBottom.toggle();
            panelTop.toggle();
        } else {
            if (settingPanel.getVisibility() == View.VISIBLE) {
                toggleSettingsPanel();
            }
            if (updateSystemUi) {
                ViewUtils.setFullscreen(this, panelTop.getVisibility() != View.VISIBLE);
            }
            panelBottom.toggle();
            panelTop.toggle();
            // For preview books the buy strip follows the top toolbar, unless the settings panel
            // is showing; full books never show it.
            if (bookFile.getBook().isPreview()) {
                if (settingPanel.getVisibility() != View.VISIBLE) {
                    panelBuyFrame.setVisibility(panelTop.getVisibility());
                } else {
                    panelBuyFrame.setVisibility(View.GONE);
                }
            } else {
                panelBuyFrame.setVisibility(View.GONE);
            }
        }
        // Hidden toolbars end any reflow anchoring.
        if (!panelTop.isShowing()) {
            anchorPosition = null;
        }
    }

    /**
     * An empty query in the search dialog clears the previous matches.
     */
    @Override
    public void onEmptyQuery() {
        reader.clearSearch();
    }

    /**
     * Prepares the open and close animations between an image's place on the page and its
     * full-screen fitted place, and sets the bitmap on the zoom view.
     */
    public static void prepareBigImage(EpubReaderActivity activity, int imageOffsetTop, Bitmap bitmap) {
        int headerHeight = activity.readerView.getHeaderHeight();
        double top = activity.textStyle.getTopPadding() + headerHeight + imageOffsetTop;
        TextStyle style = activity.textStyle;
        double lineSpacing = style.lineSpacing;
        double fontSize = style.fontSize;
        // The image top on the page is the top padding, header height and image offset, plus three
        // quarters of the font size and one line spacing.
        int imageTop = (int) (fontSize * 0.75 + lineSpacing + top);
        // The image is centred in the text width and shifted by the left margin.
        int imageLeft = (ViewUtils.getScreenWidth(activity) - activity.textStyle.getHorizontalPadding()
                - bitmap.getWidth()) / 2 + activity.textStyle.marginLeft;
        Rect pageRect = new Rect(imageLeft, imageTop, bitmap.getWidth() + imageLeft, bitmap.getHeight() + imageTop);
        int screenWidth = ViewUtils.getScreenWidth(activity);
        int screenHeight = ViewUtils.getScreenHeight(activity);
        float heightF = screenHeight;
        float widthF = screenWidth;
        float fitScale;
        // Fit scale: a screen taller in shape than the image fits by width, otherwise by height.
        // For example, 1080 by 1920 with a 540 by 540 bitmap gives 2, a fitted 1080 by 1080 image
        // and a screen rectangle starting at y 420.
        if (heightF / widthF > (float) bitmap.getHeight() / bitmap.getWidth()) {
            fitScale = widthF / bitmap.getWidth();
        } else {
            fitScale = heightF / bitmap.getHeight();
        }
        int fittedWidth = (int) (bitmap.getWidth() * fitScale);
        int fittedHeight = (int) (bitmap.getHeight() * fitScale);
        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
        // The fitted image is centred along any axis where it is smaller than the screen.
        if (fittedWidth <= screenWidth) {
            screenRect.left = (screenWidth - fittedWidth) / 2;
            screenRect.right = screenRect.left + fittedWidth;
        }
        if (fittedHeight <= screenHeight) {
            screenRect.top = (screenHeight - fittedHeight) / 2;
            screenRect.bottom = screenRect.top + fittedHeight;
        }
        int currentWidth = ViewUtils.getScreenWidth(activity);
        float currentHeightF = ViewUtils.getScreenHeight(activity);
        float currentWidthF = currentWidth;
        float pageScale;
        // Page scale is the inverse of the fit scale, for example 0.5 above, so the open animation
        // starts at page size.
        if (currentHeightF / currentWidthF > (float) bitmap.getHeight() / bitmap.getWidth()) {
            pageScale = bitmap.getWidth() / currentWidthF;
        } else {
            pageScale = bitmap.getHeight() / currentHeightF;
        }
        // Both scales pivot at the fitted rectangle's top-left corner, given as fractions of the
        // screen.
        ScaleAnimation openScale = new ScaleAnimation(pageScale, 1.0F, pageScale, 1.0F, 1,
                (float) screenRect.left / ViewUtils.getScreenWidth(activity), 1,
                (float) screenRect.top / ViewUtils.getScreenHeight(activity));
        // The translation covers the gap between the page rectangle and the fitted rectangle; the
        // close animation runs the same values in reverse.
        TranslateAnimation openTranslate = new TranslateAnimation(pageRect.left - screenRect.left, 0.0F,
                pageRect.top - screenRect.top, 0.0F);
        activity.openAnimation = new AnimationSet(true);
        activity.openAnimation.addAnimation(openScale);
        activity.openAnimation.addAnimation(openTranslate);
        activity.openAnimation.setDuration(250L);
        activity.openAnimation.setAnimationListener(new OpenAnimationListener(activity));
        ScaleAnimation closeScale = new ScaleAnimation(1.0F, pageScale, 1.0F, pageScale, 1,
                (float) screenRect.left / ViewUtils.getScreenWidth(activity), 1,
                (float) screenRect.top / ViewUtils.getScreenHeight(activity));
        TranslateAnimation closeTranslate = new TranslateAnimation(0.0F, pageRect.left - screenRect.left, 0.0F,
                pageRect.top - screenRect.top);
        activity.closeAnimation = new AnimationSet(true);
        activity.closeAnimation.addAnimation(closeScale);
        activity.closeAnimation.addAnimation(closeTranslate);
        activity.closeAnimation.setDuration(250L);
        activity.closeAnimation.setAnimationListener(new CloseAnimationListener(activity));
        // Background fades and the zoom-out set are built once and reused for every image.
        if (activity.backgroundFadeOut == null) {
            activity.backgroundFadeOut = new AlphaAnimation(1.0F, 0.0F);
            activity.backgroundFadeOut.setDuration(250L);
            activity.backgroundFadeOut.setFillAfter(true);
            activity.backgroundFadeIn = new AlphaAnimation(0.0F, 1.0F);
            activity.backgroundFadeIn.setDuration(250L);
            activity.backgroundFadeIn.setFillAfter(true);
            ScaleAnimation shrink = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, 1, 0.5F, 1, 0.5F);
            shrink.setDuration(250L);
            AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
            fade.setDuration(125L);
            activity.zoomOutAnimation = new AnimationSet(true);
            activity.zoomOutAnimation.addAnimation(shrink);
            activity.zoomOutAnimation.addAnimation(fade);
            activity.zoomOutAnimation.setAnimationListener(new BigImageAnimationListener(activity));
        }
        activity.imgBigImage.setBitmap(bitmap);
    }

    public static void loadHighlights(EpubReaderActivity activity, EpubTextView page, PageLocation location) {
        activity.loadHighlights(page, location, false);
    }

    /**
     * Draws the stored highlights of the signed-in account that touch the page at location, adding
     * a note marker for each. With post true, each highlight is applied later through page.post.
     */
    public final void loadHighlights(EpubTextView page, PageLocation location, boolean post) {
        BookManager manager = BookManager.getInstance(this);
        int id = bookId;
        int chapterIndex = location.chapterIndex;
        long pageStartAtom = location.start.timestamp;
        long pageEndAtom = location.end.timestamp;
        BookHighlight[] highlights;
        // A signed-out user gets no highlights at all.
        if (!AppUtils.isLoggedIn(manager.context)) {
            highlights = new BookHighlight[0];
        } else {
            int userId = PreferenceStore2.getInstance(manager.context).getAccount().getUserId();
            Realm session = DatabaseConfig.getInstance(manager.context).openSession();
            try {
                session.checkIfValid();
                RealmQuery<BookHighlight> query = new RealmQuery<>(session, BookHighlight.class);
                Integer bookIdValue = id;
                query.realm.checkIfValid();
                query.equalTo("book.id", bookIdValue);
                Integer userIdValue = userId;
                query.realm.checkIfValid();
                query.equalTo("account.id", userIdValue);
                Integer chapterValue = chapterIndex;
                query.realm.checkIfValid();
                query.equalTo("chapterIndex", chapterValue);
                Integer stateValue = 0;
                query.realm.checkIfValid();
                // Only highlights in state 0 are loaded, and deleteSelectedHighlight moves synced
                // highlights to state 1, so deleted highlights disappear here.
                query.equalTo("state", stateValue);
                // highlights starting or ending on this page, or spanning over it
                query.beginGroup();
                query.between("startAtomId", pageStartAtom, pageEndAtom);
                query.or();
                query.between("endAtomId", pageStartAtom, pageEndAtom);
                query.or();
                query.beginGroup();
                query.beginGroup();
                query.not();
                query.greaterThan("startAtomId", pageStartAtom);
                query.endGroup();
                query.greaterThan("endAtomId", pageEndAtom);
                query.endGroup();
                query.endGroup();
                // Results are copied out of the database so they stay readable after the session
                // closes.
                List<BookHighlight> list = session.copyFromRealm(query.findAll());
                highlights = new BookHighlight[list.size()];
                list.toArray(highlights);
            } finally {
                session.close();
            }
        }
        int length = highlights.length;
        for (int i = 0; i < length; i++) {
            BookHighlight highlight = highlights[i];
            long endAtomId = highlight.endAtomId;
            TextPosition pageStart = location.start;
            // Skips highlights that end at the page's first atom at or before its start offset;
            // for example, an end offset of 3 against a page start offset of 5 is skipped.
            if (endAtomId != pageStart.timestamp || highlight.endOffset > pageStart.minor) {
                long startAtomId = highlight.startAtomId;
                TextPosition pageEnd = location.end;
                // Likewise skips highlights that start at the page's last atom at or after its end
                // offset.
                if (startAtomId != pageEnd.timestamp || highlight.startOffset < pageEnd.minor) {
                    // Each highlight gets its own selection object that places a coloured span
                    // with the highlight id over its range.
                    EpubDataSource selection = new EpubDataSource(page, null);
                    int color = this.theme.getHighlightColors()[highlight.colorIndex];
                    Highlight span = new Highlight(color, false);
                    span.highlightId = highlight.id;
                    selection.restoreSelection(location, highlight.startAtomId, highlight.startOffset,
                            highlight.endAtomId, highlight.endOffset, span);
                    if (post) {
                        page.post(new EpubHighlightRunnable(this, page, selection, highlight));
                    } else {
                        showHighlightNote(page, selection, highlight);
                    }
                }
            }
        }
    }

    /**
     * Adds, updates or removes the margin marker for a highlight's note. An empty note removes the
     * marker; otherwise it is drawn in the highlight's colour.
     */
    public final void showHighlightNote(EpubTextView page, EpubDataSource selection, BookHighlight highlight) {
        if (AppUtils.isEmpty(highlight.note)) {
            page.getContainer().removeHighlightMarker(highlight.id);
        } else {
            // The marker's y comes from the start handle; without a selection it is -1.
            int[] coords = {-1, -1, -1};
            int markerY;
            if (selection != null) {
                selection.startHandle.readPosition(coords);
                markerY = StringUtils.midpoint(coords[2], coords[1], 2, coords[1]);
            } else {
                markerY = -1;
            }
            page.getContainer().addHighlightMarker(highlight.id, this.theme.getHighlightColors()[highlight.colorIndex],
                    markerY, textStyle.marginLeft, selection);
        }
    }

    /**
     * Returns the plain text with every link whose target contains "#" cut out. For example, "see
     * note1 here" with such a link over "note1" gives "see  here".
     */
    public final String removeInternalLinks(Spannable spannable) {
        String text = spannable.toString();
        ClickableLinkSpan[] spans = spannable.getSpans(0, spannable.length(), ClickableLinkSpan.class);
        // With no matching links the text is returned unchanged.
        if (spans != null && spans.length != 0) {
            ArrayList<Integer> starts = new ArrayList<>();
            ArrayList<Integer> ends = new ArrayList<>();
            for (int i = spans.length - 1; i >= 0; i--) {
                if (spans[i].target.contains("#")) {
                    int spanStart = spannable.getSpanStart(spans[i]);
                    int spanEnd = spannable.getSpanEnd(spans[i]);
                    starts.add(Integer.valueOf(spanStart));
                    ends.add(Integer.valueOf(spanEnd));
                }
            }
            if (starts.size() > 0) {
                Integer[] startArray = new Integer[starts.size()];
                Integer[] endArray = new Integer[ends.size()];
                starts.toArray(startArray);
                ends.toArray(endArray);
                // sort by start offset, last first, so removals keep earlier offsets valid
                for (int i = 0; i < startArray.length; i++) {
                    for (int j = 1; j < startArray.length; j++) {
                        int previous = j - 1;
                        if (startArray[previous].intValue() < startArray[j].intValue()) {
                            int start = startArray[previous];
                            startArray[previous] = startArray[j];
                            startArray[j] = start;
                            int end = endArray[previous];
                            endArray[previous] = endArray[j];
                            endArray[j] = end;
                        }
                    }
                }
                // Ranges are cut from the highest start down, each from the text left by the
                // previous cut.
                for (int i = 0; i < startArray.length; i++) {
                    text = text.substring(0, startArray[i].intValue()) + text.subSequence(endArray[i], text.length());
                }
            }
        }
        return text;
    }

    /**
     * Saves the note editor's result. With no stored highlight, a new one is created from the
     * selection with the colour and note; otherwise the stored highlight is updated.
     */
    @Override
    public void onNoteSubmitted(int colorIndex, String note) {
        EpubDataSource selection = this.highlightSelection;
        if (selection != null) {
            selection.setCursorMode(theme.getHighlightColors()[colorIndex], false);
        }
        save: {
            EpubDataSource currentSelection;
            // A new highlight gets the chapter index and the selection's start and end atoms and
            // offsets, and its id is given back to the selection.
            if (this.selectedHighlight == null && (currentSelection = this.highlightSelection) != null) {
                TextPosition start = currentSelection.getStartPosition();
                TextPosition end = this.highlightSelection.getEndPosition();
                this.selectedHighlight = new BookHighlight(pageNavigator.currentLocation.chapterIndex, start.timestamp,
                        start.minor, end.timestamp, end.minor);
                BookHighlight highlight = this.selectedHighlight;
                highlight.colorIndex = colorIndex;
                highlight.creationDate = new Date();
                this.selectedHighlight.note = note;
                BookManager.getInstance(this).addHighlight(bookId, this.selectedHighlight);
                this.highlightSelection.setHighlightId(this.selectedHighlight.id);
            } else {
                BookHighlight highlight = this.selectedHighlight;
                if (highlight != null) {
                    // With the same colour, an unchanged note or an empty one skips the database
                    // update.
                    if (highlight.colorIndex == colorIndex) {
                        String oldNote = highlight.note;
                        if ((oldNote == null || note.compareTo(oldNote) == 0)
                                && (this.selectedHighlight.note != null || AppUtils.isEmpty(note))) {
                            break save;
                        }
                    }
                    BookHighlight changed = this.selectedHighlight;
                    changed.note = note;
                    changed.colorIndex = colorIndex;
                    this.highlightSelection.setCursorMode(theme.getHighlightColors()[colorIndex], false);
                    BookManager.getInstance(this).updateHighlight(this.selectedHighlight);
                }
            }
        }
        // The note marker is refreshed and the colour remembered as the next default before the
        // selection is dropped.
        if (this.selectedHighlight != null) {
            showHighlightNote(pageNavigator.currentPage.getEpubReaderView(), this.highlightSelection,
                    this.selectedHighlight);
        }
        settings.setHighlightColorIndex(colorIndex);
        dismissHighlightPopup();
    }

    /**
     * Opens the note editor at the given position with the current theme and font, the highlight's
     * colour or the last used one, and a text size of 80 percent of the page's; for example 20
     * gives 16.
     */
    public final void showNoteDialog(BookHighlight highlight, int top, int left) {
        this.noteFragment = new EpubNoteDialogFragment();
        EpubNoteDialogFragment fragment = this.noteFragment;
        fragment.listener = this;
        RadioButton fontButton = this.selectedFontButton;
        fragment.configure(themeName, fontButton == null ? "" : fontButton.getTag().toString(),
                highlight == null ? settings.highlightColorIndex : highlight.colorIndex, top, left,
                textStyle.fontSize * 8.0F / 10.0F, highlight == null ? "" : highlight.note);
        this.noteFragment.show(getSupportFragmentManager(), "");
        // Keyboard focus is requested 100 ms later, after the dialog has been shown.
        MyBookApplication.runOnMainThread(new NoteFocusRunnable(this), 100L);
    }

    /**
     * Slides in the note panel under the end of the selection, coloured from the highlight or the
     * last used colour. fromSelection means a new note from a selection; otherwise an existing
     * note is displayed.
     */
    public static void showNotePanel(EpubReaderActivity activity, BookHighlight highlight, boolean fromSelection) {
        // The flag is cleared by the animation listeners when the slide finishes.
        activity.noteAnimating = true;
        int colorIndex;
        if (highlight == null) {
            colorIndex = activity.settings.highlightColorIndex;
        } else {
            colorIndex = highlight.colorIndex;
        }
        // The triangle and border use the colour darkened to 90 percent; the panel background uses
        // it at alpha 245.
        activity.npOuterTriangle.setColor(activity.darken(activity.theme.getHighlightColors()[colorIndex], 0.9F));
        activity.npInnerTriangle.setColor(activity.theme.getHighlightColors()[colorIndex]);
        activity.npInnerFrameBackground.setBackgroundColor(
                activity.withAlpha(activity.theme.getHighlightColors()[colorIndex], 245));
        activity.npBorder.setBackgroundColor(activity.darken(activity.theme.getHighlightColors()[colorIndex], 0.9F));
        activity.npTxtNote.setTextColor(activity.theme.getNoteTextColor(activity));
        activity.npTxtNote.setTextSize(activity.textStyle.fontSize * 8.0F / 10.0F);
        RadioButton fontButton = activity.selectedFontButton;
        activity.npTxtNote.setTypeface(
                fontButton == null ? Typeface.DEFAULT : FontLoader.getTypeface(activity, fontButton.getTag().toString()));
        int[] handle = new int[3];
        activity.highlightSelection.endHandle.readPosition(handle);
        // The pointer is centred on the end handle's x position.
        activity.noteLeftX = handle[0] - activity.npPointerContainer.getWidth() / 2;
        ((FrameLayout.LayoutParams) activity.npPointerContainer.getLayoutParams()).setMargins(activity.noteLeftX, 0, 0,
                0);
        if (fromSelection) {
            // Above a third of the screen, the panel opens at the handle and slides up from the
            // bottom of the screen.
            if (handle[2] < ViewUtils.getScreenHeight(activity) / 3) {
                activity.noteTopY = handle[2];
                activity.noteBelowHalf = false;
                activity.noteOffsetY = 0;
                ((FrameLayout.LayoutParams) activity.npInnerFrame.getLayoutParams()).setMargins(0, activity.noteTopY, 0,
                        0);
                activity.npInnerFrame.requestLayout();
                float distance = ViewUtils.getScreenHeight(activity) - activity.noteTopY;
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, distance, 0.0F);
                animation.setDuration(300L);
                animation.setFillAfter(true);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new HighlightAnimationListener(activity, highlight));
                activity.npInnerFrame.startAnimation(animation);
            } else {
                // the selection is low on the screen, so the page is pushed up to make room for the note
                activity.noteTopY = ViewUtils.getScreenHeight(activity) / 3;
                activity.noteBelowHalf = true;
                // The page starts moving only once the panel's slide reaches the handle. For
                // example, with a 1800 px screen and the handle at 1400: the panel sits at 600,
                // the page moves up 800, and it waits 400 * 300 / 1200 = 100 ms, then moves for
                // 200 ms.
                int remaining = ViewUtils.getScreenHeight(activity) - handle[2];
                activity.noteOffsetY = -(activity.noteTopY - handle[2]);
                int delay = (int) (remaining * 300.0F / (ViewUtils.getScreenHeight(activity) * 2 / 3));
                float shift = -activity.noteOffsetY;
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, shift);
                animation.setDuration(300 - delay);
                animation.setStartOffset(delay);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(true);
                activity.frameEpubView.startAnimation(animation);
                ((FrameLayout.LayoutParams) activity.npInnerFrame.getLayoutParams()).setMargins(0, activity.noteTopY, 0,
                        0);
                activity.npInnerFrame.requestLayout();
                float distance = ViewUtils.getScreenHeight(activity) * 2 / 3;
                TranslateAnimation noteAnimation = new TranslateAnimation(0.0F, 0.0F, distance, 0.0F);
                noteAnimation.setDuration(300L);
                noteAnimation.setFillAfter(true);
                noteAnimation.setInterpolator(new LinearInterpolator());
                noteAnimation.setAnimationListener(new HighlightAnimationListener2(activity, highlight));
                activity.npInnerFrame.startAnimation(noteAnimation);
            }
        } else {
            // For an existing note, the panel height is measured from the note text laid out at
            // the text width.
            String note;
            if (highlight == null || (note = highlight.note) == null) {
                note = "";
            }
            TextPaint paint = activity.npTxtNote.getPaint();
            int width = ViewUtils.getScreenWidth(activity) - activity.textStyle.getHorizontalPadding();
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            float textHeight = new StaticLayout(note, paint, width, alignment, 1.0F, 0.0F, false).getHeight();
            int noteHeight = (int) (activity.getResources().getDimension(2131099917) + textHeight);
            int totalHeight = activity.textStyle.getHorizontalPadding() + noteHeight;
            // The page is pushed up only when the handle is below two thirds of the screen and the
            // panel would not fit below it.
            if (handle[2] > ViewUtils.getScreenHeight(activity) * 2 / 3
                    && totalHeight > ViewUtils.getScreenHeight(activity) - handle[2]) {
                activity.noteBelowHalf = true;
                // The panel ends at two thirds of the screen height. For example, with 1800 px and
                // the handle at 1500: 300 px are below, the page moves up 300, and the wait is 300
                // * 300 / 600 = 150 ms.
                int spaceBelow = ViewUtils.getScreenHeight(activity) - handle[2];
                activity.noteOffsetY = ViewUtils.getScreenHeight(activity) / 3 - spaceBelow;
                activity.noteTopY = ViewUtils.getScreenHeight(activity) - (activity.noteOffsetY + spaceBelow);
                ((FrameLayout.LayoutParams) activity.npInnerFrame.getLayoutParams()).setMargins(0, activity.noteTopY, 0,
                        0);
                activity.npInnerFrame.requestLayout();
                int offset = activity.noteOffsetY;
                int delay = (int) (spaceBelow * 300.0F / (spaceBelow + offset));
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -offset);
                animation.setDuration(300 - delay);
                animation.setStartOffset(delay);
                animation.setFillAfter(true);
                animation.setInterpolator(new LinearInterpolator());
                activity.frameEpubView.startAnimation(animation);
                float distance = spaceBelow + activity.noteOffsetY;
                TranslateAnimation noteAnimation = new TranslateAnimation(0.0F, 0.0F, distance, 0.0F);
                noteAnimation.setDuration(300L);
                noteAnimation.setInterpolator(new LinearInterpolator());
                noteAnimation.setFillAfter(true);
                noteAnimation.setAnimationListener(new ReaderAnimationListener(activity));
                activity.npInnerFrame.startAnimation(noteAnimation);
            } else {
                // Otherwise the page stays still and the panel slides up to the handle.
                activity.noteOffsetY = 0;
                activity.noteBelowHalf = false;
                activity.noteTopY = handle[2];
                ((FrameLayout.LayoutParams) activity.npInnerFrame.getLayoutParams()).setMargins(0, handle[2], 0, 0);
                activity.npInnerFrame.requestLayout();
                float distance = ViewUtils.getScreenHeight(activity) - handle[2];
                TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, distance, 0.0F);
                animation.setDuration(300L);
                animation.setFillAfter(true);
                animation.setAnimationListener(new ReaderAnimationListener(activity));
                activity.npInnerFrame.startAnimation(animation);
            }
        }
        // The frame is made visible last, after the animations have been set up.
        activity.npFrame.setVisibility(View.VISIBLE);
        activity.npTxtNote.setText(highlight != null ? highlight.note : "");
    }

    /**
     * Closes the note panel. Without animation, the page offset and the panel are cleared at once;
     * with animation, the panel slides down by its height and the page slides back if it was
     * pushed up.
     */
    public final void hideNotePanel(boolean animated) {
        // An animated close is ignored while another note animation runs; a close without
        // animation always runs.
        if (noteAnimating && animated) {
            return;
        }
        noteAnimating = true;
        // A zero-length, filled animation resets any translation left on the page frame.
        if (!animated) {
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
            animation.setDuration(0L);
            animation.setFillAfter(true);
            frameEpubView.startAnimation(animation);
            npFrame.clearAnimation();
            npFrame.setVisibility(View.GONE);
            noteAnimating = false;
            return;
        }
        npFrame.setVisibility(View.VISIBLE);
        if (noteBelowHalf) {
            // The page's return takes a share of 300 ms in proportion to the offset and the panel
            // height.
            int duration = noteOffsetY * 300 / npInnerFrame.getHeight();
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -noteOffsetY, 0.0F);
            animation.setDuration(duration);
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillAfter(true);
            frameEpubView.startAnimation(animation);
        }
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, npInnerFrame.getHeight());
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ReaderHideAnimationListener(this));
        npInnerFrame.startAnimation(animation);
        // The offset is reset right away, so a new note panel starts from an unshifted page.
        noteOffsetY = 0;
    }

    /**
     * Scales red, green and blue by factor, rounds, and keeps alpha; for example 200 at 0.9
     * becomes 180.
     */
    public final int darken(int color, float factor) {
        int alpha = Color.alpha(color);
        int red = Math.round(Color.red(color) * factor);
        int green = Math.round(Color.green(color) * factor);
        int blue = Math.round(Color.blue(color) * factor);
        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    /**
     * The controller gets the theme before the views are recoloured, and the name is saved into
     * settings.
     */
    public final void applyTheme(HighlightTheme readerTheme) {
        this.theme = readerTheme;
        reader.setTheme(this, readerTheme);
        applyThemeColors(readerTheme);
        settings.themeName = readerTheme.getName();
    }

    /**
     * Sets the page header from settings.titleMode: 0 gives the book title joined with the current
     * section title, 1 the section title only, 2 the book title, and any other value an empty
     * header.
     */
    public static void updateHeader(EpubReaderActivity activity, EpubTextView page, TocItem tocItem, boolean animate) {
        int titleMode = activity.settings.titleMode;
        String title;
        if (titleMode != 0) {
            if (titleMode != 1) {
                if (titleMode == 2) {
                    title = activity.bookFile.book.title;
                } else {
                    title = "";
                }
            } else if (tocItem != null) {
                title = tocItem.title;
                if (title == null) {
                    title = "";
                }
            } else {
                title = "";
            }
        } else if (tocItem != null && tocItem.title != null) {
            // A missing section title in mode 0 leaves just the book title.
            title = activity.bookFile.book.title + "  |  " + tocItem.title;
        } else {
            title = activity.bookFile.book.title;
        }
        // animate picks between the container's animated and plain header update.
        if (animate) {
            page.getContainer().animateHeader(title);
        } else {
            page.getContainer().setHeader(title);
        }
    }

    /**
     * Sets the page footer from settings.footerMode: 0 gives the page number, a fixed separator
     * word and the total, for example "12   of   240"; 1 gives the page number only; other values
     * give an empty footer.
     */
    public static void updateFooter(EpubReaderActivity activity, EpubTextView page, PageLocation location,
                                    boolean animate) {
        int footerMode = activity.settings.footerMode;
        String footer;
        if (footerMode != 0) {
            if (footerMode != 1) {
                footer = "";
            } else if (activity.isRtl) {
                footer = PersianDigits.convert(activity.reader.pageNumberOf(location));
            } else {
                footer = String.valueOf(activity.reader.pageNumberOf(location));
            }
        } else if (activity.isRtl) {
            // Right-to-left books use a different separator word, and PersianDigits.convert turns
            // the digits into that script.
            footer = PersianDigits.convert(String.format(Locale.getDefault(), "%d   %s   %d",
                    Integer.valueOf(activity.reader.pageNumberOf(location)), "\u0627\u0632",
                    Integer.valueOf(activity.reader.getTotalPages())));
        } else {
            footer = String.format(Locale.getDefault(), "%d   %s   %d",
                    Integer.valueOf(activity.reader.pageNumberOf(location)), "of",
                    Integer.valueOf(activity.reader.getTotalPages()));
        }
        if (animate) {
            page.getContainer().animateFooter(footer);
        } else {
            page.getContainer().setFooter(footer);
        }
    }

    /**
     * Hides the view but keeps its space in the layout.
     */
    @SuppressLint("NewApi")
    public final void hideView(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the page at an engine position that the background conversion produced: the native
     * call gives the offset in the chapter, the href gives the chapter index, and the loading
     * cover then slides away.
     */
    public final void openEnginePosition(Attachment position) {
        String chapterPath = position.getHref();
        long offset = native_libsJNI.Fcac36d3c88f8930f04aa3a00f913b336(position.nativePointer, position);
        int chapterIndex = Epub.instance.chapterIndexOf(chapterPath);
        pageNavigator.goTo(new PageLocation(chapterIndex, offset, 0));
        animateLoadingPageOut();
    }

    /**
     * Moves to a contents entry by setting the navigator's location directly; the pending page is
     * dropped and the controls are refreshed through the navigator's callback.
     */
    @Override
    public void onBookDataChanged(TocItem tocItem) {
        rememberJumpPosition();
        PageNavigator navigator = this.pageNavigator;
        navigator.pendingPage = null;
        navigator.currentLocation = navigator.pageSource.locationOf(tocItem, navigator.currentPage.getEpubReaderView());
        TocListener listener = navigator.callback;
        if (listener != null) {
            refreshReadingState(((EpubReaderCallback) listener).activity);
        }
        // Recorded so onClosed2 restarts the display when the contents dialog closes.
        navigatedFromContent = true;
    }

    /**
     * Jumps to a highlight picked from the contents list and marks the move for onClosed2.
     */
    @Override
    public void onHighlightSelected(BookHighlight highlight) {
        rememberJumpPosition();
        PageLocation location = new PageLocation(highlight.chapterIndex, highlight.startAtomId, highlight.startOffset);
        pageNavigator.goTo(location);
        navigatedFromContent = true;
    }

    /**
     * Runs a search for the dialog and returns the hits, or null when the controller reports no
     * search.
     */
    @Override
    public List<EpubController.SearchHit> search(String query) {
        if (this.reader.search(query)) {
            return this.reader.getSearchResults();
        }
        return null;
    }

    /**
     * Closing the dialog calls ViewUtils.setFullscreen with false and redraws the pages.
     */
    @Override
    public void onClosed() {
        ViewUtils.setFullscreen(this, false);
        pageNavigator.refresh();
    }

    /**
     * A search hit holds its chapter and the atom of the match; the page opens at that atom.
     */
    @Override
    public void onResultPicked(EpubController.SearchHit hit) {
        rememberJumpPosition();
        pageNavigator.goTo(new PageLocation(hit.chapterIndex, hit.offset, 0));
    }

    /**
     * Recolours the selection and the note panel for a picked colour. An existing highlight with a
     * note also gets its marker redrawn in the new colour. Nothing happens without a selection.
     */
    @Override
    public void onColorSelected(int colorIndex) {
        EpubDataSource selection = this.highlightSelection;
        if (selection == null) {
            return;
        }
        selection.setCursorMode(this.theme.getHighlightColors()[colorIndex], false);
        npOuterTriangle.setColor(darken(this.theme.getHighlightColors()[colorIndex], 0.9F));
        npInnerTriangle.setColor(this.theme.getHighlightColors()[colorIndex]);
        npInnerFrameBackground.setBackgroundColor(withAlpha(this.theme.getHighlightColors()[colorIndex], 245));
        npBorder.setBackgroundColor(darken(this.theme.getHighlightColors()[colorIndex], 0.9F));
        BookHighlight highlight = this.selectedHighlight;
        if (highlight != null && !AppUtils.isEmpty(highlight.note)) {
            pageNavigator.currentPage.addHighlightMarker(this.selectedHighlight.id,
                    this.theme.getHighlightColors()[colorIndex], -1, textStyle.marginLeft, this.highlightSelection);
        }
    }

    /**
     * Converts a stored page number into an engine position off the main thread, then opens it if
     * the activity still exists.
     */
    private static class ConvertPositionTask extends AsyncTask {
        /**
         * A weak reference, so a pending task does not keep a closed activity in memory.
         */
        public WeakReference<EpubReaderActivity> activity;

        public ConvertPositionTask(EpubReaderActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The single parameter is the page number parsed from the saved last-read page.
            int page = ((Integer[]) params)[0];
            long startTime = System.currentTimeMillis();
            Attachment position = Epub.instance.positionForPage(page);
            long endTime = System.currentTimeMillis();
            StringUtils.newBuilder("convertion time: ").append(endTime - startTime).toString();
            return position;
        }

        /**
         * Result delivery on the main thread: on API 17 and later a destroyed activity is skipped;
         * on older versions only a cleared reference stops the call.
         */
        @Override
        public void onPostExecute(Object result) {
            Attachment position = (Attachment) result;
            boolean isDestroyed;
            if (this.activity.get() == null) {
                isDestroyed = true;
            } else if (Build.VERSION.SDK_INT >= 17) {
                isDestroyed = this.activity.get().isDestroyed();
            } else {
                isDestroyed = this.activity.get().isFinishing();
            }
            if ((Build.VERSION.SDK_INT < 17 || !isDestroyed) && this.activity.get() != null) {
                EpubReaderActivity.openEnginePosition(this.activity.get(), position);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Opens the book file in the background, then opens the last-read position if the activity
     * still exists.
     */
    public static class LoadBookTask extends AsyncTask {
        public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        /**
         * Core pool size is the CPU count minus one, kept between 2 and 4; for example 8 CPUs give
         * 4 core threads and at most 17 threads.
         */
        public static final int CORE_POOL_SIZE = Math.max(2, Math.min(LoadBookTask.CPU_COUNT - 1, 4));
        public static final int MAXIMUM_POOL_SIZE = LoadBookTask.CPU_COUNT * 2 + 1;
        public static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(128);
        public static final ThreadFactory THREAD_FACTORY = new ReaderThreadFactory();
        public static final Executor THREAD_POOL_EXECUTOR;
        public WeakReference<EpubReaderActivity> activity;

        static {
            // Up to 128 tasks wait in the queue, and even core threads stop after 30 seconds idle.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 30L,
                    TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);
            executor.allowCoreThreadTimeOut(true);
            THREAD_POOL_EXECUTOR = executor;
        }

        public LoadBookTask(EpubReaderActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public Object doInBackground(Object[] params) {
            if (this.activity.get() != null) {
                // The two string parameters are passed in order to the controller's open call;
                // nothing runs if the activity has been collected.
                EpubReaderActivity.getReader(this.activity.get()).open((String) params[0], (String) params[1]);
            }
            return null;
        }

        /**
         * Uses the same liveness check as ConvertPositionTask before handing over to
         * openLastReadPosition.
         */
        @Override
        public void onPostExecute(Object result) {
            boolean isDestroyed;
            if (this.activity.get() == null) {
                isDestroyed = true;
            } else if (Build.VERSION.SDK_INT >= 17) {
                isDestroyed = this.activity.get().isDestroyed();
            } else {
                isDestroyed = this.activity.get().isFinishing();
            }
            if ((Build.VERSION.SDK_INT < 17 || !isDestroyed) && this.activity.get() != null) {
                EpubReaderActivity.openLastReadPosition(this.activity.get());
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
