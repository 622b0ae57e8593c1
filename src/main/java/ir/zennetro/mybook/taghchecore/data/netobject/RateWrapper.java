package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

/**
 * How many readers gave a book one rate value (1 to 5).
 */
public class RateWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public float value;
    public int count;
}
