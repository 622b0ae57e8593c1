/*
 * Wraps one measurement object and forwards each of the four accessors to it, so holders of this
 * class reach those parts through it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfd;
import com.google.android.gms.measurement.internal.zzjg;
import com.google.android.gms.measurement.internal.zzjo;

public class MeasurementDelegate extends MeasurementComponent implements MeasurementComponentScope {
    public final zzjg measurement;

    public MeasurementDelegate(zzjg measurement) {
        // super(...) must run first, so a null argument fails on the l() call before checkNotNull
        // can run.
        super(measurement.l());
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
    }

    public zzjo zzgw() {
        return this.measurement.zzgw();
    }

    public MeasurementConfig zzgx() {
        return this.measurement.zzgx();
    }

    public MeasurementScheduler zzgy() {
        return this.measurement.zzgy();
    }

    public zzfd zzgz() {
        return this.measurement.zzgz();
    }
}
