/*
 * Holds a books box header item, with a title text and a more view found inside the given item
 * view. The constructor binds both fields before making the item clickable. getView returns the
 * same view the constructor was given.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;

public class BoxHeaderViewHolder extends BaseViewHolder {

    public View itemView;
    @InjectView(R.id.BooksBox_title)
    @Optional
    public TextView BooksBoxTitle;

    @InjectView(R.id.BooksBox_more)
    @Optional
    public View BooksBoxMore;

    public BoxHeaderViewHolder(View v) {
        itemView = v;
        ButterKnife.inject(this, itemView);
        itemView.setClickable(true);
    }

    @Override
    public View getView() {
        return itemView;
    }
}
