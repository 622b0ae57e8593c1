package unnamed;

import android.view.View;

/**
 * Tap on a library cell outside selection mode: opens the bound book's details.
 */
public class BookItemClickListener implements View.OnClickListener {
    public final BookItemHolder holder;

    public BookItemClickListener(BookItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openDetails();
    }
}
