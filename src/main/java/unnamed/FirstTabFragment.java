package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;

/**
 * The audio books tab of the store's first page: the library box of the user's audio books
 * (book type 4) above the store's audio books.
 */
public class FirstTabFragment extends LibraryBoxFragment {
    @Override
    public void readArguments() {
        this.sortOrder = 0;
        // Kind filter of the store list; the id of the audio kind is not known from the source.
        this.filters = createFilterWrapper(FilterListWrapper.TYPE_KIND, 2, "کتاب صوتی");
        this.queryString = null;
        this.queryMode = 0;
    }

    @Override
    public int getBoxId() {
        return 4;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.audio_first_page);
    }

    @Override
    public CharSequence getSubtitle() {
        return getResources().getString(R.string.sub_title_books_of_audiobook);
    }
}
