/*
 * Holds a two-sided list item with a title and a subtitle on the right and on the left, injecting
 * all four optional text views from the root view. Nothing is bound here, so callers set the text.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;

public class GenericItemViewHolder extends BaseViewHolder {

    @InjectView(R.id.right_title)
    @Optional
    public TextView rightTitle;

    @InjectView(R.id.right_subTitle)
    @Optional
    public TextView rightSubTitle;

    @InjectView(R.id.left_title)
    @Optional
    public TextView leftTitle;


    @InjectView(R.id.left_subTitle)
    @Optional
    public TextView leftSubTitle;

    public View rootView;

    public GenericItemViewHolder(View rootView) {
        // Injection reads only the rootView argument, so it can run before the field is assigned.
        ButterKnife.inject(this, rootView);
        this.rootView = rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
