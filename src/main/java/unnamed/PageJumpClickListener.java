/*
 * Handles the go-to-page dialog's confirm click: the dialog is dismissed first, then the typed
 * number is passed to goToPage.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;
import android.widget.Toast;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;
import ir.zennetro.presentation.views.EditText;

public class PageJumpClickListener implements View.OnClickListener {
  
  public final NewPDFReaderActivity activity;
  public final EditText input;
  
  public PageJumpClickListener(NewPDFReaderActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override
  public void onClick(View v) {
    NewPDFReaderActivity.getGotoDialog(activity).dismiss();
    try {
      // Input such as "12" goes to page 12; empty, non-numeric or out-of-int-range text throws and
      // shows the toast instead, as does any exception from goToPage.
      int page = Integer.valueOf(String.valueOf(input.getText()));
      activity.goToPage(page);
    } catch (Exception e) {
      Toast.makeText(activity, R.string.error_not_a_valid_page_number,
          Toast.LENGTH_SHORT).show();
    }
  }
}
