/*
 * Asks for library entries with the session; start, size and order are copied as given, with no
 * range checks.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class GetMyLibraryRequest extends GenericRequest {
    public int start;
    public int size;
    public int order;

    public GetMyLibraryRequest(Context ctx, int start, int size, int order){
        super(ctx);
        this.start = start;
        this.size = size;
        this.order = order;
    }
}
