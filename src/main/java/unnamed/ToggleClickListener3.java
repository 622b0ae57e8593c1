/*
 * Click listener that flips the owner's mode between 0 and 1 and then applies the new mode.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener3 implements View.OnClickListener {
    public final ToggleState owner;

    public ToggleClickListener3(ToggleState toggleState) {
        this.owner = toggleState;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0 becomes 0, so a value such as 2 resets rather than advancing.
        if (ToggleState.getMode(owner) == 0) {
            ToggleState.setMode(owner, 1);
        } else {
            ToggleState.setMode(owner, 0);
        }

        ToggleState.applyMode(owner);
    }
}
