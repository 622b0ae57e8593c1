/*
 * Adds session, app name and app version headers to every outgoing Retrofit request. The session
 * is read from the preference store each time, so a changed session applies to the next request.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

import retrofit.RequestInterceptor;

public final class SessionHeaderInterceptor implements RequestInterceptor {
    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("session", PreferenceStore2.getInstance(Communicator.context).getSession());

        String appName = "android-" + AppUtils.buildDeviceInfo(Communicator.context).appName;
        request.addHeader("x-app-name", appName);

        String appVersionNumber = AppUtils.buildDeviceInfo(Communicator.context).mybookVersion;
        request.addHeader("x-app-version", appVersionNumber);
    }
}
