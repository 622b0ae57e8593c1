/*
 * Lists AreaWrapper entries on top of the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.AreaWrapper;

import java.util.List;

public class LocationsResponse extends PostServiceResponse {
    public List<AreaWrapper> areas;
}
