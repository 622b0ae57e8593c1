/*
 * Holds the session and a new nickname, stored as given without checks.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class ChangeNicknameRequest extends GenericRequest {

    public String nickname;

    public ChangeNicknameRequest(Context ctx, String nick) {
        super(ctx);

        nickname = nick;
    }

}
