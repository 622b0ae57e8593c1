package unnamed;

import ir.zennetro.mybook.R;
import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.AuthorWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterItemWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;

public class BookAnalyticsTracker {

    public Context context;
    public static BookAnalyticsTracker instance;

    public BookAnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton with no synchronization. The Context from the first call is kept, and later
     * arguments are ignored.
     */
    public static BookAnalyticsTracker getInstance(Context c) {
        if (instance == null)
            instance = new BookAnalyticsTracker(c);
        return instance;
    }

    /**
     * The position is reported 1-based, so index 0 is sent as 1. Without categories, the category
     * is a fixed "no category" label; without type-1 authors, the author is a fixed "no author"
     * label.
     */
    public String trackBookOpen(BookWrapper book, int position, FilterListWrapper filter, String filterTag, String prevScrName, String ecommerce, String ecommerceScreen) {
        String query = buildFilterLabel(filter, filterTag);
        String category = book.categories == null || book.categories.size() == 0 ? "بدون دسته بندی" : book.categories.get(0).title;
        String author = book.getAuthorsByType(1).size() == 0 ? "بدون نویسنده" : ((AuthorWrapper) book.getAuthorsByType(1).get(0)).getFullName();
        DialogHelper.getInstance(context).sendProductClick(book.id, book.title, category, author, book.publisher, position + 1, query, prevScrName, ecommerce, ecommerceScreen);
        return query;
    }

    public void trackBookSelected(BookWrapper book) {
        String category = book.categories == null || book.categories.size() == 0 ? "بدون دسته بندی" : book.categories.get(0).title;
        String author = book.getAuthorsByType(1).size() == 0 ? "بدون نویسنده" : ((AuthorWrapper) book.getAuthorsByType(1).get(0)).getFullName();
        DialogHelper.getInstance(context).sendProductDetail(book.id, book.title, category, author, book.publisher, context.getResources().getString(R.string.action_add_to_card));
    }

    /**
     * The label is "کتاب:" plus tag, with "|باکس:" plus boxTitle appended only when boxTitle is
     * non-empty. For example, tag "x" and boxTitle "y" give "کتاب:x|باکس:y".
     */
    public String trackBookShare(BookWrapper book, int position, String tag, String boxTitle, String prevScrName, String ecommerce, String ecommerceScreen) {
        String category = book.categories == null || book.categories.size() == 0 ? "بدون دسته بندی" : book.categories.get(0).title;
        String author = book.getAuthorsByType(1).size() == 0 ? "بدون نویسنده" : ((AuthorWrapper) book.getAuthorsByType(1).get(0)).getFullName();

        String eventLabel = StringUtils.concat("کتاب:", tag);

        if(!AppUtils.isNullOrEmpty(boxTitle))
            eventLabel = StringUtils.concat(eventLabel, "|باکس:", boxTitle);

        DialogHelper.getInstance(context).sendProductClick(book.id, book.title, category, author, book.publisher, position + 1, eventLabel, prevScrName, ecommerce, ecommerceScreen);
        return eventLabel;
    }

    /**
     * Passes null to buildFilterLabel, so the box suffix is never added. filterTag is sent as a
     * separate argument.
     */
    public void trackBoxClick(BooksBoxesWrapper box, int position, FilterListWrapper filter, boolean isBanner, String filterTag, String prevScrName, String ecommerceScreen) {
        String query = buildFilterLabel(filter, null);
        String title = isBanner ? "بنر|" : "باکس|";
        // The prefix is "بنر|" for banners and "باکس|" otherwise. When box.title is null,
        // getAnalyticLabel() follows the prefix instead.
        String boxTitle = box.title == null ? StringUtils.newBuilder(title).append(box.getAnalyticLabel()).toString() : StringUtils.newBuilder(title).append(box.title).toString();
        DialogHelper.getInstance(context).sendPromotionClick(box.getEcommerceId(), boxTitle, position + 1, query, filterTag, prevScrName, ecommerceScreen);
    }

    /**
     * Goes through the same sendPromotionClick call as trackBoxClick, with a "کتاب:" label in
     * place of the filter label.
     */
    public void trackBoxView(BooksBoxesWrapper box, int position, boolean isBanner, String bookTitle, String filterTag, String prevScrName, String ecommerceScreen) {
        String title = isBanner ? "بنر|" : "باکس|";
        String boxTitle = box.title == null ? StringUtils.newBuilder(title).append(box.getAnalyticLabel()).toString() : StringUtils.newBuilder(title).append(box.title).toString();
        String tag = StringUtils.concat("کتاب:", bookTitle);
        DialogHelper.getInstance(context).sendPromotionClick(box.getEcommerceId(), boxTitle, position + 1, tag, filterTag, prevScrName, ecommerceScreen);
    }

    /**
     * A null or empty filter yields the fixed home-page label. Otherwise each item adds "<filter
     * tag>:<tag or id>|". Two items with tags A and B under filter tags T1 and T2 give
     * "T1:A|T2:B".
     */
    public String buildFilterLabel(FilterListWrapper filter, String boxTitle) {
        String query;
        if (filter == null || filter.list == null || filter.list.size() == 0)
            query = "صفحه نخست";
        else {
            query = "";
            for (FilterItemWrapper item : filter.list) {
                query = StringUtils.newBuilder(query).append(filter.getFilterTag(item.type, context)).toString();
                if (AppUtils.isNullOrEmpty(item.tag))
                    query = StringUtils.joinToBuilder(query, ":").append(item.id).append("|").toString();
                else
                    query = StringUtils.appendToString(StringUtils.joinToBuilder(query, ":"), item.tag, "|");
            }
            // The list is non-empty here, so the loop appended at least one trailing "|" for this
            // to drop.
            query = query.substring(0, query.length() - 1);
        }
        if(!AppUtils.isNullOrEmpty(boxTitle))
            query = StringUtils.concat(query, "|باکس:", boxTitle);
        return query;
    }

}
