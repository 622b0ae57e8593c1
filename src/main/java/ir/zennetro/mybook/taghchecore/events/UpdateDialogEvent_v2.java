/*
 * Carries a single UpdateItems reference, set by the constructor and read from the public field.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.netobject.UpdateItems;

public class UpdateDialogEvent_v2 {
    public UpdateItems updateItems;

    public UpdateDialogEvent_v2(UpdateItems updateItems) {
        this.updateItems = updateItems;
    }
}
