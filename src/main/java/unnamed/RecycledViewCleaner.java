/*
 * Runs when the book-details list moves a row to its scrap heap and detaches that row's holder
 * from outside notifiers, so a recycled row stops receiving updates for its old item. A
 * BookFileViewHolder is removed as a listener from BookDownloadManager. A BookViewHolder is
 * unregistered from the default EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.view.View;
import android.widget.AbsListView;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

import se.emilsjolander.stickylistheaders.WrapperView;

public class RecycledViewCleaner implements AbsListView.RecyclerListener {
    public final BookDetailsFragment mF;

    public RecycledViewCleaner(BookDetailsFragment bookDetailsFragment) {
        this.mF = bookDetailsFragment;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // Rows come wrapped by the sticky-headers WrapperView; the holder tag is read from its
        // inner item, and any other view or a missing item is ignored.
        if (view != null && (view instanceof WrapperView)) {
            WrapperView itemView = (WrapperView) view;
            if (itemView.getItem() != null) {
                Object tag = itemView.getItem().getTag();
                if (tag != null && (tag instanceof BookFileViewHolder)) {
                    BookDownloadManager.getInstance(this.mF.activity).removeListener((BookFileViewHolder) tag);
                } else if (tag != null && (tag instanceof BookViewHolder) && EventBus.getDefault().isRegistered(tag)) {
                    EventBus.getDefault().unregister(tag);
                }
            }
        }
    }
}
