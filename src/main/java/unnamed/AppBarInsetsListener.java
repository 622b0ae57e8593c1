/*
 * Each inset dispatch is forwarded to the wrapped AppBarLayout, and that layout's result is
 * returned in place of the incoming insets.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.view.View;

public class AppBarInsetsListener implements WindowInsetsListener {
    public final AppBarLayout appBarLayout;

    public AppBarInsetsListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public nj onApplyWindowInsets(View v, nj insets) {
        return appBarLayout.a(insets);
    }
}
