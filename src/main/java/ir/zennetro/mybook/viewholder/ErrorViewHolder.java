/*
 * Holds an error row's retry view and message text, both optional and injected from the root view,
 * which getView returns.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

import unnamed.BaseViewHolder;

public class ErrorViewHolder extends BaseViewHolder {

    /**
     * This literal id must match the one used for retryBtn in ErrorViewHolder$$ViewInjector.
     */
    @InjectView(2131296695) @Optional public View retryBtn;
    @InjectView(R.id.error_view_msg) @Optional public TextView msg;

    public View rootView;

    public ErrorViewHolder(View rootView) {
        this.rootView = rootView;
        ButterKnife.inject(this, rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
