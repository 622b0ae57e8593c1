package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;

/**
 * On click, has the adapter show the menu for the stored box and position, then passes that box to
 * MainActivity.routeBooksBoxesDefault.
 */
public class ItemClickListener2 implements View.OnClickListener {
    public final BooksBoxAdapter adapter;
    public final BookCoverInfo boxes;
    public final int position;

    public ItemClickListener2(BooksBoxAdapter adapter, BookCoverInfo boxes, int position) {
        this.adapter = adapter;
        this.boxes = boxes;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BooksBoxAdapter.showBoxMenu(adapter, boxes.box, position);
        // The cast throws ClassCastException unless the adapter's activity is a MainActivity.
        MainActivity mainActivity = (MainActivity) adapter.activity;
        mainActivity.routeBooksBoxesDefault(boxes.box);
    }
}
