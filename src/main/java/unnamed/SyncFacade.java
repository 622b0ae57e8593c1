/*
 * Selects a Realm sync facade: at class load it reflectively creates
 * io.realm.internal.SyncObjectServerFacade if that class exists, and otherwise syncFacade stays
 * null. DEFAULT is a plain instance whose methods do nothing or return null or an eight-slot
 * array. getFacade falls back to DEFAULT, while getFacadeOrDefault returns syncFacade as-is for
 * sync configs, so it can yield null.
 */
package unnamed;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsRealmConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class SyncFacade {

    public static final SyncFacade DEFAULT = new SyncFacade();

    public static SyncFacade syncFacade = null;

    static {
        try {
            Class<?> clazz = Class.forName("io.realm.internal.SyncObjectServerFacade");
            Constructor<SyncFacade> ctor = (Constructor<SyncFacade>) clazz.getDeclaredConstructor();
            // The new instance must be a SyncFacade subclass, or the assignment throws
            // ClassCastException, which no catch here handles.
            syncFacade = ctor.newInstance();
        } catch (ClassNotFoundException e) {
            // Do nothing. The SyncObjectServerFacade will not be used.
        } catch (InstantiationException e) {
            throw new RealmException("Failed to init SyncObjectServerFacade", e);
        } catch (IllegalAccessException e) {
            throw new RealmException("Failed to init SyncObjectServerFacade", e);
        } catch (NoSuchMethodException e) {
            throw new RealmException("Failed to init SyncObjectServerFacade", e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor is wrapped, not its reflective wrapper.
            throw new RealmException("Failed to init SyncObjectServerFacade", e.getTargetException());
        }
    }

    public static SyncFacade getFacadeOrDefault(boolean isSyncConfig) {
        if (isSyncConfig) {
            return syncFacade;
        } else {
            return DEFAULT;
        }
    }

    public static SyncFacade getFacade() {
        return syncFacade != null ? syncFacade : DEFAULT;
    }

    public void init(Context context) {
        // No-op.
    }

    public void configure(OsRealmConfig config) {
        // No-op.
    }

    public Object[] buildFileArgs(FileRef file) {
        // Every slot of the returned array is null.
        return new Object[8];
    }

    public String getFileHash(FileRef file) {
        return null;
    }

    public void deleteFile(FileRef file) {
        // No-op.
    }

    public String getFileKey(FileRef fileRef) {
        return null;
    }
}
