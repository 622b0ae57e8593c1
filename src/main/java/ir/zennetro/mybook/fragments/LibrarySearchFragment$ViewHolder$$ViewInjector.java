/*
 * Binds the three optional cells of a search result row into a LibrarySearchFragment.ViewHolder:
 * inject looks up the cover, title and author views in the source and casts each into its holder
 * field, and reset sets all three back to null.
 */
package ir.zennetro.mybook.fragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

public class LibrarySearchFragment$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LibrarySearchFragment.ViewHolder target, Object source) {
        View view;
        // findOptionalView yields null instead of throwing when the id is absent, so a row layout
        // without one of these views leaves that field null.
        view = finder.findOptionalView(source, R.id.image_view);
        target.bookCoverImageView = (BookCoverImageView) view;
        view = finder.findOptionalView(source, R.id.title_txt);
        target.bookCoverTitle = (TextView) view;
        view = finder.findOptionalView(source, R.id.author_txt);
        target.bookCoverAuthor = (TextView) view;
    }

    public static void reset(LibrarySearchFragment.ViewHolder target) {
        target.bookCoverImageView = null;
        target.bookCoverTitle = null;
        target.bookCoverAuthor = null;
    }
}
