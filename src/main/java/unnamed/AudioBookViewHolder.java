package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

/**
 * An audio book slot of a library box. In a box of audio books only (mode 4) the square cards sit
 * at the top; in a mixed box they are pushed down so their bottom lines up with the book covers.
 */
public class AudioBookViewHolder extends RecyclerView.ViewHolder {
    public AudioBookCardView card;

    public AudioBookViewHolder(AudioBookCardView card, boolean audioOnly) {
        super(card);
        this.card = card;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth);
        int top = audioOnly ? 0 : BooksBoxAdapter.coverHeight - BooksBoxAdapter.coverWidth;
        params.setMargins(ViewUtils.dpToPx(16, card.getContext()), top, 0, 0);
        card.setLayoutParams(params);
        card.setClickable(true);
        card.setLongClickable(true);
    }
}
