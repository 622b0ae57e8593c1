/*
 * Background description whose type selects none, colour or image, with value and imgUri as its
 * data.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import android.graphics.Color;

import java.io.Serializable;

public class BackgroundWrapper implements Serializable {
    public int type;
    public static final int BACKGROUND_NONE = 0;
    public static final int BACKGROUND_COLOR = 1;
    public static final int BACKGROUND_IMAGE = 2;

    public String value;
    public String imgUri;

    /**
     * Any parse exception, including for null or unknown text, falls back to #00000000, which
     * parses to 0.
     */
    public int parseColor(String color){
        int retVal;
        try {
            retVal = Color.parseColor(color);
        } catch (Exception e) {
            retVal = Color.parseColor("#00000000");
        }
        return retVal;
    }
}
