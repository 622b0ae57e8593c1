/*
 * Looks up the views of a book-details layout for BookDetailsMoreDetailsViewHolder without storing
 * any of them, and provides an empty reset. The target passed to either method is never read or
 * written.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.ExpandablePanel;
import ir.zennetro.presentation.views.TextView;

public class BookDetailsMoreDetailsViewHolder$$ViewInjector
{
    // the holder has no fields; the views are only looked up
    public static void inject(ButterKnife.Finder finder, BookDetailsMoreDetailsViewHolder target, Object source)
    {
        // The results go into locals or are dropped, but each cast still runs. A view of another
        // class under one of these ids therefore throws ClassCastException during injection, while
        // a missing id only yields null.
        TextView commentText = (TextView) finder.findOptionalView(source, R.id.comment_txt);
        ExpandablePanel description = (ExpandablePanel) finder.findOptionalView(source, R.id.description);
        LinearLayout authorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.authors_panel);
        LinearLayout translatorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.translators_panel);
        LinearLayout collectorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.collectors_panel);
        LinearLayout narratorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.narrators_panel);
        LinearLayout editorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.editors_panel);
        LinearLayout publisherPanel = (LinearLayout) finder.findOptionalView(source, R.id.publisher_panel);
        LinearLayout categoryPanel = (LinearLayout) finder.findOptionalView(source, R.id.category_panel);
        TextView pagesNumTextView = (TextView) finder.findOptionalView(source, R.id.page_numbers_text_view);
        finder.findOptionalView(source, R.id.page_numbers_container);
        TextView sizeTextView = (TextView) finder.findOptionalView(source, R.id.size_text_view);
        TextView sizeTitleView = (TextView) finder.findOptionalView(source, R.id.size_title_text_view);
        finder.findOptionalView(source, R.id.size_container);
        TextView physicalPriceTextView = (TextView) finder.findOptionalView(source, R.id.physical_price_text_view);
        TextView physicalPriceTextTitle = (TextView) finder.findOptionalView(source, R.id.physical_price_title_text_view);
        finder.findOptionalView(source, R.id.physical_price_container);
    }

    /**
     * Empty because inject assigns nothing on the target.
     */
    public static void reset(BookDetailsMoreDetailsViewHolder target)
    {
    }
}
