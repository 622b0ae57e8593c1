package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton.PlayPauseButtonView;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.request.OrderBookRequest;

/**
 * Presenter of a play/pause button: toggles the player when it holds the book, otherwise asks the
 * server for the book (its reading position) and plays the library copy (OrderBookCallback5).
 */
public class OrderBookRequest2 {
    public final MainActivity activity;
    public final PlayPauseView view;
    public final PlayButtonProgress progressView;
    public BookWrapper book;

    public OrderBookRequest2(MainActivity activity, PlayPauseButtonView view) {
        this.activity = activity;
        this.view = view;
        this.progressView = new PlayButtonProgress(view);
    }

    public static PlayButtonProgress getLoadingView(OrderBookRequest2 presenter) {
        return presenter.progressView;
    }

    public void setBook(BookWrapper book) {
        this.book = book;
    }

    public void onClick() {
        if (book == null) {
            return;
        }
        PlayService service = MainActivity.isPlayerBound(activity) ? MainActivity.getPlayService(activity) : null;
        // The player already holds this book: the button only pauses or resumes it.
        if (service != null && service.getBookId() == book.id && (service.isPlaying() || service.isPaused())) {
            service.togglePlayPause();
            return;
        }
        if (!AppUtils.isNetworkConnected()) {
            activity.showMessage(null, activity.getString(R.string.no_internet), null);
            return;
        }
        progressView.show();
        Communicator.orderBook2(new OrderBookRequest(activity, book.id, false), true, new OrderBookCallback5(this));
    }
}
