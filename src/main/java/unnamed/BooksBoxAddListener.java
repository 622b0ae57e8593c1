/*
 * Turns load errors of the filtered books list into a footer message and always asks the fragment
 * to reload afterwards.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader of FilteredBooksFragment: an error on the first page (offset 0) becomes a type-4
 * books box carrying the message.
 */
public class BooksBoxAddListener extends PagedBooksLoader {
  
  public final FilteredBooksFragment owner;
  
  public BooksBoxAddListener(FilteredBooksFragment owner, FragmentActivity activity, FilterListWrapper listWrapper, int booksBoxActionType) {
    super(activity, listWrapper, booksBoxActionType);
    this.owner = owner;
  }

  @Override
  public void showError(String title, int actionType) {
    if (actionType == 0) {
      BookCoverInfo bookCoverInfo = new BookCoverInfo();
      // The box is built with type 4 and the error text as its title; nothing else in it is
      // filled.
      BooksBoxesWrapper booksBoxesWrapper = new BooksBoxesWrapper(4);
      booksBoxesWrapper.title = title;
      bookCoverInfo.box = booksBoxesWrapper;
      // The footer list holds exactly this one entry.
      List<BookCoverInfo> footerData = new ArrayList<>();
      footerData.add(bookCoverInfo);
      FilteredBooksFragment.applyFooterTo(owner, footerData);
      FilteredBooksFragment.setRefreshingOf(owner, true);
    }
    // Runs for every action type, not only for the first page.
    FilteredBooksFragment.reloadOf(owner);
  }
}
