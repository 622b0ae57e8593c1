/*
 * Forwards a zaj sign-in response to a zaak client that is held only weakly. If the client has
 * been garbage collected, zab drops the response; otherwise it hands a new SignInPendingCallback
 * to client.a.a.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zaj;

import java.lang.ref.WeakReference;

public final class SignInResultHandler extends zac {

    public final WeakReference<zaak> a;

    public SignInResultHandler(zaak client) {
        this.a = new WeakReference<>(client);
    }

    @Override
    public final void zab(zaj response) {
        zaak client = (zaak)this.a.get();
        if(client != null) {
            client.a.a(new SignInPendingCallback(this, client, client, response));
        }
    }
}
