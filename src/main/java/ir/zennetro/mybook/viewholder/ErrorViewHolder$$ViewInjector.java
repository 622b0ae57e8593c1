/*
 * Binds an ErrorViewHolder's retry view, looked up by a literal numeric id, and its message text,
 * looked up by resource id. reset clears both fields to null.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

public class ErrorViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.ErrorViewHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, 2131296695);
        target.retryBtn = view;
        view = finder.findOptionalView(source, R.id.error_view_msg);
        target.msg = (TextView) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.ErrorViewHolder target) {
        target.retryBtn = null;
        target.msg = null;
    }
}
