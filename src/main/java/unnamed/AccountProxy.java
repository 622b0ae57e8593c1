/*
 * Binds the Account model to a four-column table (id, credit, lastLibraryVersion, profileImageUri)
 * in a Realm-style object store. Instance accessors read and write the current row through
 * proxyState, using the column indexes held in columnInfo, and check the owning context before
 * each managed access. The static helpers move an Account into a session: copyOrUpdate returns a
 * proxy and reuses the row with the same id when update is set, insertOrUpdate and insertUnique
 * write columns by native table pointer and return a row index, and createDetachedCopy builds a
 * plain Account from field values. A proxy takes its session, row and column info from the
 * thread's construction context, so copyOrUpdate fills that context before constructing one and
 * clears it afterwards.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import ir.zennetro.mybook.taghchecore.data.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AccountProxy extends Account
        implements RealmObjectProxy, ReaderStateListener {

    /**
     * Reads the credit column and narrows the stored long to int, so values outside the int range
     * wrap.
     */
    @Override
    public int getPageCount() {
        this.proxyState.context.checkIfValid();
        return (int) this.proxyState.row.getLong(columnInfo.creditIndex);
    }

    /**
     * id is the primary key: on a managed object any call throws after the validity check,
     * whatever the value, and on an unmanaged one the call is ignored.
     */
    @Override
    public void setPosition(int position) {
        if (this.proxyState.unmanaged) {
            return;
        } else {
            this.proxyState.context.checkIfValid();
            throw new RealmException("Primary key field \'id\' cannot be changed after object was created.");
        }
    }

    /**
     * Writes the profileImageUri column, storing a null title as a null cell. In the unmanaged
     * branch the write happens only when acceptDefaultValue is set, and it goes through the row's
     * table with the row index rather than through the row itself.
     */
    @Override
    public void setTitle(String title) {
        if (this.proxyState.unmanaged) {
            if (!this.proxyState.acceptDefaultValue)
                return;

            Row row = this.proxyState.row;

            if (title == null) {
                row.getTable().a(columnInfo.profileImageUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.profileImageUriIndex, row.getIndex(), title, true);
        } else {
            this.proxyState.context.checkIfValid();

            if (title == null) {
                this.proxyState.row.setNull(columnInfo.profileImageUriIndex);
                return;
            }
            this.proxyState.row.setString(columnInfo.profileImageUriIndex, title);
        }
    }

    /**
     * Holds the column index of each Account field, resolved by name from the session's schema
     * when it is constructed.
     */
    public static final class AccountColumnInfo extends ColumnInfo {
        public long idIndex;
        public long creditIndex;
        public long lastLibraryVersionIndex;
        public long profileImageUriIndex;

        public AccountColumnInfo(OsSchemaInfo schemaInfo) {
            // 4 is the number of Account columns resolved below.
            super(4, true);

            OsObjectSchemaInfo info = schemaInfo.a("Account");

            idIndex = getValidColumnIndex("id", info);
            creditIndex = getValidColumnIndex("credit", info);
            lastLibraryVersionIndex = getValidColumnIndex("lastLibraryVersion", info);
            profileImageUriIndex = getValidColumnIndex("profileImageUri", info);
        }

        /**
         * Copies all four indexes from src to dst; both arguments must be AccountColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copyFrom(ColumnInfo srcInfo, ColumnInfo dstInfo) {
            final AccountColumnInfo that = (AccountColumnInfo) srcInfo;
            final AccountColumnInfo copy = (AccountColumnInfo) dstInfo;

            copy.idIndex = that.idIndex;
            copy.creditIndex = that.creditIndex;
            copy.lastLibraryVersionIndex = that.lastLibraryVersionIndex;
            copy.profileImageUriIndex = that.profileImageUriIndex;
            return;
        }
    }

    /**
     * Built once in the static block below from the declared column names and field types.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by injectObjectContext from the construction context; every accessor uses it to locate
     * its column.
     */
    public AccountColumnInfo columnInfo;
    public ProxyState<Account> proxyState;

    @Override
    public ProxyState<?> getProxyState() {
        return this.proxyState;
    }

    /**
     * Writes the credit column; an unmanaged object writes only when acceptDefaultValue is set, a
     * managed one checks the context first.
     */
    @Override
    public void setFontSize(int credit) {
        if (this.proxyState.unmanaged) {
            if (!this.proxyState.acceptDefaultValue)
                return;

            Row row = this.proxyState.row;
            row.getTable().b(columnInfo.creditIndex, row.getIndex(), (long) credit, true);
        } else {
            this.proxyState.context.checkIfValid();
            this.proxyState.row.setLong(columnInfo.creditIndex, (long) credit);
        }
    }

    /**
     * Writes the lastLibraryVersion column under the same managed/unmanaged rules as setFontSize.
     */
    @Override
    public void setLastReadTime(long time) {
        if (this.proxyState.unmanaged) {
            if (!this.proxyState.acceptDefaultValue)
                return;

            Row row = this.proxyState.row;
            row.getTable().b(columnInfo.lastLibraryVersionIndex, row.getIndex(), time, true);
        } else {
            this.proxyState.context.checkIfValid();
            this.proxyState.row.setLong(columnInfo.lastLibraryVersionIndex, time);
        }
    }

    /**
     * Reads the id column, narrowed to int.
     */
    @Override
    public int getPosition() {
        this.proxyState.context.checkIfValid();
        return (int) this.proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public long getLastReadTime() {
        this.proxyState.context.checkIfValid();
        return this.proxyState.row.getLong(columnInfo.lastLibraryVersionIndex);
    }

    /**
     * Reads profileImageUri; the result may be null because the column holds null for a null
     * title.
     */
    @Override
    public String getTitle() {
        this.proxyState.context.checkIfValid();
        return this.proxyState.row.getString(columnInfo.profileImageUriIndex);
    }

    /**
     * Runs its body at most once: after proxyState is set, later calls return at once. It copies
     * the session, row, column info and flags from the thread's construction context, so that
     * context must be filled before the proxy is built.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        } else {
            RealmObjectContext.ConstructionContext defaultValue = (RealmObjectContext.ConstructionContext) RealmObjectContext.contexts.get();
            this.columnInfo = (AccountColumnInfo) defaultValue.columnInfo;
            this.proxyState = new ProxyState<>(this);
            this.proxyState.context = defaultValue.session;
            this.proxyState.row = defaultValue.row;
            this.proxyState.acceptDefaultValue = defaultValue.acceptDefaultValue;
            this.proxyState.excludeFields = defaultValue.excludeFields;
            return;
        }
    }

    /**
     * Relies on proxyState already being set by injectObjectContext; otherwise markConstructed
     * would throw NullPointerException.
     */
    public AccountProxy() {
        this.proxyState.markConstructed();
    }

    static {
        // Declares the four Account columns in order with their field types; the 4 passed to the
        // builder matches that count.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("Account", 4, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("credit", RealmFieldType.INTEGER, false, false, true);
        builder.a("lastLibraryVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("profileImageUri", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.a();
        ArrayList columnInfo = new ArrayList(4);
        columnInfo.add("id");
        columnInfo.add("credit");
        columnInfo.add("lastLibraryVersion");
        columnInfo.add("profileImageUri");
        Collections.unmodifiableList(columnInfo);
    }

    public static String getTableName() {
        return "Account";
    }

    public static AccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Account for object. A proxy already in a session at the same path is
     * returned unchanged, and cache maps each source to its copy so a repeated source yields the
     * same copy. With update set, a row with the same id is reused and its three other columns
     * overwritten; otherwise a new row is created. Example: source id 7 with update true and a
     * stored row 7 gives a proxy on that row; with update false a new row with id 7 is created.
     */
    public static Account copyOrUpdate(DbSession realm, Account object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.getProxyState().context != null) {
                RealmObjectContext realmContext = cachedRealmObject.getProxyState().context;
                // The thread check runs before the path check, so an object from another thread
                // throws even if its path matches.
                if (realmContext.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realmContext.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        RealmObjectContext.ConstructionContext defaultValue = (RealmObjectContext.ConstructionContext) RealmObjectContext.contexts.get();
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (Account) realmObjectProxy;
        }
        Object copy = null;
        boolean find = false;
        if (update) {
            Table table = realm.schemaCache.getTable(Account.class);
            realm.schemaCache.ensureColumnInfo();
            long idIndex = ((AccountColumnInfo) realm.schemaCache.columnInfoCache.getColumnInfo(Account.class)).idIndex;
            // Looks up a row by the source's id; the code treats -1 as no matching row.
            long rowIndex = table.a(idIndex, object.getPosition());
            if (rowIndex == -1L) {
                find = false;
            } else {
                try {
                    UncheckedRow row = table.f(rowIndex);
                    realm.schemaCache.ensureColumnInfo();
                    ColumnInfo columnInfo = realm.schemaCache.columnInfoCache.getColumnInfo(Account.class);
                    List<String> excludeFields = Collections.emptyList();
                    // Fills the construction context that injectObjectContext reads, so the new
                    // proxy binds to the found row without default values.
                    defaultValue.session = realm;
                    defaultValue.row = row;
                    defaultValue.columnInfo = columnInfo;
                    defaultValue.acceptDefaultValue = false;
                    defaultValue.excludeFields = excludeFields;
                    copy = new AccountProxy();
                    // Caches the copy before its fields are filled, so a later lookup of the same
                    // source finds this proxy.
                    cache.put(object, (RealmObjectProxy) copy);
                    defaultValue.clear();
                    find = true;
                } catch (Throwable thr) {
                    // Clears the context on failure as well, so a later construction does not pick
                    // up this row.
                    defaultValue.clear();
                    throw thr;
                }
            }
        } else {
            find = false;
        }
        if (find) {
            ((Account) copy).setFontSize(object.getPageCount());
            ((Account) copy).setLastReadTime(object.getLastReadTime());
            ((Account) copy).setTitle(object.getTitle());
        } else {
            // Checks the cache again before creating a row, so a source already copied during this
            // pass is not inserted twice.
            RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) cache.get(object);
            if (realmObjectProxy2 != null) {
                copy = (Account) realmObjectProxy2;
            } else {
                // Creates the row with the source's id as primary key, then copies the remaining
                // three fields into it.
                copy = realm.createObject(Account.class, object.getPosition(), false, Collections.emptyList());
                cache.put(object, (RealmObjectProxy) copy);
                ((Account) copy).setFontSize(object.getPageCount());
                ((Account) copy).setLastReadTime(object.getLastReadTime());
                ((Account) copy).setTitle(object.getTitle());
                return (Account) copy;
            }
        }
        return (Account) copy;
    }

    /**
     * Writes object into the session's Account table and returns the row index. An object already
     * managed at the same path returns its own row index without any write. Otherwise the row with
     * the same id is reused or created, and the other three columns are overwritten.
     */
    public static long insertOrUpdate(DbSession realm, Account object, Map<RealmModel, java.lang.Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.getProxyState().context != null && cachedRealmObject.getProxyState().context.configuration.path.equals(realm.configuration.path)) {
                return cachedRealmObject.getProxyState().row.getIndex();
            }
        }
        Table table = realm.schemaCache.getTable(Account.class);
        long nativePtr = table.getNativePtr();
        realm.schemaCache.ensureColumnInfo();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.schemaCache.columnInfoCache.getColumnInfo(Account.class);
        long idIndex = columnInfo.idIndex;
        long rowIndex;
        if (Integer.valueOf(object.getPosition()) != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, idIndex, object.getPosition());
        } else {
            rowIndex = -1L;
        }
        // No row holds this id, so a new one is created with it as primary key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idIndex, object.getPosition());
        }
        // Caches the row index for the source object before the column writes.
        cache.put(object, rowIndex);
        Table.nativeSetLong(nativePtr, columnInfo.creditIndex, rowIndex, (long) object.getPageCount(), false);
        Table.nativeSetLong(nativePtr, columnInfo.lastLibraryVersionIndex, rowIndex, object.getLastReadTime(), false);
        String title = object.getTitle();
        // A null title clears the column rather than leaving its previous value.
        if (title != null) {
            Table.nativeSetString(nativePtr, columnInfo.profileImageUriIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.profileImageUriIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Inserts object as a new row and returns its index; a managed object at the same path returns
     * its own row index instead.
     */
    public static long insertUnique(DbSession realm, Account object, Map<RealmModel, java.lang.Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.getProxyState().context != null && cachedRealmObject.getProxyState().context.configuration.path.equals(realm.configuration.path)) {
                return cachedRealmObject.getProxyState().row.getIndex();
            }
        }
        Table table = realm.schemaCache.getTable(Account.class);
        long nativePtr = table.getNativePtr();
        realm.schemaCache.ensureColumnInfo();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.schemaCache.columnInfoCache.getColumnInfo(Account.class);
        long idIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.getPosition();
        long nativeFindFirstInt = (primaryKeyValue != null) ? Table.nativeFindFirstInt(nativePtr, idIndex, ((Integer) object.getPosition())) : -1L;
        // A row that already has this id stops the insert with an exception before anything is
        // written.
        if (nativeFindFirstInt != -1L) {
            Table.a(primaryKeyValue);
            throw null;
        }
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, idIndex, object.getPosition());
        cache.put(object, createRowWithPrimaryKey);
        Table.nativeSetLong(nativePtr, columnInfo.creditIndex, createRowWithPrimaryKey, (long) object.getPageCount(), false);
        Table.nativeSetLong(nativePtr, columnInfo.lastLibraryVersionIndex, createRowWithPrimaryKey, object.getLastReadTime(), false);
        String title = object.getTitle();
        // A null title writes nothing, leaving the new row's column as created.
        if (title != null) {
            Table.nativeSetString(nativePtr, columnInfo.profileImageUriIndex, createRowWithPrimaryKey, title, false);
        }
        return createRowWithPrimaryKey;
    }

    /**
     * Builds a plain Account copy, returning null for null input or when currentDepth exceeds
     * maxDepth. Each cache entry records the shallowest depth a source was copied at. Example:
     * first copied at depth 2, a visit at depth 1 recopies the fields and lowers minDepth to 1,
     * while a visit at depth 3 returns the cached copy as is.
     */
    public static Account createDetachedCopy(Account unmanagedObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (currentDepth <= maxDepth && unmanagedObject != null) {
            RealmObjectProxy.CacheEntry<RealmModel> cachedObject = (RealmObjectProxy.CacheEntry<RealmModel>) cache.get(unmanagedObject);
            Account unmanagedAccountProxy = null;
            if (cachedObject == null) {
                unmanagedAccountProxy = new Account();
                cache.put(unmanagedObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, (RealmModel) unmanagedAccountProxy));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (Account) cachedObject.object;
                }
                unmanagedAccountProxy = (Account) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            unmanagedAccountProxy.setPosition(unmanagedObject.getPosition());
            unmanagedAccountProxy.setFontSize(unmanagedObject.getPageCount());
            unmanagedAccountProxy.setLastReadTime(unmanagedObject.getLastReadTime());
            unmanagedAccountProxy.setTitle(unmanagedObject.getTitle());
            return unmanagedAccountProxy;
        }
        return null;
    }

    /**
     * Returns "Invalid object" for an invalid proxy; otherwise lists the four fields in column
     * order, each in braces, with a null profileImageUri shown as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this))
            return "Invalid object";
        StringBuilder sb = new StringBuilder("Account = proxy[");
        sb.append("{id:");
        this.proxyState.context.checkIfValid();
        StringUtils.appendAll(sb, (int) this.proxyState.row.getLong(this.columnInfo.idIndex), "}", ",", "{credit:");
        this.proxyState.context.checkIfValid();
        StringUtils.appendAll(sb, (int) this.proxyState.row.getLong(this.columnInfo.creditIndex), "}", ",", "{lastLibraryVersion:");
        this.proxyState.context.checkIfValid();
        sb.append(this.proxyState.row.getLong(this.columnInfo.lastLibraryVersionIndex));
        sb.append("}");
        sb.append(",");
        sb.append("{profileImageUri:");
        this.proxyState.context.checkIfValid();
        String profileImageUri;
        if (this.proxyState.row.getString(columnInfo.profileImageUriIndex) != null) {
            this.proxyState.context.checkIfValid();
            profileImageUri = this.proxyState.row.getString(columnInfo.profileImageUriIndex);
        } else {
            profileImageUri = "null";
        }
        sb.append(profileImageUri);
        sb.append("}").append("]");
        return sb.toString();
    }

    /**
     * Combines session path, table name and row index, so two proxies on the same row of the same
     * session hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.context.configuration.path;
        String tableName = this.proxyState.row.getTable().d();
        long objIndex = this.proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for index 5
        // the high half is 0 and the term is 5.
        result = 31 * result + ((int)(objIndex ^ objIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same session path and table name
     * (two nulls count as equal), and the same row index.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (AccountProxy.class != obj.getClass()) return false;
        AccountProxy realm$account = (AccountProxy) obj;
        String otherRealmName = realm$account.proxyState.context.configuration.path;
        String realmName = this.proxyState.context.configuration.path;
        if (realmName != null) {
            if (!realmName.equals(otherRealmName)) return false;
        } else if (otherRealmName != null) {
            return false;
        }
        String otherTableName = realm$account.proxyState.row.getTable().d();
        String tableName = this.proxyState.row.getTable().d();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) return false;
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.row.getIndex() != realm$account.proxyState.row.getIndex()) return false;
        return true;
    }
}
