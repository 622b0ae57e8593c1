/*
 * Holds one drop-down menu row made of an icon and a title. Both are injected from the root view
 * in the constructor, and setTitleAndIcon fills them.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;

public class DropDownMenueHolder extends BaseViewHolder {

    public View rootView;

    @InjectView(R.id.row_user_logo)
    @Optional
    public ImageView image;

    @InjectView(R.id.row_user_name)
    @Optional
    public TextView title;

    public DropDownMenueHolder(View rootView) {
        this.rootView = rootView;
        ButterKnife.inject(this, rootView);
    }

    /**
     * icon is a drawable resource id, and color is a resolved color value, since setTextColor
     * takes the int directly. Both views must exist in the layout.
     */
    public void setTitleAndIcon(String title, int icon, int color) {
        this.title.setText(title);
        this.title.setTextColor(color);
        this.image.setImageResource(icon);
    }


    @Override
    public View getView() {
        return rootView;
    }
}
