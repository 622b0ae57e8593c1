package unnamed;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * The details adapter as shown by BookDetailsFragment: scrolling goes to the fragment's sticky
 * list, and picking an audio file goes back to the fragment.
 */
public class FragmentDetailsViewHolder extends BookDetailsAdapter {
    public final BookDetailsFragment fragment;

    public FragmentDetailsViewHolder(BookDetailsFragment fragment, MainActivity activity, BookWrapper book, int initialTab) {
        super(activity, book, initialTab);
        this.fragment = fragment;
    }

    /** A file's download state changed: only the files tab shows it. */
    @Override
    public void updateFileState(BookFile file, boolean isReady) {
        refreshTabContent();
    }

    @Override
    public void scrollToOffset(int headerPosition, int headerHeight) {
        fragment.listView.restorePosition(headerPosition, headerHeight);
    }

    @Override
    public int getScrollOffset() {
        return fragment.getListScrollOffset();
    }

    @Override
    public int getScrollPosition() {
        return fragment.listView.getFirstVisiblePosition();
    }

    @Override
    public void setScrollPosition(int position) {
        fragment.listView.scrollToPosition(position);
    }
}
