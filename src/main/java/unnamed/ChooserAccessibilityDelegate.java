/*
 * Accessibility delegate that tells accessibility services its host view can open a popup; the
 * ActivityChooserView passed in is not kept.
 */
package unnamed;

import android.os.Build;
import android.support.v7.widget.ActivityChooserView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class ChooserAccessibilityDelegate extends View.AccessibilityDelegate {
    public ChooserAccessibilityDelegate(ActivityChooserView activityChooserView) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // setCanOpenPopup exists only from API 19, so older platforms get just the default node
        // info.
        if(Build.VERSION.SDK_INT >= 19) {
            info.setCanOpenPopup(true);
        }

    }
}
