/*
 * View holder that lets ButterKnife inject views into this holder from the item view at
 * construction, then makes that item view clickable.
 */
package unnamed;

import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeViewHolder extends BaseViewHolder {
    public View itemView;

    public ButterKnifeViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.inject(this, itemView);
        itemView.setClickable(true);
    }

    @Override
    public View getItemView() {
        return this.itemView;
    }
}
