/*
 * Abstract base for Google API client calls tied to Common.API. Subclasses supply the request
 * logic, and the constructor binds each instance to the given client.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;
import com.google.android.gms.common.internal.service.zai;

public abstract class AuthApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, zai> {
    public AuthApiMethod(GoogleApiClient googleApiClient) {
        super(Common.API, googleApiClient);
    }
}
