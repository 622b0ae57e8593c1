/*
 * Main screen of the app: it sets up five-tab navigation through setupNavigation, with RootPages
 * building each tab root and PanelSyncRunnable keeping the player panel in step. The activity is
 * registered on the EventBus from onCreate to onDestroy and handles the server events defined at
 * the end of the class. It binds PlayService from onStart to onStop; onPlayerConnected then
 * re-attaches the listeners kept in playerListeners and carries out any book or open-player
 * request that arrived before binding. Start intents reach handleStartIntent from onNewIntent or
 * from a replay posted in onCreate, and each is consumed once. The profile picture passes through
 * pick, square crop and upload via onActivityResult.
 */
package ir.zennetro.mybook.core;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;
import ir.zennetro.mybook.fragments.EventFragment;
import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;
import ir.zennetro.mybook.fragments.HomeFragment;
import ir.zennetro.mybook.fragments.LoginFragment;
import ir.zennetro.mybook.fragments.MyFeedFragment;
import ir.zennetro.mybook.fragments.MyLibraryFragment;
import ir.zennetro.mybook.fragments.ProfilePagerFragment;
import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.fragments.SendDirectMessageFragment;
import ir.zennetro.mybook.fragments.SetPasswordFragment;
import ir.zennetro.mybook.fragments.SubscriptionInfoFragment;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.guide.GuideActivity;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;
import ir.zennetro.mybook.taghchecore.events.ChangeCurrencyEvent;
import ir.zennetro.mybook.taghchecore.events.ChangeCurrencyPanelVisibilityEvent;
import ir.zennetro.mybook.taghchecore.events.ClickNotifEvent;
import ir.zennetro.mybook.taghchecore.events.ExternalLinkEvent;
import ir.zennetro.mybook.taghchecore.events.LoginFailedEvent;
import ir.zennetro.mybook.taghchecore.events.LoginNeededEvent;
import ir.zennetro.mybook.taghchecore.events.SetPasswordEvent;
import ir.zennetro.mybook.taghchecore.events.ShowDialogEvent;
import ir.zennetro.mybook.taghchecore.events.UpdateDialogEvent;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;
import retrofit.mime.TypedFile;
import unnamed.ActivityDelayedTask;
import unnamed.AppUtils;
import unnamed.BaseFragment2;
import unnamed.BookInfoCallback;
import unnamed.DismissClickListener4;
import unnamed.EssayListFragment;
import unnamed.FilteredBooksFragment;
import unnamed.IntentReplayRunnable;
import unnamed.MainActivityCallback;
import unnamed.PageFactory;
import unnamed.PlayerView;
import unnamed.PreferenceStore;
import unnamed.PreferenceStore2;
import unnamed.RequestCallback;
import unnamed.SearchFragment;
import unnamed.ServerResponseCallback;
import unnamed.DownloadDialogFragment;
import unnamed.ViewUtils;

/**
 * Launcher activity. Hosts the five tabs (0 store, 1 search, 2 library, 3 event, 4 more), the
 * audio player panel bound to PlayService, and routes the start intents of widgets, notifications
 * and readers, and the server events nobody else handles.
 */
public class MainActivity extends MservicesActivity {

    // FIRST_FRAGMENT values sent by widgets, notifications and readers
    public static final String FIRST_FRAGMENT = "FIRST_FRAGMENT";
    /**
     * These values are compared against the int extra FIRST_FRAGMENT in handleStartIntent; any
     * other value opens nothing.
     */
    public static final int FRAGMENT_BOOK_DETAILS = 1004;
    public static final int FRAGMENT_NOTIFY_MESSAGE = 1005;
    public static final int FRAGMENT_NOTIFY_BOX = 1018;
    public static final int FRAGMENT_UPDATE_DOWNLOAD = 1022;
    /**
     * This intent action opens the player sheet; handleStartIntent clears it once it has been
     * handled.
     */
    public static final String ACTION_OPEN_PLAYER = "ACTION_OPEN_PLAYER";
    public static final String EXTRA_WIDGET_BOOK = "ir.zennetro.mybook.widget.intent.book";

    // request codes; 11 is the one PickImageClickListener asks the storage permission with
    public static final int REQUEST_READ_STORAGE = 11;
    /**
     * This request code is shared by the sign-in intent and the Play services error dialog, and
     * onActivityResult handles it in its Google sign-in branch.
     */
    public static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    // player
    public PlayService playService;
    /**
     * This is null until the first connection and after a disconnect; uses are guarded by
     * playerBound.
     */
    public boolean playerBound = false;
    public PlayerView playerView;
    /**
     * Holds a book requested before the service was bound; onPlayerConnected plays it and clears
     * it. A later request before binding replaces it.
     */
    public BookWrapper pendingBook;
    /**
     * Set when the player is asked to open before the service is bound or the PlayerView exists;
     * onPlayerConnected retries.
     */
    public boolean pendingOpenPlayer = false;
    /**
     * Listeners live here across bind cycles, because onStop detaches them from the service and
     * onPlayerConnected re-adds them on the next connection.
     */
    public final ArrayList<PlayService.PlaybackListener> playerListeners = new ArrayList<>();
    public final ServiceConnection playerConnection = new PlayerConnection();

    /**
     * This is true before the first onResume and after every onPause.
     */
    public boolean inBackground = true;
    // filter list of the store page currently shown, read by the box adapters
    public FilterListWrapper filterList;

    // accessors used by the leftover listener classes
    public static boolean isPlayerBound(MainActivity activity) {
        return activity.playerBound;
    }

    public static PlayService getPlayService(MainActivity activity) {
        return activity.playService;
    }

    public static void refreshAccountFragments(MainActivity activity) {
        activity.refreshAccountPages(null);
    }

    public static void refreshAccountFragmentsWithUri(MainActivity activity, Uri uri) {
        activity.refreshAccountPages(uri);
    }

    /**
     * Stores the chosen currency: restricted true shows prices in the foreign currency. The
     * server's choice counts as configured from now on. quiet skips the change event.
     */
    public static void forwardRestriction(MainActivity activity, boolean restricted, boolean quiet) {
        // Mode 0 is MODE_PRIVATE. The configured flag is set to true whichever currency was
        // chosen.
        SharedPreferences prefs = activity.getSharedPreferences(AppUtils.PREFS_NAME, 0);
        prefs.edit().putBoolean(AppUtils.PREFS_CURRENCY_FOREIGN, restricted)
                .putBoolean(AppUtils.PREFS_RESTRICTED_CONFIGURED, true).apply();
        // apply updates the in-memory preferences at once, so listeners to the change event
        // already read the new value even though the disk write runs in the background.
        if (!quiet)
            EventBus.getDefault().post(new ChangeCurrencyEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyBookApplication.instance2.initAnalytics();
        // Navigation is set up before the intent replay is posted below, because handleStartIntent
        // does nothing while the navigator is idle.
        setupNavigation(new RootPages(), new PanelSyncRunnable());
        // The isRegistered check keeps the activity registered on the EventBus at most once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The start intent is replayed once the first page is attached.
        new Handler().post(new IntentReplayRunnable(this));
        // The guide starts only on a fresh launch (not on recreation) and only while GUIDE_FLAG is
        // still false.
        if (savedInstanceState == null
                && !PreferenceStore.getInstance(this).preferences.getBoolean("GUIDE_FLAG", false))
            GuideActivity.start(this, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This bind is paired with the unbind in onStop. BIND_AUTO_CREATE creates the service if
        // needed, and the connection arrives later, asynchronously, in PlayerConnection.
        bindService(new Intent(this, PlayService.class), playerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        inBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        inBackground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (playerBound) {
            // Listeners are removed from the service before unbinding; they stay in
            // playerListeners for the next connection.
            detachPlayerListeners();
            unbindService(playerConnection);
            // playerBound is cleared here because Android does not call onServiceDisconnected on a
            // voluntary unbind. playService keeps its old value but is not used while the flag is
            // false.
            playerBound = false;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open player sheet is closed first.
        if (playerPanelShown && playerPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            // Returning here makes a back press that collapses the sheet do nothing else.
            playerPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return;
        }
        super.onBackPressed();
    }

    // ---- start intents ----

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the replay's, see this newest intent.
        setIntent(intent);
        handleStartIntent(intent);
    }

    /**
     * Each intent is handled once: its action and FIRST_FRAGMENT are cleared afterwards, so a
     * later replay of the same intent does nothing.
     */
    public void handleStartIntent(Intent intent) {
        // While the navigator is idle the intent is left untouched, so a later replay can still
        // handle it.
        if (intent == null || isNavigatorIdle()) return;
        if (ACTION_OPEN_PLAYER.equals(intent.getAction())) {
            // The action is cleared first so a replay does not reopen the player; openPlayer
            // queues the request itself if the service is not bound.
            intent.setAction(null);
            openPlayer();
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(FIRST_FRAGMENT)) return;
        int target = extras.getInt(FIRST_FRAGMENT);
        // Removing the key marks the intent as consumed, which makes a later replay return at the
        // containsKey check.
        intent.removeExtra(FIRST_FRAGMENT);
        switch (target) {
            case FRAGMENT_BOOK_DETAILS: {
                // If no book can be restored from the extras, nothing opens.
                BookWrapper book = BookWrapper.restoreFromBundle(extras);
                if (book != null)
                    openBookDetails(book, extras.getString("FRAGMENT_BOOK_DETAILS_ECOMMERCE_LIST"));
                break;
            }
            case FRAGMENT_NOTIFY_MESSAGE:
                showSimpleMessage(extras.getString("NOTIFY_TITLE"), extras.getString("NOTIFY_MSG"), null);
                break;
            case FRAGMENT_NOTIFY_BOX: {
                BooksBoxesWrapper box = BooksBoxesWrapper.deserialize(extras);
                // ClickNotifEvent is posted even when the box cannot be read from the extras.
                EventBus.getDefault().post(new ClickNotifEvent());
                if (box != null)
                    routeBooksBoxesDefault(box);
                break;
            }
            case FRAGMENT_UPDATE_DOWNLOAD:
                // The update dialog follows the download stored in PREFS (getUpdateApkDid).
                showUpdateDialog(getString(R.string.new_versio), null);
                break;
        }
    }

    // ---- pages ----

    public void pushPage(BaseFragment2 page, Bundle args) {
        // With null args, any arguments already set on the page are kept.
        if (args != null)
            page.setArguments(args);
        showPageSafely(page);
    }

    public void openBookDetails(BookWrapper book, String source) {
        openBookDetailsWithView(book, null, source);
    }

    /**
     * view is the cover the details page grows from; null opens it without the animation.
     */
    public void openBookDetailsWithView(BookWrapper book, View view, String source) {
        BookDetailsFragment page = new BookDetailsFragment();
        // With no view, null bounds are passed; otherwise the view's bounds from ViewUtils.
        page.putArguments(book, view == null ? null : ViewUtils.getViewBounds(view), source);
        showPageSafely(page);
    }

    /**
     * Opens a store cover. A bare book (no title yet) is first fetched from the server; the
     * position is kept as the book's analytics destination.
     */
    public void openBookDetailsFull(BookWrapper book, View cover, int position, String source, String listName) {
        // When no source is given, the list name stands in as the source.
        if (source == null)
            source = listName;
        if (AppUtils.isNullOrEmpty(book.title)) {
            // The loading view stays up until BookInfoCallback takes over with the position, cover
            // and source needed to finish opening the page.
            showLoading(true, null);
            Communicator.getBookService().getBookInfo(PreferenceStore2.getInstance(this).getSession(),
                    PreferenceStore2.getInstance(this).getTrackingData(), book.id,
                    new BookInfoCallback(this, position, cover, source));
            return;
        }
        // The position is recorded only on this direct path; the fetched path passes it to
        // BookInfoCallback instead.
        book.setDestination(position);
        openBookDetailsWithView(book, cover, source);
    }

    /**
     * Search or filter results; order is the initial sort order.
     */
    public void openFilter(FilterListWrapper filters, int order) {
        Bundle args = new Bundle();
        args.putSerializable("FILTERS", filters);
        args.putInt("ORDER", order);
        pushPage(new FilteredBooksFragment(), args);
    }

    public FilterListWrapper getFilterList() {
        return filterList;
    }

    public void setFilterList(FilterListWrapper filterList) {
        this.filterList = filterList;
    }

    /**
     * Opens what a store box (or a notification banner) points at, by its destination.
     */
    public void routeBooksBoxesDefault(BooksBoxesWrapper box) {
        // Each case checks its own payload for null and opens nothing when it is missing. Only the
        // first book of DESTINATIN_OPEN_FIRST_BOOK is used, and the filter list always opens with
        // order 0.
        switch (box.destination) {
            case BooksBoxesWrapper.DESTINATIN_OPEN_FIRST_BOOK:
                if (box.books != null && box.books.length > 0)
                    openBookDetails(box.books[0], box.title);
                break;
            case BooksBoxesWrapper.DESTINATIN_GET_EVERY_THING:
                if (box.filters != null)
                    openFilter(box.filters, 0);
                break;
            case BooksBoxesWrapper.DESTINATIN_URL:
                openExternalLink(box.url);
                break;
            case BooksBoxesWrapper.DESTINATIN_ESSAY: {
                // The essay page gets the whole serialized box, plus the essay list and the title
                // under their own keys.
                Bundle args = box.serialize(new Bundle());
                args.putSerializable("ESSAY_LIST", box.essay);
                args.putString("ESSAY_TITLE", box.title);
                pushPage(new EssayListFragment(), args);
                break;
            }
            case BooksBoxesWrapper.DESTINATIN_GET_FILTERED_COMMENT:
                pushPage(new FilteredCommentsListFragment(),
                        FilteredCommentsListFragment.createArguments(box.filters, -1, null, null, box.title));
                break;
            case BooksBoxesWrapper.DESTINATIN_COMMENT:
                if (box.comment != null)
                    openComment(box.comment);
                break;
            case BooksBoxesWrapper.DESTINATION_QUOTE:
                if (box.quote != null)
                    pushPage(new QuoteCommentsListFragment(), box.quote.serialize(new Bundle()));
                break;
            case BooksBoxesWrapper.DESTINATION_SUBSCRIPTION:
                // The subscription page is opened without arguments.
                pushPage(new SubscriptionInfoFragment(), null);
                break;
            default:
                // no where, internal url and map open nothing here
                break;
        }
    }

    public void refreshBookDetails(BooksBoxesWrapper box) {
        if (box != null)
            routeBooksBoxesDefault(box);
    }

    /**
     * Opens the book the comment was written on (the comment list of the book lives there).
     */
    public void openComment(CommentWrapper comment) {
        BaseFragment2 current = getCurrentPage();
        // When the current page already shows this comment's book, no second details page is
        // pushed.
        if (current instanceof BookDetailsFragment && ((BookDetailsFragment) current).book != null
                && ((BookDetailsFragment) current).book.id == comment.bookId)
            return;
        // Only id, title and cover are filled, so the title is not empty and openBookDetails opens
        // the page right away.
        BookWrapper book = new BookWrapper();
        book.id = comment.bookId;
        book.title = comment.bookName;
        book.coverUri = comment.bookCoverUri;
        openBookDetails(book, "comment");
    }

    public void showProfile(int tab, int accountId, String imageUri, String nickname, String placeHolder, boolean verified) {
        pushPage(new ProfilePagerFragment(),
                ProfilePagerFragment.createArguments(tab, accountId, imageUri, nickname, placeHolder, verified));
    }

    public void showProfileByName(int tab, int accountId, String imageUri, String nickname, boolean verified) {
        // The nickname is also used as the placeholder.
        showProfile(tab, accountId, imageUri, nickname, nickname, verified);
    }

    public void showMyFeed(int accountId) {
        pushPage(new MyFeedFragment(), MyFeedFragment.createArguments(0, accountId));
    }

    public void showBookReport(int bookId, String bookName) {
        Bundle args = new Bundle();
        args.putInt("BOOK_ID_KEY", bookId);
        args.putString("BOOK_NAME_KEY", bookName);
        args.putBoolean("IS_BOOK_REPORT_KEY", true);
        pushPage(new SendDirectMessageFragment(), args);
    }

    /**
     * The add-email request went through; key is the address the code was sent to.
     */
    public void onEmailAdded(String key) {
        Bundle args = new Bundle();
        args.putString("EMAIL", key);
        pushPage(new AddEmailConfirmationFragment(), args);
    }

    // ---- account ----

    /**
     * Logs in again, e.g. with a changed password; the phone is used when there is one, else the
     * stored email.
     */
    public void login(String password, String phone, boolean showProgress) {
        Account account = PreferenceStore2.getInstance(this).getAccount();
        // The email is used only when phone is null or empty and an account is stored. For
        // example, an empty phone with a stored account sends the account email, while a given
        // phone sends an empty email.
        String email = AppUtils.isNullOrEmpty(phone) && account != null ? account.email : "";
        if (showProgress)
            showLoadingSimple();
        // Null email or phone is sent as an empty string.
        Communicator.login(email == null ? "" : email, phone == null ? "" : phone, password, new LoginResultCallback());
    }

    /**
     * Asks for a Google account when Play services are usable; the id token then signs in on the
     * server (onActivityResult).
     */
    public void checkPlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            // The error dialog is shown only for errors the user can fix. LoginFailedEvent is
            // posted in both cases, so the login page stops waiting.
            if (availability.isUserResolvableError(result))
                availability.getErrorDialog(this, result, REQUEST_GOOGLE_SIGN_IN).show();
            EventBus.getDefault().post(new LoginFailedEvent(getString(R.string.network_error)));
            return;
        }
        // The web client id comes from the google-services resources when the build has them.
        int clientId = getResources().getIdentifier("default_web_client_id", "string", getPackageName());
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail();
        // Without a client id no ID token is requested, so getIdToken in onActivityResult yields
        // null.
        if (clientId != 0)
            builder.requestIdToken(getString(clientId));
        startActivityForResult(GoogleSignIn.getClient(this, builder.build()).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    /**
     * The login form again, as a dialog over the current page.
     */
    public void showRetryDialog(boolean cancelable) {
        LoginFragment dialog = new LoginFragment();
        dialog.setCancelable(cancelable);
        // The tag "login" is what the LoginNeededEvent handler checks, so at most one such dialog
        // is shown from there.
        dialog.show(getSupportFragmentManager(), "login");
    }

    /**
     * Currency choice: ok keeps the default currency, cancel switches to the foreign one.
     * forced shows it even before the server has offered a choice.
     */
    public void showCurrencyDialog(boolean forced) {
        // Unless forced, the dialog waits until AppUtils reports that the server's restriction
        // response has arrived.
        if (!forced && !AppUtils.isRestrictionResponseReceived()) return;
        showConfirmDialogWithCancel(getString(R.string.change_currency_unit), getString(R.string.currency_panel_msg),
                AppUtils.getCurrencyDisplay(), AppUtils.getCurrencyTitle(),
                new DismissClickListener4(this, false), new ActivityDelayedTask(this, true));
    }

    public void addListener(ViewTreeObserver.OnScrollChangedListener listener) {
        // Callers must remove the same listener instance with removeListener, or it stays on the
        // container's tree observer.
        fragmentContainer.getViewTreeObserver().addOnScrollChangedListener(listener);
    }

    public void removeListener(ViewTreeObserver.OnScrollChangedListener listener) {
        fragmentContainer.getViewTreeObserver().removeOnScrollChangedListener(listener);
    }

    // ---- profile image ----

    public File getCroppedFile() {
        // The file has a fixed name in the app's files directory, so each crop overwrites the
        // previous one.
        return new File(getFilesDir(), "profile_cropped.jpg");
    }

    public String getCroppedPath() {
        return getCroppedFile().getPath();
    }

    /**
     * Uploads the last cropped image; upload state 1 while sending (MainActivityCallback resets it).
     */
    public void openCroppedImage() {
        File file = getCroppedFile();
        // If no crop exists on disk, nothing is uploaded and the upload state is left alone.
        if (!file.exists()) return;
        PreferenceStore.getInstance(this).setUploadState(1);
        // The account pages are rebound before the request is sent.
        refreshAccountPages(null);
        // The cropped file is sent as a multipart image/jpeg part; MainActivityCallback receives
        // the server's answer.
        Communicator.getPostService().PostProfilePicture(new TypedFile("image/jpeg", file),
                new ServerResponseCallback<PostServiceResponse>(this, new MainActivityCallback(this)));
    }

    /**
     * Rebinds the avatar of every account page in the more tab; uri is the new image, if any.
     */
    public final void refreshAccountPages(Uri uri) {
        Account account = PreferenceStore2.getInstance(this).getAccount();
        // The new image URI is saved into the stored account first, so the pages bound below and
        // later readers both see it.
        if (uri != null && account != null) {
            account.profileImageUri = uri.toString();
            PreferenceStore2.getInstance(this).saveAccount(account);
        }
        // The account is saved even while the navigator is idle; only the rebinding is skipped.
        if (isNavigatorIdle()) return;
        // Stack 4 is the more tab, whose root RootPages builds as AccountFragment. Pages not
        // attached are skipped, and the flag passed is whether the profile image state is 1.
        for (BaseFragment2 page : tabManager.stacks[4].items) {
            if (page instanceof AccountFragment && page.isAdded())
                ((AccountFragment) page).bindProfileImage(account, PreferenceStore.getInstance(this).getProfileImageState() == 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First step of the profile picture: the picked image is cropped square into the cropped
        // file, which the REQUEST_CROP branch then uploads or reports as an error. A cancelled
        // crop does nothing.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            Crop.of(data.getData(), Uri.fromFile(getCroppedFile())).asSquare().start(this);
        } else if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == RESULT_OK)
                openCroppedImage();
            else if (resultCode == Crop.RESULT_ERROR)
                showSimpleMessage(null, Crop.getError(data).getMessage(), null);
        } else if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException on failure, including when the user cancels the
                // account chooser.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                Communicator.googleSignIn2(account.getIdToken(), new LoginResultCallback());
            } catch (ApiException e) {
                EventBus.getDefault().post(new LoginFailedEvent(getString(R.string.network_error)));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ_STORAGE) return;
        // Remembers that the question was asked, so a permanent refusal is explained next time.
        PreferenceStore.getInstance(this).preferences.edit().putBoolean("READ_EXTERNAL_STORAGE_PREF", true).apply();
        // Only the first permission in the result is checked. When it is granted, the image picker
        // is opened straight away.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0]))
            Crop.pickImage(this);
    }

    // ---- player ----

    public void playBook(BookWrapper book) {
        if (book == null) return;
        // Started as well as bound, so playback outlives this activity.
        startService(new Intent(this, PlayService.class));
        if (playerBound) {
            playService.playBook(book);
            expandPlayerPanel();
        } else pendingBook = book;
    }

    public void openPlayer() {
        // Both the binding and a PlayerView are needed, and the view is created in
        // onPlayerConnected.
        if (!playerBound || playerView == null) {
            pendingOpenPlayer = true;
            return;
        }
        pendingOpenPlayer = false;
        // The sheet is set to EXPANDED only when expandPlayerPanel returns true.
        if (expandPlayerPanel())
            playerPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public void showPlayerPanel() {
        expandPlayerPanel();
    }

    public void hidePlayerPanel() {
        collapsePlayerPanel();
    }

    public void onPlaybackStopped() {
        collapsePlayerPanel();
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void addPlayerListener(PlayService.PlaybackListener listener) {
        // The list holds each listener once; it is also handed to the service at once if bound.
        if (!playerListeners.contains(listener))
            playerListeners.add(listener);
        if (playerBound)
            playService.addPlaybackListener(listener);
    }

    public void removePlayerListener(PlayService.PlaybackListener listener) {
        playerListeners.remove(listener);
        if (playerBound)
            playService.removePlaybackListener(listener);
    }

    public final void detachPlayerListeners() {
        // This needs a non-null playService, so it is called only while bound, as in onStop.
        for (PlayService.PlaybackListener listener : playerListeners)
            playService.removePlaybackListener(listener);
    }

    /**
     * The chapter file fileId is the one loaded in the player.
     */
    public boolean isPlayingBook(int fileId) {
        return playerBound && playService.isCurrentFile(fileId);
    }

    /**
     * The player is actually playing book bookId (not just loading it).
     */
    public boolean isBookAvailable(int bookId) {
        // A book that is loaded but paused gives false.
        return playerBound && playService.getBookId() == bookId && playService.isPlaying();
    }

    /**
     * The player is loading a file.
     */
    public boolean isPlayerActive() {
        return playerBound && playService.isLoadingOrIdle();
    }

    /**
     * Id of the book in the player, or -1.
     */
    public int getPlaybackPosition() {
        return playerBound ? playService.getBookId() : -1;
    }

    public final void onPlayerConnected(PlayService service) {
        playService = service;
        playerBound = true;
        // The view is created only once per activity and kept across rebinds, built with the first
        // service instance.
        if (playerView == null)
            playerView = new PlayerView(this, service);
        // Re-adds the listeners detached in onStop.
        for (PlayService.PlaybackListener listener : playerListeners)
            service.addPlaybackListener(listener);
        if (pendingBook != null) {
            BookWrapper book = pendingBook;
            // pendingBook is cleared before the call; since playerBound is now true, playBook
            // plays the book rather than queuing it again.
            pendingBook = null;
            playBook(book);
        } else if (service.isPlaying() || service.isPaused())
            expandPlayerPanel();
        // The queued open runs last, after the panel has been shown above.
        if (pendingOpenPlayer)
            openPlayer();
    }

    public class PlayerConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            onPlayerConnected(((PlayService.PlayBinder) binder).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called only when the service process dies unexpectedly. playerListeners is kept, and
            // a reconnect comes back through onServiceConnected, which re-adds them.
            playerBound = false;
            playService = null;
        }
    }

    /**
     * Runs after every page change: a page that refuses the player panel closes it, and the
     * panel comes back on other pages while a book is loaded.
     */
    public class PanelSyncRunnable implements Runnable {
        @Override
        public void run() {
            // Nothing is done while the navigator is idle, so there is no current page to ask.
            if (isNavigatorIdle()) return;
            BaseFragment2 page = getCurrentPage();
            // A page that hides the panel wins even while a book is playing.
            if (page.hidesPlayerPanel())
                collapsePlayerPanel();
            else if (playerBound && (playService.isPlaying() || playService.isPaused()))
                expandPlayerPanel();
        }
    }

    /**
     * The five tab roots, built when a tab is first opened.
     */
    public static class RootPages implements PageFactory {
        @Override
        public int getCount() {
            // The count matches the cases 0 to 4; any other index also yields HomeFragment.
            return 5;
        }

        @Override
        public Fragment getFragment(int i) {
            switch (i) {
                case 1:
                    return new SearchFragment();
                case 2:
                    return new MyLibraryFragment();
                case 3:
                    return new EventFragment();
                case 4:
                    return new AccountFragment();
                default:
                    return new HomeFragment();
            }
        }
    }

    /**
     * Result of a login started here; success is announced by the login callbacks themselves.
     */
    public class LoginResultCallback implements RequestCallback {
        @Override
        public void onSuccess(String message) {
            dismissLoading();
            // The success message is toasted only when it is not empty.
            if (!AppUtils.isNullOrEmpty(message))
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String message) {
            dismissLoading();
            // Failure is broadcast, so whichever login page is open can show the message.
            EventBus.getDefault().post(new LoginFailedEvent(message));
        }
    }

    // ---- dialogs and links ----

    public void showUpdateDialog(String message, String url) {
        // Skipped once the activity is destroyed, where there is no usable fragment manager.
        if (isActivityDestroyed()) return;
        DownloadDialogFragment dialog = new DownloadDialogFragment();
        // newInstance builds the arguments bundle, which is set here on the dialog.
        dialog.setArguments(DownloadDialogFragment.newInstance(message, url));
        dialog.show(getSupportFragmentManager(), "update");
    }

    public void openExternalLink(String url) {
        // A null or empty link opens nothing.
        if (AppUtils.isNullOrEmpty(url)) return;
        try {
            // Any exception from starting the viewer, such as no app for the link, is caught and
            // ignored.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // no app can open the link
        }
    }

    // ---- server events nobody else takes ----

    public void onEventMainThread(LoginNeededEvent event) {
        // Shown only when no "login" dialog is already present, so repeated events do not stack
        // dialogs.
        if (getSupportFragmentManager().findFragmentByTag("login") == null)
            showRetryDialog(true);
    }

    public void onEventMainThread(ShowDialogEvent event) {
        // The event's message is shown with no title.
        showSimpleMessage(null, event.message, null);
    }

    /**
     * Status 8: the event's title field holds the server message, its message field the link.
     */
    public void onEventMainThread(UpdateDialogEvent event) {
        showUpdateDialog(event.title, event.message);
    }

    public void onEventMainThread(SetPasswordEvent event) {
        Bundle args = new Bundle();
        // The old password from the event goes to the set-password page under OLD_PASS.
        args.putString("OLD_PASS", event.password);
        pushPage(new SetPasswordFragment(), args);
    }

    /**
     * Status 18: the server lets the user pick the currency again.
     */
    public void onEventMainThread(ChangeCurrencyPanelVisibilityEvent event) {
        // The received flag is stored first, so later unforced calls to showCurrencyDialog are no
        // longer blocked.
        getSharedPreferences(AppUtils.PREFS_NAME, 0).edit().putBoolean(AppUtils.PREFS_RESTRICTION_RECEIVED, true).apply();
        showCurrencyDialog(true);
    }

    public void onEventMainThread(ExternalLinkEvent event) {
        // Null or empty URLs are ignored by openExternalLink.
        openExternalLink(event.url);
    }
}
