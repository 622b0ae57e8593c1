/*
 * Binds the row logo image and name text of a DropDownMenueHolder from the source by resource id,
 * casting each to its field's type. reset clears both fields back to null.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

public class DropDownMenueHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.DropDownMenueHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.row_user_logo);
        target.image = (ImageView) view;
        view = finder.findOptionalView(source, R.id.row_user_name);
        target.title = (TextView) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.DropDownMenueHolder target) {
        target.image = null;
        target.title = null;
    }
}
