/*
 * Packs a point, a token and a signature with the session from preferences; the signature
 * parameter is stored in the field named sign.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.netobject.AreaWrapper;

public class CheckInRequest extends  GenericRequest {

    public String sign;
    public String token;
    public AreaWrapper.PointWrapper point;

    public CheckInRequest(Context ctx, AreaWrapper.PointWrapper point, String token, String signature){
        super(ctx);

        this.point = point;
        this.token = token;
        this.sign = signature;
    }

}
