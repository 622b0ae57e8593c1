/*
 * Runs when the schema version is zero or negative and the configuration is writable. If the
 * stored Realm schema version reads -1, it sets the version inside a write transaction.
 */
package unnamed;

import io.realm.internal.OsObjectStore;

public class SchemaVersionTransactionCallback implements RealmSchemaHolder.Callback {

    public final DatabaseHandle realmHolder;
    public final RealmSchemaHolder schemaConfig;

    public SchemaVersionTransactionCallback(DatabaseHandle realmHolder, RealmSchemaHolder schemaConfig) {
        this.realmHolder = realmHolder;
        this.schemaConfig = schemaConfig;
    }

    @Override
    public void onSchemaVersion(int obj) {
        long currentVersion;

        if (obj > 0) {
            return;
        }

        if (schemaConfig.config.readOnly) {
            return;
        }

        currentVersion = OsObjectStore.nativeGetSchemaVersion(realmHolder.realm.getNativePtr());
        if (currentVersion != -1L) {
            return;
        }

        realmHolder.realm.beginTransaction();
        // The version is read again inside the transaction, because it may have changed between
        // the first check and beginTransaction.
        currentVersion = OsObjectStore.nativeGetSchemaVersion(realmHolder.realm.getNativePtr());
        if (currentVersion == -1L) {
            OsObjectStore.nativeSetSchemaVersion(realmHolder.realm.getNativePtr(), -1L);
        }
        realmHolder.realm.commitTransaction();
    }
}
