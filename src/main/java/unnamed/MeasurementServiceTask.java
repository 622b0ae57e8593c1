/*
 * Defers a call until run. The service, params and two strings captured at construction are
 * passed, in the order params, firstValue, secondValue, to a on the object that zzs returns from
 * the service's a.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementServiceTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final String firstValue;
    public final String secondValue;
    public final zzp params;

    public MeasurementServiceTask(AppMeasurementDynamiteService service, zzp params, String firstValue, String secondValue) {
        this.service = service;
        this.params = params;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        this.service.a.zzs().a(this.params, this.firstValue, this.secondValue);
    }
}
