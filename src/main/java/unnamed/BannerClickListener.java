package unnamed;

import android.view.View;

/**
 * Tap on a banner box: opens the banner's box through the adapter's box menu.
 */
public class BannerClickListener implements View.OnClickListener {
    public final BooksBoxAdapter adapter;
    public final BookCoverInfo info;
    public final int position;

    public BannerClickListener(BooksBoxAdapter adapter, BookCoverInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BooksBoxAdapter.showBoxMenu(adapter, info.box, position);
    }
}
