/*
 * Key for a media session caller that wraps a platform RemoteUserInfo, either built from package
 * name, pid and uid or taken as given. Equality delegates to RemoteUserInfo.equals, and the hash
 * comes from MediaKeyState.hash over a one-element array holding that info.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserKey implements UserIdentity {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        this.userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey that = (RemoteUserKey) o;
        return this.userInfo.equals(that.userInfo);
    }

    @Override
    public int hashCode() {
        return MediaKeyState.hash(new Object[]{this.userInfo});
    }

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
