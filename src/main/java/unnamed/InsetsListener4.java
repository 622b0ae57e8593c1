/*
 * Before the default inset handling, reads one value from the insets and passes it to the
 * delegate's g. Only if the result differs are the insets rebuilt, with that result as the second
 * argument. The insets then go on to ViewCompatUtils.onApplyWindowInsets.
 */
package unnamed;

import android.support.v7.app.AppCompatDelegateImpl;
import android.view.View;

public class InsetsListener4 implements WindowInsetsListener {
    public final AppCompatDelegateImpl a;

    public InsetsListener4(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.a = appCompatDelegateImpl;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int e = windowInsetsCompat.e();
        int g = this.a.g(e);
        if (e != g) {
            windowInsetsCompat = windowInsetsCompat.a(windowInsetsCompat.c(), g, windowInsetsCompat.d(), windowInsetsCompat.b());
        }
        return ViewCompatUtils.onApplyWindowInsets(view, windowInsetsCompat);
    }
}
