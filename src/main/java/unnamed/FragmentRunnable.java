/*
 * Deferred step that shows a filtered books fragment's tags and passes its filters to the main
 * activity.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;

public class FragmentRunnable implements Runnable {
    public final FilteredBooksFragment fragment;

    public FragmentRunnable(FilteredBooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Acts only while the fragment is attached and marked visible to the user; otherwise the
        // run does nothing.
        if (fragment.getUserVisibleHint() && fragment.isAdded()) {
            FilteredBooksFragment.showFilterTags(fragment);
            ((MainActivity)FilteredBooksFragment.getActivityOf(fragment)).setFilterList(fragment.filters);
        }
    }
}
