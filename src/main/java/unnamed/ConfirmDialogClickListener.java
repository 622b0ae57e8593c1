/*
 * Click handler of a book row's confirm action: it puts the row holder back in mode 0 and, when a
 * book is attached, sends an event with the removing and please-wait texts and the book title.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class ConfirmDialogClickListener implements View.OnClickListener {
  
  public final BookViewHolder owner;
  public final BookWrapper book;
  public final MainActivity activity;
  
  public ConfirmDialogClickListener(BookViewHolder owner, BookWrapper book, MainActivity activity) {
    this.owner = owner;
    this.book = book;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    owner.setMode(0);
    if (book != null) {
      DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.removing),
          activity.getResources().getString(R.string.please_wait), book.title);
    }
  }
}
