/*
 * On each click it runs OwnerPanel.handleClick and then OwnerPanel.updateState on the stored
 * panel, so the state update always follows the click handling.
 */
package unnamed;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {
    public final OwnerPanel owner;

    public OwnerClickListener(OwnerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        OwnerPanel.handleClick(this.owner);
        OwnerPanel.updateState(this.owner);
    }
}
