/*
 * On click, binds the presenter's icon, read through BaseActionBar's static getIcon, together with
 * the WRAP_CONTENT constant.
 */
package unnamed;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {

    public final BaseActionBar presenter;

    public ActionClickListener2(BaseActionBar presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.bindView(BaseActionBar.getIcon(presenter), BaseActionBar.WRAP_CONTENT);
    }
}
