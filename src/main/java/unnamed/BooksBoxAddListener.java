package unnamed;

import android.support.v4.app.FragmentActivity;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter selection handler that, for action type 0, adds a new books box footer named after the
 * selected title.
 */
public class BooksBoxAddListener extends FilterSelectionHandler {
  
  public final FilteredBooksFragment owner;
  
  public BooksBoxAddListener(FilteredBooksFragment owner, FragmentActivity activity, FilterListWrapper listWrapper, int booksBoxActionType) {
    super(activity, listWrapper, booksBoxActionType);
    this.owner = owner;
  }

  @Override
  public void onTitleSelected(String title, int actionType) {
    // Only action type 0 builds the footer; every other type just reloads.
    if (actionType == 0) {
      BookCoverInfo bookCoverInfo = new BookCoverInfo();
      // One box carrying the chosen title becomes the sole footer entry.
      BooksBoxesWrapper booksBoxesWrapper = new BooksBoxesWrapper(4);
      booksBoxesWrapper.title = title;
      bookCoverInfo.booksBox = booksBoxesWrapper;
      List<BookCoverInfo> footerData = new ArrayList<>();
      footerData.add(bookCoverInfo);
      FilteredBooksFragment.applyFooterTo(owner, footerData);
      FilteredBooksFragment.setRefreshingOf(owner, true);
    }
    // Reloads for every action type, including 0 after the footer is applied.
    FilteredBooksFragment.reloadOf(owner);
  }
}
