/*
 * Runnable that calls zzhq.a with the owner, the connection and false, then sets the owner's c
 * field to null and passes null to owner.zzs().a, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhq;
import com.google.android.gms.measurement.internal.zzhr;

public final class ClearConnectionTask implements Runnable
{
	public final zzhq owner;
	public final zzhr connection;

	public ClearConnectionTask(zzhq owner, zzhr connection)
	{
		this.owner = owner;
		this.connection = connection;
	}

	@Override
	public final void run()
	{
		zzhq.a(this.owner, this.connection, false);
		zzhq host = this.owner;
		host.c = null;
		host.zzs().a((zzhr) null);
	}
}
