package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * Settings the server pushes with /KeepUpdate (KeepUpdateResponse.systemParams); the app keeps
 * them in PreferenceStore2 (applySystemParameters). A field left out of the JSON stays null (or
 * 0/false) and leaves the stored value as it is.
 */
public class SystemParameters {
    /** Period of the KeepUpdate job in minutes; 0 keeps the current one. */
    public long keepUpdateInterval;
    public String supportPhone;
    /** App id for crash report upload. */
    public String hockeyAppKey;
    public Boolean sendGaUserId;
    public String gaKey;
    public String gaRate;
    public String ecommerceGaKey;
    public String ecommerceGaRate;
}
