/*
 * Binds and unbinds the three optional views of a BookDetailsTopDetailsViewHolder. inject looks
 * each one up by id and leaves a field null when its view is missing; reset nulls the same three
 * fields.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.ExpandablePanel;
import ir.zennetro.presentation.views.TextView;

public class BookDetailsTopDetailsViewHolder$$ViewInjector {
    /**
     * Every lookup is optional, so a layout lacking any of these views still binds, and the field
     * stays null.
     */
    public static void inject(ButterKnife.Finder finder, BookDetailsTopDetailsViewHolder target, Object source) {
        target.descriptionTextView = (TextView) finder.findOptionalView(source, 2131296411);
        target.foo = (ExpandablePanel) finder.findOptionalView(source, 2131296700);
        target.divider = finder.findOptionalView(source, 2131296583);
    }

    public static void reset(BookDetailsTopDetailsViewHolder target) {
        target.descriptionTextView = null;
        target.foo = null;
        target.divider = null;
    }
}
