/*
 * Returns an array of local ID strings alongside the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class PushReadingEventResponse extends PostServiceResponse{
    public String [] localIds;
}
