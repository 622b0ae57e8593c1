/*
 * Retrofit request interceptor that adds three headers to every request: the stored session, the
 * app name prefixed with android-, and the app version, all read through Communicator's static
 * context, which must already be set.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

import retrofit.RequestInterceptor;

public final class SessionHeaderInterceptor2 implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("session", PreferenceStore2.getInstance(Communicator.context).getSession());
        request.addHeader("app_name", "android-" + StringUtils.buildDeviceInfo(Communicator.context).appName);
        request.addHeader("app_version", StringUtils.buildDeviceInfo(Communicator.context).mybookVersion);
    }
}
