/*
 * Binds the four text views of a GenericItemViewHolder, a title and a subtitle on each of the
 * right and left sides, from the source by resource id. reset sets all four fields back to null. A
 * missing id leaves its field null.
 */
package ir.zennetro.mybook.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.TextView;

public class GenericItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.viewholder.GenericItemViewHolder target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.right_title);
        target.rightTitle = (TextView) view;
        view = finder.findOptionalView(source, R.id.right_subTitle);
        target.rightSubTitle = (TextView) view;
        view = finder.findOptionalView(source, R.id.left_title);
        target.leftTitle = (TextView) view;
        view = finder.findOptionalView(source, R.id.left_subTitle);
        target.leftSubTitle = (TextView) view;
    }

    public static void reset(ir.zennetro.mybook.viewholder.GenericItemViewHolder target) {
        target.rightTitle = null;
        target.rightSubTitle = null;
        target.leftTitle = null;
        target.leftSubTitle = null;
    }
}
