package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.android.gms.measurement.internal.zzjs;

import java.util.ArrayList;
import java.util.List;

/**
 * State of app-level metadata.
 * <p>
 * Each setter marks the metadata as dirty when the stored value actually
 * changes.
 */
public final class AppMetadata
{
	/**
	 * Every member here, the constructor included, calls service.zzaa().zzo() before touching
	 * state. Keep that call first in any new accessor.
	 */
	public final zzfj service;
	public final String appId;
	public long bundleIndex;
	public long firstOpenTime;
	public long installTime;
	public long deviceCheckTime;
	public long lastUpdateTime;
	public long sessionStartTime;
	public long sessionEndTime;
	public long sessionCount;
	public boolean adsEnabled;
	public boolean dataCollectionEnabled;
	public boolean consentGranted;
	public long lastFetchTime;
	public String gmpAppId;
	public String gaAppId;
	public String appInstanceId;
	public long trialEndTime;
	public long contentVersion;
	public long configVersionTime;
	public List<String> eventNames;
	public String firebaseInstanceId;
	public long fetchBackoffTime;
	/**
	 * Setters only OR into this flag and nothing here clears it, so a later call with an unchanged
	 * value cannot reset it.
	 */
	public boolean dirty;
	public long dataSequence;
	public String pendingToken;
	public long sampleRate;
	public String appVersion;
	public long retryCount;
	public Boolean analyticsConsent;
	public String appName;
	public String installerPackage;

	public AppMetadata(zzfj service, String appId)
	{
		// Both arguments are checked before anything is stored. An empty appId is rejected, not
		// normalized.
		Preconditions.checkNotNull(service);
		Preconditions.checkNotEmpty(appId);
		this.service = service;
		this.appId = appId;
		this.service.zzaa().zzo();
	}

	/** Returns the value of the app instance id. */
	public final String getAppInstanceId()
	{
		this.service.zzaa().zzo();
		return this.appInstanceId;
	}

	/** Sets the gmp app id. An empty value is stored as null. */
	public final void setGmpAppId(String gmpAppId)
	{
		this.service.zzaa().zzo();
		// Normalize before comparing, so the value compared is the value stored and an empty
		// string is never kept.
		if (TextUtils.isEmpty(gmpAppId))
			gmpAppId = null;
		String oldValue = this.gmpAppId;
		this.dirty |= !zzjs.d(oldValue, gmpAppId);
		this.gmpAppId = gmpAppId;
	}

	/** Returns the value of the gmp app id. */
	public final String getGmpAppId()
	{
		this.service.zzaa().zzo();
		return this.gmpAppId;
	}

	/** Sets the Firebase instance id. */
	public final void setFirebaseInstanceId(String firebaseInstanceId)
	{
		this.service.zzaa().zzo();
		// Unlike the gmp and ga ids, an empty string is stored as given here.
		String oldValue = this.firebaseInstanceId;
		this.dirty |= !zzjs.d(oldValue, firebaseInstanceId);
		this.firebaseInstanceId = firebaseInstanceId;
	}

	/** Returns the app id. */
	public final String getAppId()
	{
		this.service.zzaa().zzo();
		return this.appId;
	}

	/** Returns the google analytics app id. */
	public final String getGaAppId()
	{
		this.service.zzaa().zzo();
		return this.gaAppId;
	}

	/** Returns the timestamp when the app was first opened on the device. */
	public final long getFirstOpenTime()
	{
		this.service.zzaa().zzo();
		return this.firstOpenTime;
	}

	/** Returns the timestamp indicating when the app was installed. */
	public final long getInstallTime()
	{
		this.service.zzaa().zzo();
		return this.installTime;
	}

	/** Returns the installer package name of the app. */
	public final String getInstallerPackageName()
	{
		this.service.zzaa().zzo();
		return this.installerPackage;
	}

	/**
	 * Returns the timestamp indicating when the last update of this app occurred.
	 */
	public final long getLastUpdateTime()
	{
		this.service.zzaa().zzo();
		return this.lastUpdateTime;
	}

	/** Returns the value of app name. */
	public final String getAppName()
	{
		this.service.zzaa().zzo();
		return this.appName;
	}

	/** Returns the trial end time. */
	public final long getTrialEndTime()
	{
		this.service.zzaa().zzo();
		return this.trialEndTime;
	}

	/** Returns the session count. */
	public final long getSessionCount()
	{
		this.service.zzaa().zzo();
		return this.sessionCount;
	}

	/** Returns the current version of the content for an app. */
	public final long getContentVersion()
	{
		this.service.zzaa().zzo();
		return this.contentVersion;
	}

	/** Returns latest bundle index for a package. */
	public final long getBundleIndexValue()
	{
		this.service.zzaa().zzo();
		return this.bundleIndex;
	}

	/** Returns the start timestamp for the session. */
	public final long getSessionStartTime()
	{
		this.service.zzaa().zzo();
		return this.sessionStartTime;
	}

	/** Returns the end timestamp for the session. */
	public final long getSessionEndTime()
	{
		this.service.zzaa().zzo();
		return this.sessionEndTime;
	}

	/**
	 * Increments the bundle index for the last bundle. If it exceeds the upper
	 * bound, ends up resetting it to zero.
	 */
	public final void incrementBundleIndex()
	{
		this.service.zzaa().zzo();
		// Wraps past Integer.MAX_VALUE: an index of 2147483647 logs the overflow and becomes 0
		// instead of 2147483648.
		long newIndex = this.bundleIndex + 1;
		if (newIndex > 2147483647L)
		{
			this.service.zzab().zzgn().zza("Bundle index overflow. appId", zzef
					.a(this.appId));
			newIndex = 0L;
		}
		// Marked dirty unconditionally, unlike the setters, because the stored index always
		// changes here.
		this.dirty = true;
		this.bundleIndex = newIndex;
	}

	/** Returns the pending token and clears it. */
	public final String consumePendingToken()
	{
		this.service.zzaa().zzo();
		// Read before clearing. The clear goes through setPendingToken, so it follows the same
		// dirty rule as any other set.
		String pendingToken = this.pendingToken;
		setPendingToken(null);
		return pendingToken;
	}

	/**
	 * Returns the timestamp indicating when last check was made for the user
	 * device.
	 */
	public final long getDeviceCheckTime()
	{
		this.service.zzaa().zzo();
		return this.deviceCheckTime;
	}

	/** Returns whether data collection is enabled. */
	public final boolean isDataCollectionEnabled()
	{
		this.service.zzaa().zzo();
		return this.dataCollectionEnabled;
	}

	/** Returns whether ads are enabled. */
	public final boolean isAdsEnabled()
	{
		this.service.zzaa().zzo();
		return this.adsEnabled;
	}

	/**
	 * Gets the setting indicating whether analytics data collection is enabled,
	 * or null if it wasn't set.
	 */
	public final Boolean getAnalyticsConsent()
	{
		this.service.zzaa().zzo();
		return this.analyticsConsent;
	}

	/** Returns the List of String of EventNames associated with the app. */
	public final List<String> getEventNames()
	{
		// Returns the stored list itself (the copy made by setEventNames), or null.
		this.service.zzaa().zzo();
		return this.eventNames;
	}

	/** Sets the value of the app instance id. */
	public final void setAppInstanceId(String appInstanceId)
	{
		this.service.zzaa().zzo();
		String oldValue = this.appInstanceId;
		this.dirty |= !zzjs.d(oldValue, appInstanceId);
		this.appInstanceId = appInstanceId;
	}

	/** Sets the Google Analytics app id. An empty value is stored as null. */
	public final void setGaAppId(String gaAppId)
	{
		this.service.zzaa().zzo();
		// Same empty-to-null rule as setGmpAppId, applied before the comparison.
		if (TextUtils.isEmpty(gaAppId))
			gaAppId = null;
		String oldValue = this.gaAppId;
		this.dirty |= !zzjs.d(oldValue,
				gaAppId);
		this.gaAppId = gaAppId;
	}

	/** Sets the value indicating the app version of an app. */
	public final void setAppVersion(String appVersion)
	{
		this.service.zzaa().zzo();
		String oldValue = this.appVersion;
		this.dirty |= !zzjs.d(oldValue,
				appVersion);
		this.appVersion = appVersion;
	}

	/** Sets the installer package name of the app. */
	public final void setInstallerPackage(String installerPackage)
	{
		this.service.zzaa().zzo();
		String oldValue = this.installerPackage;
		this.dirty |= !zzjs.d(oldValue,
				installerPackage);
		this.installerPackage = installerPackage;
	}

	/** Sets the app name. */
	public final void setAppName(String appName)
	{
		this.service.zzaa().zzo();
		String oldValue = this.appName;
		this.dirty |= !zzjs.d(oldValue,
				appName);
		this.appName = appName;
	}

	/** Sets the start timestamp for the session. */
	public final void setSessionStartTime(long sessionStartTime)
	{
		this.service.zzaa().zzo();
		long oldValue = this.sessionStartTime;
		this.dirty |= oldValue != sessionStartTime;
		this.sessionStartTime = sessionStartTime;
	}

	/** Sets the end timestamp for the session. */
	public final void setSessionEndTime(long sessionEndTime)
	{
		this.service.zzaa().zzo();
		long oldValue = this.sessionEndTime;
		this.dirty |= oldValue != sessionEndTime;
		this.sessionEndTime = sessionEndTime;
	}

	/** Sets the timestamp of the last device check. */
	public final void setDeviceCheckTime(long deviceCheckTime)
	{
		this.service.zzaa().zzo();
		long oldValue = this.deviceCheckTime;
		this.dirty |= oldValue != deviceCheckTime;
		this.deviceCheckTime = deviceCheckTime;
	}

	/** Sets the app's trial end time. */
	public final void setTrialEndTimeValue(long trialEndTime)
	{
		this.service.zzaa().zzo();
		long oldValue = this.trialEndTime;
		this.dirty |= oldValue != trialEndTime;
		this.trialEndTime = trialEndTime;
	}

	/** Returns the app version. */
	public final String getAppVersion()
	{
		this.service.zzaa().zzo();
		return this.appVersion;
	}

	/** Set timestamp when the app was first opened on the device. */
	public final void setFirstOpenTime(long firstOpenTime)
	{
		this.service.zzaa().zzo();
		long oldValue = this.firstOpenTime;
		this.dirty |= oldValue != firstOpenTime;
		this.firstOpenTime = firstOpenTime;
	}

	/** Sets the value indicating the current session count. */
	public final void setSessionCount(long sessionCount)
	{
		this.service.zzaa().zzo();
		long oldValue = this.sessionCount;
		this.dirty |= oldValue != sessionCount;
		this.sessionCount = sessionCount;
	}

	/**
	 * Sets the content version for an app.
	 *
	 * @see AppMetadata#contentVersion
	 */
	public final void setContentVersion(long contentVersionLong)
	{
		this.service.zzaa().zzo();
		long oldContentVersion = this.contentVersion;
		this.dirty |= oldContentVersion != contentVersionLong;
		this.contentVersion = contentVersionLong;
	}

	/** Sets latest bundle index for a package. */
	public final void setBundleIndex(long bundleIndex)
	{
		// Negative indices throw before the thread check and before any state changes.
		Preconditions.checkArgument(bundleIndex >= 0L);
		this.service.zzaa().zzo();
		long oldBundleIndex = this.bundleIndex;
		this.dirty |= oldBundleIndex != bundleIndex;
		this.bundleIndex = bundleIndex;
	}

	/** Sets the pending token. */
	public final void setPendingToken(String pendingToken)
	{
		this.service.zzaa().zzo();
		this.dirty |= !zzjs.d(this.pendingToken, pendingToken);
		this.pendingToken = pendingToken;
	}

	/** Sets the timestamp indicating when the app was installed. */
	public final void setInstallTime(long installTime)
	{
		this.service.zzaa().zzo();
		long oldValue = this.installTime;
		this.dirty |= oldValue != installTime;
		this.installTime = installTime;
	}

	/**
	 * Sets the timestamp indicating when the last update of this app occurred.
	 */
	public final void setLastUpdateTime(long lastUpdateTime)
	{
		this.service.zzaa().zzo();
		long oldLastUpdateTime = this.lastUpdateTime;
		this.dirty |= oldLastUpdateTime != lastUpdateTime;
		this.lastUpdateTime = lastUpdateTime;
	}

	/** Returns whether consent has been granted. */
	public final boolean isConsentGranted()
	{
		this.service.zzaa().zzo();
		return this.consentGranted;
	}

	/** Sets whether consent has been granted. */
	public final void setConsentGranted(boolean consentGranted)
	{
		this.service.zzaa().zzo();
		boolean oldConsentGranted = this.consentGranted;
		this.dirty |= oldConsentGranted != consentGranted;
		this.consentGranted = consentGranted;
	}

	/** Sets whether data collection is enabled. */
	public final void setDataCollectionEnabled(boolean enabled)
	{
		this.service.zzaa().zzo();
		this.dirty |= this.dataCollectionEnabled != enabled;
		this.dataCollectionEnabled = enabled;
	}

	/** Sets whether ads is enabled for the app. */
	public final void setAdsEnabled(boolean enabled)
	{
		this.service.zzaa().zzo();
		this.dirty |= this.adsEnabled != enabled;
		this.adsEnabled = enabled;
	}

	/** Sets the event names associated with the app; the list is copied. */
	public final void setEventNames(List<String> eventNames)
	{
		this.service.zzaa().zzo();
		// When the zzjs.a check fails, dirty is set and a copy is stored, so later changes to the
		// caller's list are not seen here. A null list is stored as null.
		if (!zzjs.a(this.eventNames, eventNames))
		{
			this.dirty = true;
			this.eventNames = (eventNames != null) ? new ArrayList<>(eventNames) : null;
		}
	}
}
