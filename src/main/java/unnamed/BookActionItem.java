/*
 * Book view holder that routes its extra binding and mode changes to the mini player view of the
 * chapter adapter that created it. Binding refreshes that view's chapters, and a mode becomes its
 * current index.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookActionItem extends BookViewHolder {

    public final MiniPlayerView.ChapterAdapter adapter;

    public BookActionItem(MiniPlayerView.ChapterAdapter adapter, View itemView,
                   MainActivity activity, BookWrapper book, boolean showAll) {
        super(itemView, activity, book, showAll);
        this.adapter = adapter;
    }

    @Override
    public void bindExtras() {
        adapter.miniPlayerView.refreshChapters();
    }

    @Override
    public void setMode(int mode) {
        adapter.miniPlayerView.setCurrentIndex(mode);
    }
}
