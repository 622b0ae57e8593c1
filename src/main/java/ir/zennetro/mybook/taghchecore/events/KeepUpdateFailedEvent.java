/*
 * Declares no members, so an instance carries only its type.
 */
package ir.zennetro.mybook.taghchecore.events;

public class KeepUpdateFailedEvent {
}
