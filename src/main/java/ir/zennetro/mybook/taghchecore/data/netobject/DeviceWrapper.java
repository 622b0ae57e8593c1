/*
 * Plain holder of device, network, app and install strings. It has no logic, and every field stays
 * null until a caller sets it.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

public class DeviceWrapper {

    public String serial;
    public String tokenId;
    public String cpuArchitecture;
    public String deviceId;
    public String deviceModel;
    public String fullString;
    public String apiLevel;
    public String mybookVersion;
    public String networkOperatorName;
    public String networkOperatorCode;
    public String appName;
    public String brand;
    public String playServicesVersion;

    public String inAppPurchase;

    public String invitor;

    public DeviceWrapper() {
    }
}
