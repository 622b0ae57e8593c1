/*
 * Holds the retry view and message text of a category refresh row. It keeps the row's root view
 * for getView and fills both optional view fields from it through ButterKnife when constructed.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;

public class CategoryRefreshViewHolder extends BaseViewHolder {

    public View rootView;

    @InjectView(R.id.retry_btn)
    @Optional
    public View retryBtn;

    @InjectView(R.id.msg)
    @Optional
    public TextView msg;

    public CategoryRefreshViewHolder(View rootView) {
        this.rootView = rootView;
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
