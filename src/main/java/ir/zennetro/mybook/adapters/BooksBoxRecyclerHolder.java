/*
 * Sizes one grid cell of a book box. The constructor binds its views, picks a full or square cover
 * size, stacks the title and then the author below the cover by top margins, and sets the cell's
 * height to their sum. Both size choices are built once into static fields shared by every holder.
 * As a dialog listener, it hides the cover while the dialog is shown and shows it again on
 * dismissal.
 */
package ir.zennetro.mybook.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.BookCoverImageView;

import unnamed.BigImageDialogFragment;
import unnamed.BooksBoxAdapter;
import unnamed.ViewUtils;

public class BooksBoxRecyclerHolder extends RecyclerView.ViewHolder implements BigImageDialogFragment.DismissListener {
    /**
     * Set on the first construction. Later holders reuse the params below, so cover sizes follow
     * BooksBoxAdapter's values at that moment.
     */
    public static boolean initialized = false;
    public static FrameLayout.LayoutParams compactLayoutParams;
    public static FrameLayout.LayoutParams defaultLayoutParams;

    @InjectView(R.id.cover)
    @Optional
    public BookCoverImageView cover;
    @InjectView(R.id.txt_book_title)
    @Optional
    public TextView txtBookTitle;
    @InjectView(R.id.txt_book_author)
    @Optional
    public TextView txtBookAuthor;

    public BooksBoxRecyclerHolder(Activity activity, View view, boolean audioBookCover) {
        super(view);
        // Must run first, because the text and cover fields read below are filled here.
        ButterKnife.inject(this, view);

        if (!initialized) {
            initialized = true;
            defaultLayoutParams = new FrameLayout.LayoutParams(BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight);
            compactLayoutParams = new FrameLayout.LayoutParams(BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth);

        }

        FrameLayout.LayoutParams coverParams = audioBookCover ? compactLayoutParams : defaultLayoutParams;

        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) txtBookTitle.getLayoutParams();
        // Example: cover height 150, spacing 8, title height 40 and author height 30 give title
        // top 158, author top 198 and cell height 228. A square cover of width 100 gives 108, 148
        // and 178.
        titleParams.topMargin = coverParams.height + ViewUtils.getGridSpacing(activity);

        FrameLayout.LayoutParams authorParams = (FrameLayout.LayoutParams) txtBookAuthor.getLayoutParams();
        authorParams.topMargin = titleParams.topMargin + titleParams.height;

        RecyclerView.LayoutParams parentParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        parentParams.width = BooksBoxAdapter.coverWidth;
        parentParams.height = coverParams.height + ViewUtils.getGridSpacing(activity) + titleParams.height + authorParams.height;

        cover.setClickable(true);
        cover.setLongClickable(true);
        cover.setLayoutParams(coverParams);
        cover.setAudioBookCover(audioBookCover);
    }

    @Override
    public void onShown() {
        cover.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismissed() {
        cover.setVisibility(View.VISIBLE);

    }
}
