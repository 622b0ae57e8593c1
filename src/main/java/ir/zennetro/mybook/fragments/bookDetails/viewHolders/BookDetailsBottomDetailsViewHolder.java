/*
 * Builds the lower details cell of a book page. The constructor inflates its layout and binds the
 * optional views into public fields, and getView hands that root to the caller. buildAuthorViews
 * turns a book's contributor list into one clickable item view per matching contributor by calling
 * createItemView. The click listener on each item is given this holder together with the item's
 * type, id and name. The two public static date formats are shared by every instance and by any
 * caller.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.AuthorWrapper;
import ir.zennetro.presentation.views.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseViewHolder;
import unnamed.FilterClickListener;
import unnamed.StringUtils;

public class BookDetailsBottomDetailsViewHolder extends BaseViewHolder {
    /**
     * Created once when the class loads, with the default locale of that moment, so a later locale
     * change does not reach them. yearFormat yields a four-digit year; dateFormat yields
     * year/month/day separated by slashes.
     */
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public Context context;
    public View rootView;
    public BookWrapper book;

    @InjectView(R.id.authors_panel)
    @Optional public LinearLayout authorsPanel;
    @InjectView(R.id.authors_text_title)
    @Optional public TextView authorsTextTitle;
    @InjectView(R.id.translators_panel)
    @Optional public LinearLayout translatorsPanel;
    @InjectView(R.id.translators_text_title)
    @Optional public TextView translatorsTextTitle;
    @InjectView(R.id.collectors_panel)
    @Optional public LinearLayout collectorsPanel;
    @InjectView(R.id.collectors_text_title)
    @Optional public TextView collectorsTextTitle;
    @InjectView(R.id.narrators_panel)
    @Optional public LinearLayout narratorsPanel;
    @InjectView(R.id.narrators_text_title)
    @Optional public TextView narratorsTextTitle;
    @InjectView(R.id.editors_panel)
    @Optional public LinearLayout editorsPanel;
    @InjectView(R.id.editors_text_title)
    @Optional public TextView editorsTextTitle;
    @InjectView(R.id.publisher_panel)
    @Optional public LinearLayout publisherPanel;
    @InjectView(R.id.category_panel)
    @Optional public LinearLayout categoryPanel;
    @InjectView(R.id.page_numbers_text_view)
    @Optional public TextView pagesNumTextView;
    @InjectView(R.id.page_numbers_container)
    @Optional public View pagesNumPanel;
    @InjectView(R.id.size_text_view)
    @Optional public TextView sizeTextView;
    @InjectView(R.id.size_title_text_view)
    @Optional public TextView sizeTitleView;
    @InjectView(R.id.size_container)
    @Optional public View sizePanel;
    @InjectView(R.id.physical_price_text_view)
    @Optional public TextView physicalPriceTextView;
    @InjectView(R.id.physical_price_title_text_view)
    @Optional public TextView physicalPriceTextTitle;
    @InjectView(R.id.physical_price_container)
    @Optional public View physicalPricePanel;
    @InjectView(R.id.isbn_text_view)
    @Optional public TextView isbnTextView;
    @InjectView(R.id.isbn_container)
    @Optional public View isbnPanel;
    @InjectView(R.id.publish_date_text_view)
    @Optional public TextView publishDateTextView;
    @InjectView(R.id.publish_date_container)
    @Optional public View publishDatePanel;
    @InjectView(R.id.divider)
    @Optional public View divider;

    /**
     * layoutInflater comes from BaseViewHolder, so super must run first. The layout is inflated
     * with no parent and is not attached, so the caller must add rootView to a container itself.
     * Injection must follow inflation because it searches rootView for the ids.
     */
    public BookDetailsBottomDetailsViewHolder(Context _context, BookWrapper book) {
        super(_context);
        this.context = _context;
        this.book = book;
        this.rootView = layoutInflater.inflate(R.layout.cell_book_detail_moredetails, null, false);
        ButterKnife.inject(this, this.rootView);
    }

    public static Context getContext(BookDetailsBottomDetailsViewHolder holder) {
        return holder.context;
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Keeps input order and skips authors whose full name is null or whose type differs from
     * authorType. Each kept author becomes a new item view tagged with type 2 and its id. Example:
     * three authors of types 1, 2 and 1 with authorType 1 give two views, the first and third. An
     * empty list gives an empty result; a null list throws.
     */
    public final List<View> buildAuthorViews(int authorType, ArrayList<AuthorWrapper> authorWrappers) {
        List<View> resultViews = new ArrayList<View>();
        for (AuthorWrapper author : authorWrappers) {
            if (author.getFullName() != null && author.type == authorType) {
                resultViews.add((createItemView(2, author.id, author.getFullName())));
            }
        }
        return resultViews;
    }

    /**
     * Inflates a new, unattached item on each call, so item views are never shared between panels.
     * name must not be null, since endsWith is called on it.
     */
    public final View createItemView(int type, int id, String name) {
        View carTypeView = layoutInflater.inflate(R.layout.book_detail_cell_cattype, null, false);
        TextView authorText = (TextView) carTypeView.findViewById(R.id.cat_type_text);
        // names ending in a closing parenthesis get a trailing space
        authorText.setText(name.endsWith(")") ? StringUtils.concat(name, " ") : name);
        // Clicks are handled by FilterClickListener, which receives this holder plus the type, id
        // and name passed in here.
        carTypeView.setOnClickListener(new FilterClickListener(this, type, id, name));
        return carTypeView;
    }
}
