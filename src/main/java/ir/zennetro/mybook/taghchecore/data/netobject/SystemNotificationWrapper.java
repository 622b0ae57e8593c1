package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * One entry of a response's systemNotifications: status 0 marks success, other statuses carry side
 * effects (see ServerResponseCallback); message is shown to the user, additionalData is the
 * status's payload.
 */
public class SystemNotificationWrapper {
    public int status;
    public String message;
    public String additionalData;
}
