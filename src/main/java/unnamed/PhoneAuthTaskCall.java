/*
 * Task API call for the SMS retriever. doExecute stores the task completion source and then calls
 * the client's service with a callback built from this call. The constructor argument is not used.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.auth_api_phone.zze;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class PhoneAuthTaskCall extends TaskApiCall {
    public TaskCompletionSource<Void> completionSource;

    public PhoneAuthTaskCall(SmsRetrieverCall smsRetrieverCall) {
    }

    @Override
    public void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        zzi zzi = (zzi) anyClient;
        // This is set before the service call, which receives this object through the callback.
        this.completionSource = taskCompletionSource;
        ((zze) zzi.getService()).zza(new SmsRetrieverCallback((SmsRetrieverCall) this));
    }
}
