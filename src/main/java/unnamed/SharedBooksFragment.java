/*
 * Configures library box 6 with sort order 0, query mode 0, no query string and one filter built
 * by createFilterWrapper from fixed arguments.
 */
package unnamed;

public class SharedBooksFragment extends LibraryBoxFragment {
    @Override
    public void readArguments() {
        this.sortOrder = 0;
        this.filters = createFilterWrapper(17, 0, "کتاب اشتراکی");
        this.queryString = null;
        this.queryMode = 0;
    }

    @Override
    public int getBoxId() {
        return 6;
    }

    @Override
    public CharSequence getTitle() {
        // The title and the subtitle use the same string.
        return getResources().getString(2131755692);
    }

    @Override
    public CharSequence getSubtitle() {
        return getResources().getString(2131755692);
    }
}
