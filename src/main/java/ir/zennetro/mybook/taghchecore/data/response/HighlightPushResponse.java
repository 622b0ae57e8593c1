/*
 * Returns two HighlightIdMap arrays, one for deleted highlights and one for updated ones.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.HighlightIdMap;

public class HighlightPushResponse extends PostServiceResponse {
    public HighlightIdMap[] deletedServerIds;
    public HighlightIdMap[] updatedServerIds;
}
