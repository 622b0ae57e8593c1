/*
 * Inflates the book-details tab strip, binds its tab buttons and triangle markers, and hides the
 * toc and quotes tabs with their triangles, leaving the comments and details tabs as the ones this
 * code keeps visible. getView returns the inflated root.
 */
package ir.zennetro.mybook.fragments.bookDetails.viewHolders;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.Button;

import unnamed.BaseViewHolder;

public class BookDetailsIndicatorViewHolder extends BaseViewHolder {

    @InjectView(R.id.comment_tab_btn)
    @Optional
    public Button commentsTabBtn;

    @InjectView(R.id.details_tab_btn)
    @Optional
    public Button detailsTabBtn;

    @InjectView(R.id.toc_tab_btn)
    @Optional
    public Button tocTabBtn;

    @InjectView(R.id.quotes_tab_btn)
    @Optional
    public Button quotesTabBtn;

    @InjectView(R.id.comment_tab_triangle)
    @Optional
    public View commentsTabTriangle;

    @InjectView(R.id.details_tab_triangle)
    @Optional
    public View detailsTabTriangle;

    @InjectView(R.id.toc_tab_triangle)
    @Optional
    public View tocTabTriangle;

    @InjectView(R.id.quotes_tab_triangle)
    @Optional
    public View quotesTabTriangle;

    @InjectView(R.id.details_tabs)
    @Optional
    public View mainLayout;

    public boolean selected;

    public View rootView;

    public BookDetailsIndicatorViewHolder(Context context, boolean selected) {
        super(context);
        this.selected = selected;
        this.rootView = layoutInflater.inflate(R.layout.book_details_indicator, null, false);
        ButterKnife.inject(this, rootView);
        tocTabBtn.setVisibility(View.GONE);
        tocTabTriangle.setVisibility(View.GONE);
        quotesTabBtn.setVisibility(View.GONE);
        quotesTabTriangle.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
