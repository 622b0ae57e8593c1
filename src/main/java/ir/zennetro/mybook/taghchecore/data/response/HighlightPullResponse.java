/*
 * Returns a batch of highlight events with a version string and a flag for more batches.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.HighlightEventWrapper;

public class HighlightPullResponse extends PostServiceResponse {
    public boolean hasMore;
    public String versionNo;
    public HighlightEventWrapper[] events;
}
