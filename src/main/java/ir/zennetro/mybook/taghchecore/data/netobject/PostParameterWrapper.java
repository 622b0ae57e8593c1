package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * One key/value pair posted to a payment page.
 */
public class PostParameterWrapper {
    public String key;
    public String value;
}
