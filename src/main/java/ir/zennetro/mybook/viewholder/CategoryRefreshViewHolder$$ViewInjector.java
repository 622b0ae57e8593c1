/*
 * Binds and unbinds the two optional views of a CategoryRefreshViewHolder. inject looks each one
 * up in the source by resource id and stores it on the target, and reset clears both fields back
 * to null.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

public class CategoryRefreshViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.CategoryRefreshViewHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.retry_btn);
        target.retryBtn = view;
        view = finder.findOptionalView(source, R.id.msg);
        target.msg = (TextView) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.CategoryRefreshViewHolder target) {
        target.retryBtn = null;
        target.msg = null;
    }
}
