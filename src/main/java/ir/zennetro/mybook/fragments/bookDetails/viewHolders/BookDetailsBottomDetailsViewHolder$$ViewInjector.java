/*
 * Copies views from an inflated book-details layout into the public fields of
 * BookDetailsBottomDetailsViewHolder, and clears those fields again. inject resolves each resource
 * id through ButterKnife's Finder against the given source and casts the result to the field's
 * type. reset sets the same fields back to null. The holder's constructor calls ButterKnife.inject
 * on its freshly inflated root, so this lookup runs right after inflation and before the holder
 * reads any field.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

public class BookDetailsBottomDetailsViewHolder$$ViewInjector
{
    /**
     * Every lookup goes through findOptionalView, so an id missing from the layout leaves its
     * field null rather than failing, and code reading these fields must allow for null. The casts
     * are checked at run time, so a view of another class under one of these ids throws
     * ClassCastException here. Fields typed plain View, such as pagesNumPanel, sizePanel and
     * divider, take the result without a cast.
     */
    public static void inject(ButterKnife.Finder finder, BookDetailsBottomDetailsViewHolder target, Object source)
    {
        target.authorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.authors_panel);
        target.authorsTextTitle = (TextView) finder.findOptionalView(source, R.id.authors_text_title);
        target.translatorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.translators_panel);
        target.translatorsTextTitle = (TextView) finder.findOptionalView(source, R.id.translators_text_title);
        target.collectorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.collectors_panel);
        target.collectorsTextTitle = (TextView) finder.findOptionalView(source, R.id.collectors_text_title);
        target.narratorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.narrators_panel);
        target.narratorsTextTitle = (TextView) finder.findOptionalView(source, R.id.narrators_text_title);
        target.editorsPanel = (LinearLayout) finder.findOptionalView(source, R.id.editors_panel);
        target.editorsTextTitle = (TextView) finder.findOptionalView(source, R.id.editors_text_title);
        target.publisherPanel = (LinearLayout) finder.findOptionalView(source, R.id.publisher_panel);
        target.categoryPanel = (LinearLayout) finder.findOptionalView(source, R.id.category_panel);
        target.pagesNumTextView = (TextView) finder.findOptionalView(source, R.id.page_numbers_text_view);
        target.pagesNumPanel = finder.findOptionalView(source, R.id.page_numbers_container);
        target.sizeTextView = (TextView) finder.findOptionalView(source, R.id.size_text_view);
        target.sizeTitleView = (TextView) finder.findOptionalView(source, R.id.size_title_text_view);
        target.sizePanel = finder.findOptionalView(source, R.id.size_container);
        target.physicalPriceTextView = (TextView) finder.findOptionalView(source, R.id.physical_price_text_view);
        target.physicalPriceTextTitle = (TextView) finder.findOptionalView(source, R.id.physical_price_title_text_view);
        target.physicalPricePanel = finder.findOptionalView(source, R.id.physical_price_container);
        target.isbnTextView = (TextView) finder.findOptionalView(source, R.id.isbn_text_view);
        TextView isbnTitleView = (TextView) finder.findOptionalView(source, R.id.isbn_title_text_view);
        target.isbnPanel = finder.findOptionalView(source, R.id.isbn_container);
        target.publishDateTextView = (TextView) finder.findOptionalView(source, R.id.publish_date_text_view);
        TextView publishDateTitleView = (TextView) finder.findOptionalView(source, R.id.publish_date_title_text_view);
        target.publishDatePanel = finder.findOptionalView(source, R.id.publish_date_container);
        target.divider = finder.findOptionalView(source, R.id.divider);
    }

    /**
     * Nulls each field that inject assigns, so the holder no longer references the view tree and
     * the fields read as null until inject runs again. The views themselves are not touched.
     */
    public static void reset(BookDetailsBottomDetailsViewHolder target)
    {
        target.authorsPanel = null;
        target.authorsTextTitle = null;
        target.translatorsPanel = null;
        target.translatorsTextTitle = null;
        target.collectorsPanel = null;
        target.collectorsTextTitle = null;
        target.narratorsPanel = null;
        target.narratorsTextTitle = null;
        target.editorsPanel = null;
        target.editorsTextTitle = null;
        target.publisherPanel = null;
        target.categoryPanel = null;
        target.pagesNumTextView = null;
        target.pagesNumPanel = null;
        target.sizeTextView = null;
        target.sizeTitleView = null;
        target.sizePanel = null;
        target.physicalPriceTextView = null;
        target.physicalPriceTextTitle = null;
        target.physicalPricePanel = null;
        target.isbnTextView = null;
        target.isbnPanel = null;
        target.publishDateTextView = null;
        target.publishDatePanel = null;
        target.divider = null;
    }
}
