/*
 * Click listener whose constructor ignores its table-of-contents holder and adapter, and whose
 * onClick does nothing.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.TOCAdapter;

public class TocItemClickListener2 implements View.OnClickListener {
    public TocItemClickListener2(TOCAdapter.ViewHolder viewHolder, TOCAdapter tOCAdapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
