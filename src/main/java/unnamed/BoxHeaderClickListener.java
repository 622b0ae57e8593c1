package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;

/**
 * Tap on a box's title header: reports the box click, then opens the whole box (its list or
 * essay) as ItemClickListener2 does for a box. The activity must be a MainActivity.
 */
public class BoxHeaderClickListener implements View.OnClickListener {
    public final BooksBoxAdapter adapter;
    public final BookCoverInfo info;
    public final int position;

    public BoxHeaderClickListener(BooksBoxAdapter adapter, BookCoverInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BooksBoxAdapter.showBoxMenu(adapter, info.headerBox, position);
        ((MainActivity) adapter.activity).routeBooksBoxesDefault(info.headerBox);
    }
}
