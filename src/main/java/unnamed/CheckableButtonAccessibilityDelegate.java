/*
 * Makes a CheckableImageButton's checked state available to accessibility services: the node info
 * is marked checkable and given the button's state, and each accessibility event is stamped with
 * it.
 */
package unnamed;

import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class CheckableButtonAccessibilityDelegate extends Ii {
    public final CheckableImageButton button;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton button) {
        this.button = button;
    }

    @Override
    public void a(View host, qj info) {
        super.a(host, info);
        info.a.setCheckable(true);
        // The state is read on every call, so the info follows toggles without extra bookkeeping.
        info.a.setChecked(button.isChecked());
    }

    @Override
    public void b(View host, AccessibilityEvent event) {
        Ii.a_3.onInitializeAccessibilityEvent(host, event);
        event.setChecked(this.button.isChecked());
    }
}
