package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * What an update dialog shows (UpdateDialogEvent_v2); no field of it is read yet.
 */
public class UpdateItems {
}
