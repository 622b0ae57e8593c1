package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

/**
 * A book cell of the library tabs (BookOptionsHost, SettingsPresenter), built in code inside the
 * FrameLayout the list hands over: the cover (1.48 times as tall as wide), title and authors
 * below it, a check mark for selection mode and a transparent view on top that takes the taps.
 */
public class BookItemHolder {
    public final FrameLayout itemView;
    public final MservicesActivity activity;
    public final int coverWidth;
    public BookCoverImageView coverView;
    public LinearLayout detailsView;
    public TextView titleView;
    public TextView authorView;
    public ImageView checkView;
    public View touchView;
    public BookWrapper book;

    public BookItemHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth, boolean showDetails) {
        this.itemView = itemView;
        this.activity = activity;
        this.coverWidth = coverWidth;

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        coverView = new BookCoverImageView(activity);
        column.addView(coverView, new LinearLayout.LayoutParams(coverWidth, (int) (coverWidth * 1.48f)));

        detailsView = new LinearLayout(activity);
        detailsView.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        detailsView.addView(titleView, new LinearLayout.LayoutParams(coverWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        authorView = new TextView(activity);
        authorView.setSingleLine(true);
        authorView.setEllipsize(TextUtils.TruncateAt.END);
        detailsView.addView(authorView, new LinearLayout.LayoutParams(coverWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        detailsView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        column.addView(detailsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        checkView = new ImageView(activity);
        checkView.setImageResource(R.drawable.ic_check);
        checkView.setVisibility(View.GONE);
        int checkSize = ViewUtils.dpToPx(24, activity);
        itemView.addView(checkView, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END));

        touchView = new View(activity);
        touchView.setBackgroundColor(Color.TRANSPARENT);
        itemView.addView(touchView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Selection mode shows the check mark, filled when the book is selected; showDetails shows
     * the title and authors; dimmed fades the cell.
     */
    public void bindState(boolean selectionMode, boolean selected, boolean showDetails, boolean dimmed) {
        checkView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        checkView.setAlpha(selected ? 1f : 0.3f);
        coverView.setAlpha(selectionMode && !selected ? 0.6f : 1f);
        detailsView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        itemView.setAlpha(dimmed ? 0.5f : 1f);
    }

    /** The same long-press handler on the cover, the details and the touch view; null clears them. */
    public void attach(View.OnLongClickListener listener) {
        coverView.setOnLongClickListener(listener);
        detailsView.setOnLongClickListener(listener);
        touchView.setOnLongClickListener(listener);
        if (listener == null) {
            coverView.setLongClickable(false);
            detailsView.setLongClickable(false);
            touchView.setLongClickable(false);
        }
    }

    /**
     * Shows the book. Outside selection mode (touchView has no click handler of the host's) a tap
     * opens the book's details page.
     */
    public void bind(BookWrapper book, MservicesActivity activity) {
        this.book = book;
        coverView.setCover(CoverLoader.getInstance(activity).getCover(book.id, book.coverUri));
        titleView.setText(book.title);
        authorView.setText(book.getAuthorLine());
        if (checkView.getVisibility() != View.VISIBLE)
            touchView.setOnClickListener(new BookItemClickListener(this));
    }

    public void openDetails() {
        if (book != null && activity instanceof MainActivity)
            ((MainActivity) activity).openBookDetails(book, "library");
    }
}
