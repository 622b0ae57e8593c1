package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;

import retrofit.RequestInterceptor;

/**
 * Headers of the note service: its calls carry no session parameter, so the stored session is
 * added here with the app name and version.
 */
public final class HighlightRequestInterceptor implements RequestInterceptor {
    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("session", PreferenceStore2.getInstance(Communicator.context).getSession());
        DeviceWrapper device = AppUtils.buildDeviceInfo(Communicator.context);
        request.addHeader("x-app-name", "android-" + device.appName);
        request.addHeader("x-app-version", device.mybookVersion);
    }
}
