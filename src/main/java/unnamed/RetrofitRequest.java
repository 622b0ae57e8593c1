/*
 * Retrofit callback runnable that carries what one request needs: the adapter, the interceptor
 * tape, the method info and the call arguments. The callback, executor and error handler go to the
 * base class.
 */
package unnamed;

import java.util.concurrent.Executor;

import retrofit.Callback;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;

public class RetrofitRequest extends CallbackRunnable {
    public final RestAdapter.a adapterBuilder;
    public final Object[] args;
    public final RequestInterceptorTape converter;
    public final RestMethodInfo methodInfo;

    public RetrofitRequest(RestAdapter.a aVar, Callback callback, Executor executor, ErrorHandler errorHandler, RequestInterceptorTape interceptorTape, RestMethodInfo restMethodInfo, Object[] objArr) {
        super(callback, executor, errorHandler);
        this.adapterBuilder = aVar;
        this.converter = interceptorTape;
        this.methodInfo = restMethodInfo;
        // The argument array is stored as given, not copied.
        this.args = objArr;
    }
}
