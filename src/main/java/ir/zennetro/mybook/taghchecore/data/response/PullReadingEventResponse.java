/*
 * Returns a list of last reading positions together with the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.ReadingWrapper;

import java.util.ArrayList;

public class PullReadingEventResponse extends PostServiceResponse{
    public ArrayList<ReadingWrapper> lastPositions;

}
