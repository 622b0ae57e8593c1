package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.DeviceWrapper;

import retrofit.RequestInterceptor;

/**
 * Headers of the post service: the app name and version. The session travels in each request
 * body (GenericRequest), so it is not added here.
 */
public final class PostRequestInterceptor implements RequestInterceptor {
    @Override
    public void intercept(RequestFacade request) {
        DeviceWrapper device = AppUtils.buildDeviceInfo(Communicator.context);
        request.addHeader("x-app-name", "android-" + device.appName);
        request.addHeader("x-app-version", device.mybookVersion);
    }
}
