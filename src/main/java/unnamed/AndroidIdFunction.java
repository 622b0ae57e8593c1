/*
 * Named function whose result is the device's Settings.Secure android_id wrapped by zzgj.zzi, or
 * zzgj.f when the platform returns null for it.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.gtm.zza;
import com.google.android.gms.internal.gtm.zzl;
import com.google.android.gms.tagmanager.zzgj;

import java.util.Map;

public final class AndroidIdFunction extends NamedFunction
{
	/**
	 * Name handed to the superclass constructor, taken from the enum constant's string form.
	 */
	public static final String functionName = zza.MOBILE_ADWORDS_UNIQUE_ID
			.toString();

	public final Context context;

	public AndroidIdFunction(Context context)
	{
		super(functionName);
		this.context = context;
	}

	@Override
	public final zzl zzb(Map<String, zzl> parameters)
	{
		String androidId = Settings.Secure.getString(context
				.getContentResolver(), "android_id");
		if (androidId == null)
			return zzgj.f;
		return zzgj.zzi(androidId);
	}

	@Override
	public final boolean zzgw()
	{
		return true;
	}
}
