/*
 * Binds the book details fragment's views through a ButterKnife finder, and clears them again.
 * inject looks up the list, action bar, back button, more button and title by id. Each lookup is
 * optional, so an absent view gives null instead of an exception. Click listeners are attached
 * only to views that were found. reset nulls each bound field once the layout is gone.
 */
package ir.zennetro.mybook.fragments.bookDetails;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;
import ir.zennetro.presentation.views.TextView;

import unnamed.BackPressClickListener;
import unnamed.MorePressClickListener;

public class BookDetailsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BookDetailsFragment bookDetailsFragment, Object object) {
        bookDetailsFragment.listView = (StickyListHeadersListView)finder.findOptionalView(object, 2131296381);
        bookDetailsFragment.actionBar = finder.findOptionalView(object, 2131296366);
        View view = finder.findOptionalView(object, 2131296380);
        if (view != null) {
            view.setOnClickListener(new BackPressClickListener(bookDetailsFragment));
        }
        bookDetailsFragment.more = finder.findOptionalView(object, 2131296382);
        // The check matters because findOptionalView returns null when the layout has no such
        // view.
        if (bookDetailsFragment.more != null) {
            bookDetailsFragment.more.setOnClickListener(new MorePressClickListener(bookDetailsFragment));
        }
        bookDetailsFragment.actionBarTitle = (TextView)finder.findOptionalView(object, 2131296367);
    }

    public static void reset(BookDetailsFragment bookDetailsFragment) {
        bookDetailsFragment.listView = null;
        bookDetailsFragment.actionBar = null;
        bookDetailsFragment.more = null;
        bookDetailsFragment.actionBarTitle = null;
    }
}
