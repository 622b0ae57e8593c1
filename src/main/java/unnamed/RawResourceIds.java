package unnamed;

import ir.zennetro.mybook.R;

/**
 * Raw resource ids: the trust store of the app's servers (res/raw/privazo_keystore.p12).
 */
public final class RawResourceIds {
    public static final int privazo_keystore = R.raw.privazo_keystore;
}
