package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * Last reading position of a book on one device.
 */
public class ReadingWrapper {
    public String device;
    public String position;

    public ReadingWrapper(String device, String position) {
        this.device = device;
        this.position = position;
    }
}
