package unnamed;

import android.content.Context;
import android.os.Handler;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.audioOrderBookButton.AudioOrderButtonView;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton.PlayPauseButtonView;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.PostParameterWrapper;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;
import ir.zennetro.mybook.taghchecore.data.response.OrderBookResponse;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoginCancelEvent;

/**
 * Order and play controller of an audio book on the details page: the order button buys the book,
 * the play button plays, pauses or resumes it. A paid book is played from the library only after
 * the server has granted it; an order answered with a payment url opens the payment page first.
 */
public class ShowMessageHost implements PlayService.PlaybackListener {
    public final MainActivity activity;
    public final Context context;
    public final MainActivity messageView;
    public final PlayPauseButtonView playButton;
    public final AudioOrderButtonView orderButton;
    /**
     * Wheel on the play button while a play request (startPlayback) runs.
     */
    public final PlayButtonProgress loadingView;
    /**
     * The order (buy) button and the play button while an order started from them runs.
     */
    public final LoadingButton primaryButton;
    public final LoadingButton secondaryButton;
    /**
     * Registered with the event bus between register and unregister, for the login events.
     */
    public final Object subscriber;
    public BookWrapper book;
    public String source;
    /**
     * Set when a chapter was chosen in the list: the next play keeps that chapter instead of the
     * server's reading position.
     */
    public boolean goNext = false;
    /**
     * An order waits for a login; pendingBuy tells which button started it.
     */
    public boolean pendingOrder = false;
    public boolean pendingBuy = false;

    public ShowMessageHost(MainActivity activity, BookWrapper book, String source, PlayPauseButtonView playButton, AudioOrderButtonView orderButton) {
        this.activity = activity;
        this.context = activity;
        this.messageView = activity;
        this.book = book;
        this.source = source;
        this.playButton = playButton;
        this.orderButton = orderButton;
        this.loadingView = new PlayButtonProgress(playButton);
        this.primaryButton = new LoadingButton(true);
        this.secondaryButton = new LoadingButton(false);
        this.subscriber = this;
    }

    /**
     * Like the text-book presenter: a payment url opens the payment page, whose paid order comes
     * back through OrderBookCallback3; otherwise the server has granted the book.
     */
    public static void handleOrderResponse(ShowMessageHost host, OrderBookResponse response, OrderBookRequest request, boolean buy) {
        host.pendingOrder = false;
        if (!AppUtils.isNullOrEmpty(response.paymentUrl)) {
            host.primaryButton.stopLoading();
            host.secondaryButton.stopLoading();
            String postParas = "";
            if (response.parameters != null) {
                for (PostParameterWrapper parameter : response.parameters) {
                    postParas += (parameter.key + "=" + parameter.value + "&");
                }
            }
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(WebViewFragment.createOrderArgs(response.paymentUrl, postParas, request));
            fragment.setGiftListener(new OrderBookCallback3(host));
            host.activity.showPageSafely(fragment);
        } else {
            host.showOrderResult(response, buy);
        }
    }

    /**
     * A granted order: the book is stored in the account's library with the track links the server
     * sent, and the buttons show it as owned. An order from the order button stops there; any
     * other one (play button, payment page) starts playing. A result that still asks for payment
     * grants nothing.
     */
    public void showOrderResult(OrderBookResponse response, boolean buy) {
        pendingOrder = false;
        primaryButton.stopLoading();
        secondaryButton.stopLoading();
        if (response == null || !AppUtils.isNullOrEmpty(response.paymentUrl)) {
            return;
        }
        BookManager manager = BookManager.getInstance(activity);
        if (AppUtils.isLoggedIn(activity)) {
            manager.saveBookForAccount(book, PreferenceStore2.getInstance(activity).getAccount().id, 2, true);
        } else {
            manager.saveBook(book);
        }
        if (response.tracks != null && !response.tracks.isEmpty()) {
            manager.updateAudioBookLinks(book.id, response.tracks);
        }
        BookWrapper stored = manager.getBook(book.id);
        if (stored != null) {
            book = stored;
        }
        // A chapter chosen in the list wins over the server's reading position.
        if (!goNext && book.applyOrderResult(response.lastReadingPosition, response.type)) {
            manager.updateBook(book);
        }
        goNext = false;
        bind(book, source);
        if (!buy) {
            activity.playBook(book);
        }
    }

    public void setGoNext(boolean goNext) {
        this.goNext = goNext;
    }

    /**
     * Owned books (free, bought, subscribed or downloaded) show the wide play button and no order
     * button; others show the order button next to a narrow play button.
     */
    public void bind(BookWrapper book, String source) {
        this.book = book;
        this.source = source;
        if (isOwned()) {
            orderButton.hide();
            playButton.setSelected();
        } else {
            orderButton.resetState();
            orderButton.show();
            playButton.resetState();
        }
        playButton.show();
        showPlayerState();
    }

    public final boolean isOwned() {
        int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
        return book.getCurrentPrice() == 0 || book.hasActiveAccountBook(accountId)
                || book.hasAccountStatus4(accountId) || book.hasDownloadedFile();
    }

    public final PlayService getPlayService() {
        return MainActivity.isPlayerBound(activity) ? MainActivity.getPlayService(activity) : null;
    }

    /**
     * Play icon while the player plays this book, wheel while it loads it, idle icon otherwise.
     */
    public final void showPlayerState() {
        PlayService service = getPlayService();
        if (service != null && service.getBookId() == book.id) {
            if (service.isPlaying()) {
                playButton.showPlayState();
            } else if (service.isLoadingOrIdle()) {
                playButton.showProgress();
            } else {
                playButton.showDefaultState();
            }
        } else {
            playButton.showDefaultState();
        }
    }

    /**
     * Pauses or resumes the book when the player holds it. Otherwise a downloaded book plays from
     * the library, an owned one goes through startPlayback, and a book not owned plays what its
     * details hold (the free chapters).
     */
    public void onPlayPauseClicked() {
        PlayService service = getPlayService();
        if (service != null && service.getBookId() == book.id && (service.isPlaying() || service.isPaused())) {
            service.togglePlayPause();
            return;
        }
        if (book.hasDownloadedFile()) {
            BookWrapper stored = BookManager.getInstance(activity).getBook(book.id);
            activity.playBook(stored != null ? stored : book);
        } else if (isOwned()) {
            startPlayback();
        } else {
            activity.playBook(book);
        }
    }

    /**
     * Asks the server for the book before playing it. A library copy of an owned book only needs
     * the reading position (OrderBookCallback4); anything else is ordered, and plays once granted.
     */
    public void startPlayback() {
        if (!AppUtils.isNetworkConnected()) {
            messageView.showMessage(null, context.getString(R.string.no_internet), null);
            return;
        }
        pendingOrder = true;
        pendingBuy = false;
        loadingView.show();
        OrderBookRequest request = new OrderBookRequest(activity, book.id, false, false, false, source);
        if (!goNext && isOwned() && BookManager.getInstance(activity).getBook(book.id) != null) {
            Communicator.orderBook2(request, true, new OrderBookCallback4(this));
        } else {
            Communicator.orderBook2(request, true, new OrderBookCallback(this, request));
        }
    }

    /**
     * Orders the book from the order button (buy) or the play button.
     */
    public void order(boolean buy) {
        if (!AppUtils.isNetworkConnected()) {
            messageView.showMessage(null, context.getString(R.string.no_internet), null);
            return;
        }
        pendingOrder = true;
        pendingBuy = buy;
        if (buy) {
            primaryButton.startLoading();
            new Handler().post(new ShowMessageRunnable(this));
        } else {
            secondaryButton.startLoading();
        }
        OrderBookRequest request = new OrderBookRequest(activity, book.id, false, false, false, source);
        Communicator.orderBook2(request, true, new OrderBookCallback2(this, buy, request));
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        activity.addPlayerListener(this);
        showPlayerState();
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
        activity.removePlayerListener(this);
    }

    @Override
    public void onPlaybackStateChanged(BookWrapper playingBook, BookFile file, int oldState, int newState) {
        if (playingBook != null && book != null && playingBook.id == book.id) {
            showPlayerState();
        }
    }

    /**
     * An order that stopped for a login is sent again once the user has logged in.
     */
    public void onEventMainThread(LoggedInEvent event) {
        if (!pendingOrder) {
            return;
        }
        pendingOrder = false;
        if (pendingBuy) {
            order(true);
        } else {
            startPlayback();
        }
    }

    public void onEventMainThread(LoginCancelEvent event) {
        pendingOrder = false;
        primaryButton.stopLoading();
        secondaryButton.stopLoading();
    }

    /**
     * Wheel of the order button (order) or the play button while an order runs.
     */
    public final class LoadingButton {
        public final boolean order;

        public LoadingButton(boolean order) {
            this.order = order;
        }

        public void startLoading() {
            if (order) {
                orderButton.showProgress();
            } else {
                playButton.showProgress();
            }
        }

        public void stopLoading() {
            if (order) {
                orderButton.updateState();
            } else {
                showPlayerState();
            }
        }
    }
}
