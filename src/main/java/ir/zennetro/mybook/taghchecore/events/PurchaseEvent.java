/*
 * Holds a PurchaseWrapper reference that callers assign directly to the field.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.PurchaseWrapper;

public class PurchaseEvent {
    public PurchaseWrapper purchase;
}
