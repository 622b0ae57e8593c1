/*
 * Click handler bound to one table-of-contents item; a click passes that item to the adapter's
 * item listener, which must be non-null.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.TOCAdapter;

public class TocItemClickListener implements View.OnClickListener {
    public final TOCAdapter adapter;

    public final TocItem item;

    public TocItemClickListener(TOCAdapter adapter, TocItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TOCAdapter.getItemListener(adapter).onItemSelected(item);
    }
}
