/*
 * Wraps a banner item view, exposing its background image and child container for callers to fill.
 * The constructor stores the view, makes it clickable and then binds the optional fields, so
 * background or container is null when the layout lacks that id. getView returns the same view.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;

import unnamed.BaseViewHolder;

public class BooksBannerViewHolder extends BaseViewHolder {

    public View itemView;
    @InjectView(R.id.background)
    @Optional
    public ImageView background;

    @InjectView(R.id.container)
    @Optional
    public LinearLayout container;

    public BooksBannerViewHolder(View v ) {
        itemView = v;
        itemView.setClickable(true);
        ButterKnife.inject(this, itemView);
    }

    @Override
    public View getView() {
        return itemView;
    }

}
