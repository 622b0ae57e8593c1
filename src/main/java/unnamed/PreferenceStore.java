package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in the app's preference file: gender, data/app version, view type, direct-message
 * drafts and flags. preferences and prefs are the same SharedPreferences, callers use both names.
 */
public class PreferenceStore {

    public static final String PREFS_GENDER = "PREFS_GENDER";
    public static final String PREFS_DATA_VERSION = "PREFS_DATA_VERSION";
    public static final String PREFS_LAST_VERSION_CODE = "PREFS_LAST_VERSION_CODE";
    public static final String PREFS_APP_UPDATED = "PREFS_APP_UPDATED";
    public static final String PREFS_VIEW_TYPE_ID = "PREFS_VIEW_TYPE_ID";
    public static final String PREFS_PROFILE_IMAGE_STATE = "PREFS_PROFILE_IMAGE_STATE";
    public static final String PREFS_REGISTER_HINT_STATE = "PREFS_REGISTER_HINT_STATE";

    public static PreferenceStore instance;

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = app.getSharedPreferences(AppUtils.PREFS_NAME, 0);
        this.prefs = this.preferences;
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public int getGender(int defaultValue) {
        return prefs.getInt(PREFS_GENDER, defaultValue);
    }

    public void setGender(int gender) {
        prefs.edit().putInt(PREFS_GENDER, gender).apply();
    }

    /** Version of the stored data layout; 0 before the first run. */
    public int getDataVersion() {
        return prefs.getInt(PREFS_DATA_VERSION, 0);
    }

    public void setDataVersion(int version) {
        prefs.edit().putInt(PREFS_DATA_VERSION, version).apply();
    }

    /** versionCode of the last run; 0 before the first run. */
    public int getLastVersionCode() {
        return prefs.getInt(PREFS_LAST_VERSION_CODE, 0);
    }

    public void setLastVersionCode(int versionCode) {
        prefs.edit().putInt(PREFS_LAST_VERSION_CODE, versionCode).apply();
    }

    public void setAppUpdated(boolean updated) {
        prefs.edit().putBoolean(PREFS_APP_UPDATED, updated).apply();
    }

    public void setViewType(int viewTypeId) {
        prefs.edit().putInt(PREFS_VIEW_TYPE_ID, viewTypeId).apply();
    }

    /** Unsent direct message of the account, kept under "<accountId>_PREFS_DIRECT_Msg". */
    public void setDirectMessage(int accountId, String message) {
        prefs.edit().putString(accountId + "_PREFS_DIRECT_Msg", message).apply();
    }

    /** 0 = no profile image chosen, 1 = a preselected image, 2 = a cropped image of the user. */
    public int getProfileImageState() {
        return prefs.getInt(PREFS_PROFILE_IMAGE_STATE, 0);
    }

    /** Result of the last profile image upload: 0 done, 2 failed (the cropped file is kept for a retry). */
    public void setUploadState(int state) {
        prefs.edit().putInt(PREFS_PROFILE_IMAGE_STATE, state).apply();
    }

    /** 2 once the register hint has been shown. */
    public void setRegisterHintState(int state) {
        prefs.edit().putInt(PREFS_REGISTER_HINT_STATE, state).apply();
    }

    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }
}
