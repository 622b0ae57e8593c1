package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * A library cover that doubles as the download button of its book: its presenter hears the
 * download manager only while the cover is on screen.
 */
public class PresenterCoverView extends BookCoverStateView {
    public final FragmentActivity activity;
    public final OrderBookPresenter presenter;

    public PresenterCoverView(FragmentActivity activity, OrderBookPresenter presenter) {
        super(activity);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onAttach() {
        BookDownloadManager.getInstance(activity).addListener(presenter);
    }

    @Override
    public void onDetach() {
        BookDownloadManager.getInstance(activity).removeListener(presenter);
    }
}
