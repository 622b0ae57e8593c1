/*
 * Shows a PDF book, keeps a page counter and a bookmark icon in step with the current page, and
 * records reading time and progress when paused. onCreate and onNewIntent look up the BookFile
 * from the int "id" extra, and loadDocument then shows a cover overlay and opens the document with
 * this activity as the page-change listener. updatePageInfo and bookMarkPageListener share the
 * bookmarked flag, which decides which bookmark icon is drawn. onResume sets readStartTime, and
 * onPause reads it to work out elapsed reading time. The top and bottom panels are toggled
 * together by taps on the page, the menu key and the back key.
 */
package ir.zennetro.mybook.reader.pdf;

import io.realm.Realm;
import io.realm.RealmQuery;
import unnamed.DatabaseConfig;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.barteksc.pdfviewer.PDFView;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.fragments.PdfContentDialogFragment;
import ir.zennetro.mybook.reader.events.EndReaderEvent;
import ir.zennetro.mybook.reader.events.StartReaderEvent;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.Bookmark;
import ir.zennetro.presentation.views.AlphaAnimatingLayout;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TransactionAnimatingLayout;

import java.util.Date;
import java.util.Locale;

import unnamed.PdfLoadingAnimationListener;
import de.greenrobot.event.EventBus;
import unnamed.BookManager;
import unnamed.CoverLoader;
import unnamed.DialogHelper;
import unnamed.LoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.PageChangeListener;
import unnamed.PageJumpClickListener;
import unnamed.PdfDismissClickListener;
import unnamed.PdfDismissClickListener2;
import unnamed.PdfDocumentSource;
import unnamed.PdfReaderRunnable;
import unnamed.PersianDigits;
import unnamed.ToggleClickListener;
import unnamed.ViewUtils;

public class NewPDFReaderActivity extends FragmentActivity implements PageChangeListener {

    @InjectView(R.id.pdfView)
    @Optional
    public PDFView pdfView;

    @InjectView(R.id.transactionAnimatingLayout)
    @Optional
    public TransactionAnimatingLayout panelUp;

    @InjectView(R.id.frameBuy)
    @Optional
    public View frameBuy;

    @InjectView(R.id.buyFullVersion)
    @Optional
    public Button btnBuyFullVersion;

    @InjectView(R.id.btnHome)
    @Optional
    public ImageButton btnHome;
    @InjectView(R.id.btnBookMarkPage)
    @Optional
    public ImageButton btnBookMarkPage;
    @InjectView(R.id.content_button)
    @Optional
    public ImageButton contentBtn;

    @InjectView(R.id.title)
    @Optional
    public TextView title;

    @InjectView(R.id.panel_down)
    @Optional
    public AlphaAnimatingLayout panelDown;

    @InjectView(R.id.pageCount)
    @Optional
    public TextView pageCount;

    @InjectView(R.id.load_page)
    @Optional
    public View loadingPage;


    @InjectView(R.id.page_line)
    @Optional
    public View loadingPageLine;

    @InjectView(R.id.pdf_page_cover)
    @Optional
    public BookCoverImageView loadingPageCover;


    /**
     * Static forwarders that let helper classes reach the given activity's methods and its go-to
     * dialog.
     */
    public static void runLoadingAnimation(NewPDFReaderActivity pdfReaderActivity) {
        pdfReaderActivity.startLoadingAnimation();
    }
    public static void applyTopInset(NewPDFReaderActivity pdfReaderActivity) {
        pdfReaderActivity.updateTopMargin();
    }
    public static void togglePanelsFor(NewPDFReaderActivity pdfReaderActivity, boolean z) {
        pdfReaderActivity.togglePanels(z);
    }
    public static Dialog getGotoDialog(NewPDFReaderActivity pdfReaderActivity) {
        return pdfReaderActivity.gotoDialog;
    }

    /**
     * Set by openContentFragment and read by dismissContentDialog, so opening must come before
     * dismissing.
     */
    public PdfContentDialogFragment contentFragment;

    /**
     * Reassigned in onCreate and onNewIntent; almost every other method reads the file or its
     * wrapped book through it.
     */
    public BookFile book;
    /**
     * Set in each onResume, so onPause counts only the time since the most recent resume.
     */
    public Date readStartTime;
    public Dialog gotoDialog;
    /**
     * Whether the current page has a bookmark. updatePageInfo sets it from the database, and
     * bookMarkPageListener flips it after a successful change.
     */
    public boolean bookmarked = false;

    /**
     * Static, assigned at the end of onCreate, and used only by showGotoDialog to inflate the
     * dialog layout.
     */
    public static LayoutInflater inflater;

    @OnClick(R.id.content_button)
    @Optional
    public void openContentFragment() {
        // Each call builds a new fragment whose arguments come from the current book file.
        contentFragment = new PdfContentDialogFragment();
        Bundle bundle = book.toBundle(new Bundle());
        contentFragment.setArguments(bundle);
        contentFragment.show(getSupportFragmentManager(), "saddfdsad");
    }

    @OnClick(R.id.btnBookMarkPage)
    @Optional
    public void bookMarkPageListener() {
        // Stored page numbers are 1-based while the viewer is 0-based, so viewer page 0 is saved
        // as pageNo 1.
        BookManager bookManager = BookManager.getInstance(this);
        boolean changed = false;
        // a marked page loses its bookmark, an unmarked page gets one
        if (bookmarked) {
            int fileId = book.id;
            int page = pdfView.getCurrentPage() + 1;
            Realm session = DatabaseConfig.getInstance(bookManager.context).openSession();
            try {
                session.checkIfValid();
                RealmQuery<BookFile> fileQuery = new RealmQuery<>(session, BookFile.class);
                fileQuery.realm.checkIfValid();
                fileQuery.equalTo("id", fileId);
                BookFile file = fileQuery.findFirst();
                if (file != null) {
                    // The Bookmark rows are deleted only when removeBookmark reports success; the
                    // two chained equalTo calls select rows whose file id and pageNo both match.
                    boolean removed = file.removeBookmark(session, page);
                    if (removed) {
                        session.beginTransaction();
                        session.checkIfValid();
                        RealmQuery<Bookmark> bookmarkQuery = new RealmQuery<>(session, Bookmark.class);
                        bookmarkQuery.realm.checkIfValid();
                        bookmarkQuery.equalTo("file.id", fileId);
                        bookmarkQuery.realm.checkIfValid();
                        bookmarkQuery.equalTo("pageNo", page);
                        bookmarkQuery.findAll().deleteAllFromRealm();
                        session.commitTransaction();
                    }
                    changed = removed;
                }
            } catch (Exception e) {
                // On failure the transaction is cancelled, and finally still closes the session.
                e.printStackTrace();
                session.cancelTransaction();
            } finally {
                session.close();
            }
        } else {
            int fileId = book.id;
            int page = pdfView.getCurrentPage() + 1;
            // The bookmark title holds the 1-based page number with its digits converted by
            // PersianDigits.toPersian.
            String bookmarkTitle = PersianDigits.toPersian("صفحه " + (pdfView.getCurrentPage() + 1));
            Realm session = DatabaseConfig.getInstance(bookManager.context).openSession();
            try {
                session.checkIfValid();
                RealmQuery<BookFile> fileQuery = new RealmQuery<>(session, BookFile.class);
                fileQuery.realm.checkIfValid();
                fileQuery.equalTo("id", fileId);
                BookFile file = fileQuery.findFirst();
                if (file != null) {
                    // This branch has no catch, so an exception from addBookmark leaves the method
                    // after the session is closed, without changing the flag or the icon.
                    changed = file.addBookmark(session, page, bookmarkTitle);
                }
            } finally {
                session.close();
            }
        }
        // The flag and the icon change only when the database reported a change, so a failed add
        // or remove leaves the UI in its previous state.
        if (changed) {
            bookmarked = !bookmarked;
            if (bookmarked) {
                btnBookMarkPage.setImageResource(R.drawable.ab_a_bookmark_fill_light);
            } else {
                btnBookMarkPage.setImageResource(R.drawable.ab_a_bookmark_light);
            }
        }
    }

    @Override
    public void updatePageInfo(int page, int pageCount) {
        this.pageCount.setText(PersianDigits.toPersian(String.format(Locale.getDefault(), "%d %s %d", page + 1, getResources().getString(R.string.prefix_of_pages), pageCount)));
        BookManager bookManager = BookManager.getInstance(this);
        BookFile bookFile = this.book;
        Realm session = DatabaseConfig.getInstance(bookManager.context).openSession();
        boolean found;
        try {
            session.checkIfValid();
            RealmQuery<BookFile> query = new RealmQuery<>(session, BookFile.class);
            query.realm.checkIfValid();
            query.equalTo("id", bookFile.getId());
            query.realm.checkIfValid();
            query.equalTo("bookmarks.pageNo", page + 1);
            found = query.count() > 0L;
        } finally {
            session.close();
        }
        // Assigned only after the query finishes; if the query throws, the session still closes
        // and the flag keeps its old value.
        bookmarked = found;

        if (bookmarked) {
            btnBookMarkPage.setImageResource(R.drawable.ab_a_bookmark_fill_light);
        } else {
            btnBookMarkPage.setImageResource(R.drawable.ab_a_bookmark_light);
        }
    }

    @OnClick(R.id.btnHome)
    @Optional
    public void onHomeClick() {
        // Calls the superclass directly, which skips this class's panel check and double-press
        // exit.
        super.onBackPressed();
    }

    @OnClick(R.id.buyFullVersion)
    @Optional
    public void buyFullVersionClick() {
        // The buy event is logged on every click, but the reader is left and MainActivity opened
        // with FIRST_FRAGMENT set and the book's bundle only when canRead is true.
        DialogHelper.getInstance(this).sendEvent(getResources().getString(R.string.buying), getResources().getString(R.string.buy_full), this.book.getBook().title);
        if (this.book.getBook().canRead()) {
            super.onBackPressed();
            Intent i = new Intent(NewPDFReaderActivity.this, MainActivity.class);
            i.putExtra("FIRST_FRAGMENT", 1004);
            i.putExtras(this.book.getBook().saveToBundle(new Bundle()));
            startActivity(i);
        }
    }

    public void dismissContentDialog() {
        // Needs contentFragment to be set by an earlier openContentFragment, and then toggles the
        // panels as a tap would.
        contentFragment.dismiss();
        togglePanels(true);
    }


    // animates the transitioning view out of screen
    public final void startLoadingAnimation() {
        // Slides the loading overlay right by its own width, so its width has to be laid out
        // first. The start is delayed 30 ms and the slide runs 410 ms, ending 440 ms after the
        // call. PdfLoadingAnimationListener receives this activity.
        TranslateAnimation translateAnim = new TranslateAnimation(
                0,
                loadingPage.getWidth(),
                0,
                0f);
        translateAnim.setDuration(380 + 30);
        translateAnim.setStartOffset(30);
        translateAnim.setAnimationListener(new PdfLoadingAnimationListener(this));
        loadingPageLine.setVisibility(View.VISIBLE);
        loadingPage.startAnimation(translateAnim);
    }

    public boolean firstResume = true;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // set up pdfView and load document
    public final void loadDocument(){
        // Announces the start of reading before any view work. The cover shows animated only when
        // filter 2 matches and filter 1 does not; every other case shows it static.
        EventBus.getDefault().post(new StartReaderEvent(book.getBook().id, false, book.getBook().canRead()));
        loadingPageCover.reset();
        loadingPageCover.setCover(CoverLoader.get(this).load(book.getBook().id, book.getBook().coverUri));
        if (book.getBook().matchesFileFilter(1)){
            loadingPageCover.showStatic();
        } else if (book.getBook().matchesFileFilter(2)){
            loadingPageCover.showAnimated();
        } else {
            loadingPageCover.showStatic();
        }
        // The loading overlay is made visible before the document starts to load.
        loadingPage.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, -ViewUtils.getScreenWidth(this), 0, 0);
        animation.setDuration(0);
        animation.setFillAfter(true);
        PDFView pdfView = this.pdfView;
        PdfDocumentSource documentSource;
        // The source is built from the storage path and the decoded key; if that throws, a toast
        // is shown and the activity finishes.
        try {
            documentSource = new PdfDocumentSource(book.storagePath, book.getDecodedWrappedKey());
        } catch (Exception e) {
            Toast.makeText(this, "document stream could not be created", Toast.LENGTH_LONG).show();
            finish();
            documentSource = null;
        }
        // Opens at the book's lastReadPage, routes page changes to updatePageInfo, and hands load
        // completion to LoadCompleteListener.
        pdfView.fromSource(documentSource).defaultPage(book.getBook().lastReadPage).onPageChange(this).onLoad(new LoadCompleteListener(this)).load();

        // A tap on the page toggles the panels through ToggleClickListener.
        this.pdfView.setOnClickListener(new ToggleClickListener(this));
        // The buy frame is shown when canRead is true and hidden otherwise. A price of 0 switches
        // the button text to the study assistance label.
        if (book.getBook().canRead()) {
            frameBuy.setVisibility(View.VISIBLE);
        } else {
            frameBuy.setVisibility(View.GONE);
        }
        if (book.getBook().getPriceValue() == 0){
            btnBuyFullVersion.setText(getResources().getString(R.string.studyAssistance));
        } else {
            btnBuyFullVersion.setText(getResources().getString(R.string.buy_full));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate(Bundle savedInstanceState) {
        // Analytics is started before super.onCreate.
        MyBookApplication.instance2.initAnalytics();

        super.onCreate(savedInstanceState);
        // The intent must carry extras with an int "id". setContentView and ButterKnife.inject
        // must come before any bound view is used.
        int bookFileId = getIntent().getExtras().getInt("id");
        book = BookManager.getInstance(this).getBookFile(bookFileId);
        setContentView(R.layout.layout_pdf_reader);
        ButterKnife.inject(this);
        ViewUtils.setLongClickAction(contentBtn,this.getResources().getString(R.string.contentTable),getApplicationContext());
        ViewUtils.setLongClickAction(btnBookMarkPage,this.getResources().getString(R.string.readerBookmark),getApplicationContext());
        ViewUtils.setLongClickAction(btnHome,this.getResources().getString(R.string.backToMain),getApplicationContext());
        // Posting defers PdfReaderRunnable until panelUp's message queue runs, after layout has
        // started.
        panelUp.post(new PdfReaderRunnable(this));
        loadDocument();
        // Assigned after loadDocument, so code that runs inside loadDocument must not use
        // inflater.
        inflater = LayoutInflater.from(this);
    }

    /**
     * Reads the top of the visible display frame. A nonzero top, such as 72 px, becomes panelUp's
     * top margin, while 0 leaves the margin unchanged. This edits the existing RelativeLayout
     * params in place.
     */
    public final void updateTopMargin() {
        Rect rectangle = new Rect();
        Window window= getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int top = rectangle.top;
        if (top != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) panelUp.getLayoutParams();
            layoutParams.setMargins(0, top, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // The viewer's cache and resources are released before super.onDestroy.
        pdfView.destroyDrawingCache();
        pdfView.recycle();
        super.onDestroy();
    }

    /**
     * Takes a 1-based page number, so 10 jumps to viewer index 9; true requests an animated jump.
     */
    public void goToPage(int pageNum) {
        this.pdfView.jumpTo(pageNum - 1, true);
    }

    @OnClick(R.id.pageCount)
    @Optional
    public void showGotoDialog() {
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing())
            return;
        // The dialog is built once and then reused; each show clears the text, resets the hint to
        // the current page count and attaches fresh listeners.
        if (gotoDialog == null) {
            gotoDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View v = inflater.inflate(R.layout.layout_goto, null);
            gotoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            gotoDialog.setContentView(v,
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
            gotoDialog.setCancelable(true);
        }
        final EditText et = (EditText) gotoDialog.findViewById(R.id.et_txt);
        et.setHint(PersianDigits.toPersian("از صفحه 1 تا " + (pdfView.getPageCount())));
        Button go = (Button) gotoDialog.findViewById(R.id.btn_ok);
        Button cancel = (Button) gotoDialog.findViewById(R.id.btn_cancel);
        View back = gotoDialog.findViewById(R.id.back_layout);
        et.setText("");
        // The OK button passes the edit text to PageJumpClickListener, and the cancel button and
        // the background both go to dismiss listeners.
        go.setOnClickListener(new PageJumpClickListener(this,et));
        cancel.setOnClickListener(new PdfDismissClickListener(this));
        back.setOnClickListener(new PdfDismissClickListener2(this));
        gotoDialog.show();
    }

    public final void togglePanels(boolean uiVisible) {
        // When uiVisible is true, fullscreen is set to the opposite of whether panelUp is open
        // before the toggle. Both panels are toggled in every case, so they stay in step only if
        // they start in the same state.
        if (uiVisible) {
            if (panelUp.isOpen()) {
                ViewUtils.setFullscreen(this, false);
            } else {
                ViewUtils.setFullscreen(this, true);
            }
        }
        panelUp.toggle();
        panelDown.toggle();
    }

    @Override
    public void onPause() {
        // Elapsed time is in milliseconds and is cut down to whole seconds, so 95,700 ms adds 95
        // s. It relies on readStartTime, which onResume sets.
        BookWrapper json = BookManager.getInstance(this).getBook(book.getBook().id);
        Date d = new Date();
        long diff = new Date(d.getTime() - readStartTime.getTime()).getTime();
        json.addReadTime(diff / 1000);
        // Progress is saved as the 0-based current page and the page count, and the end event is
        // posted only after the book info has been written.
        json.setProgress(pdfView.getCurrentPage(), pdfView.getPageCount());
        json.touchLastOpened();
        BookManager.getInstance(this).updateBookInfo(json);
        EventBus.getDefault().post(new EndReaderEvent(json.id, false));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        readStartTime = new Date();

        // The screen is kept on while the reader is in the foreground.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        title.setText(this.book.getBook().title);

        // On every resume except the first, fullscreen is reapplied from whether panelUp is
        // visible; the first resume only clears the flag.
        if (!firstResume) {
            boolean uiVisible = this.panelUp.getVisibility() == View.VISIBLE;
            ViewUtils.setFullscreen(this, uiVisible);
        } else {
            firstResume = false;
        }

        // Each resume logs a screen view and a book-read event carrying the book title.
        DialogHelper.getInstance(this).sendScreenView(getResources().getString(R.string.buying));
        DialogHelper.getInstance(this).sendEvent(getResources().getString(R.string.buying),getResources().getString(R.string.book_read),this.book.getBook().title);
    }

    @Override
    public void onBackPressed() {
        // An open panel is closed first, and the timestamp is set so that a second back press
        // within 3 s exits at once.
        if (panelDown.isOpen() || panelUp.isOpen()) {
            lastBackPressTime = System.currentTimeMillis();
            togglePanels(true);
        } else { // back button twice has same effect as home button

            // lastBackPressTime starts at 0, so the first press shows the toast. With a press at
            // 10,000 ms, a press at 12,000 exits, but a press at 14,000 shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                // exit toast

                Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {

                super.onBackPressed();
            }
        }
    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key toggles the panels and is still passed on to the superclass.
            togglePanels(true);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the next line reads the new "id"
        // before the book and the document are reloaded.
        setIntent(intent);
        int bookFileId = getIntent().getExtras().getInt("id");
        book = BookManager.getInstance(this).getBookFile(bookFileId);

        loadDocument();
    }
}
