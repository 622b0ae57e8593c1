/*
 * Binds Subscription objects to rows of a Realm table with columns id, account, book and isActive.
 * Getters and setters reach the bound row through proxyState and the indexes in columnInfo, which
 * injectObjectContext takes from the shared object context that copyOrUpdate fills just before
 * constructing a proxy and clears afterward. While proxyState.underConstruction is set, setters
 * copy unmanaged linked objects in and honour acceptDefaultValue and excludeFields. Static
 * copyOrUpdate, insert and insertOrUpdate write an object graph into the realm, recursing into the
 * Account and BookWrapper proxies with a shared cache; createDetachedCopy reads a graph back out
 * up to a depth limit.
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
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Realm proxy for {@link Subscription} that reads and writes its fields through the underlying table row.
 */
public class SubscriptionRealmProxy extends Subscription
        implements RealmObjectProxy, SubscriptionRealmInterface {

    /**
     * Schema this class expects for the Subscription table, built once in the static initializer
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indexes for the four properties; it stays null until injectObjectContext runs, and
     * every accessor reads through it.
     */
    public SubscriptionColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this instance; only injectObjectContext
     * assigns it, so accessors require that call to have happened first.
     */
    public ProxyState<Subscription> proxyState;

    static {
        // Declares four properties in the same order the column info resolves them: id as an
        // integer, account linking to Account, book linking to BookWrapper, and isActive as a
        // boolean.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("Subscription", 4, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("account", RealmFieldType.OBJECT, "Account");
        builder.a("book", RealmFieldType.OBJECT, "BookWrapper");
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.a();
        List<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("id");
        fieldNames.add("account");
        fieldNames.add("book");
        fieldNames.add("isActive");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be populated by injectObjectContext when this runs; this call ends
     * the construction phase that the setters test through proxyState.underConstruction.
     */
    public SubscriptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("unused")
    @Override
    public void injectObjectContext() {
        // Runs at most once per instance: a second call keeps the first context instead of
        // rebinding to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the values placed in the shared object context just before construction, as
        // copyOrUpdate does, so the proxy binds to that row, those columns and those default-value
        // rules.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (SubscriptionColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Subscription>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> getRealmProxyState() {
        return proxyState;
    }

    @Override
    public int getId() {
        proxyState.realm.checkIfValid();
        // The column holds a long that is narrowed to int, so only values in int range come back
        // unchanged.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.realm.checkIfValid();
        // Once constructed, every call throws after the realm check, even when the new value
        // equals the current id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Account getAccount() {
        proxyState.realm.checkIfValid();
        // An empty link yields null rather than a proxy.
        if (proxyState.row.isNullLink(columnInfo.accountIndex)) {
            return null;
        }
        // Builds a managed Account for the linked row index, with no excluded fields.
        return proxyState.realm.get(Account.class, proxyState.row.getLink(columnInfo.accountIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setAccount(Account value) {
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, as copyOrUpdate sets when rebinding an existing row,
            // construction-time writes are discarded so the stored link survives.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // A field listed in excludeFields keeps its stored link.
            if (proxyState.excludeFields.contains("account")) {
                return;
            }
            // An unmanaged Account is first copied into this realm with update false and a fresh
            // cache, so there is a row to link to.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                DbSession realm = (DbSession) proxyState.realm;
                realm.checkNotNullObject(value);
                value = realm.copyOrUpdate(value, false, new HashMap());
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.accountIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Passes the link column, this row's index and the linked object's row index to the
            // table; this path skips the realm validity check that the normal path performs.
            row.getTable().a(columnInfo.accountIndex, row.getIndex(), ((RealmObjectProxy) value).getRealmProxyState().row.getIndex(), true);
            return;
        }

        // Outside construction the realm is checked first, then a null value clears the link.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.accountIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // No copy is made on this path, so value must already be a managed proxy; its row index
        // becomes the link target.
        proxyState.row.setLink(columnInfo.accountIndex, ((RealmObjectProxy) value).getRealmProxyState().row.getIndex());
    }

    @Override
    public BookWrapper getBook() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.bookIndex)) {
            return null;
        }
        // Builds a managed BookWrapper for the linked row index, with no excluded fields.
        return proxyState.realm.get(BookWrapper.class, proxyState.row.getLink(columnInfo.bookIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as setAccount, applied to the book column: construction-time skips for
     * acceptDefaultValue and excludeFields, copy-in of unmanaged values, and no copy on the normal
     * path.
     */
    @Override
    public void setBook(BookWrapper value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("book")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                DbSession realm = (DbSession) proxyState.realm;
                realm.checkNotNullObject(value);
                value = realm.copyOrUpdate(value, false, new HashMap());
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.bookIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().a(columnInfo.bookIndex, row.getIndex(), ((RealmObjectProxy) value).getRealmProxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.bookIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.bookIndex, ((RealmObjectProxy) value).getRealmProxyState().row.getIndex());
    }

    @Override
    public boolean isActive() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isActiveIndex);
    }

    @Override
    public void setIsActive(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Unlike the link setters, this construction path checks acceptDefaultValue but not
            // excludeFields, so an excluded isActive is still written.
            Row row = proxyState.row;
            row.getTable().a(columnInfo.isActiveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isActiveIndex, value);
    }

    /**
     * Returns a managed Subscription for object: the object itself if already in this realm, a
     * cached copy, an existing row updated in place when update is true and a row with the same id
     * exists, or a new row. cache maps source objects to their managed copies and is shared with
     * the nested Account and BookWrapper copies, so an object reachable twice is copied once.
     */
    public static Subscription copyOrUpdate(DbSession realm, Subscription object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An instance with no realm falls through and is copied like any unmanaged object.
            if (proxy.getRealmProxyState().realm != null) {
                final BaseRealm otherRealm = proxy.getRealmProxyState().realm;
                // A managed object from another thread's realm is rejected before the path is
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm file means it is already managed here and nothing is copied; a
                // managed object from a different file falls through and is copied.
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied earlier in this graph returns its copy, so shared and cyclic
        // references end up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Subscription) cachedRealmObject;
        }
        Subscription realmObject = null;
        SubscriptionRealmProxy realmProxy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schemaCache.getTable(Subscription.class);
            SchemaCache schemaCache = realm.schemaCache;
            schemaCache.checkIndices();
            long pkColumnIndex = ((SubscriptionColumnInfo) schemaCache.columnIndices.getColumnInfo(Subscription.class)).idIndex;
            long rowIndex = table.a(pkColumnIndex, object.getId());
            // A rowIndex of -1 turns the update into a plain create below. Example: with update
            // true, id 7 present reuses that row; id 7 absent sets canUpdate false and a new row
            // with id 7 is created.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.f(rowIndex);
                    schemaCache = realm.schemaCache;
                    schemaCache.checkIndices();
                    ColumnInfo columnInfo = schemaCache.columnIndices.getColumnInfo(Subscription.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled right before the constructor so injectObjectContext
                    // binds the new proxy to this row; acceptDefaultValue false makes any
                    // construction-time setter calls leave stored values alone.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmProxy = new SubscriptionRealmProxy();
                    realmObject = realmProxy;
                    // Cached before its links are copied, so a link path leading back to object
                    // resolves to this proxy.
                    cache.put(object, realmProxy);
                } finally {
                    // Cleared in finally so this row's context cannot reach a later construction,
                    // even when the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Links are copied by the nested proxies with update true, and a null source link clears
        // the stored link.
        if (canUpdate) {
            // Update the existing row from the given object.
            Account accountObj = object.getAccount();
            if (accountObj == null) {
                realmProxy.setAccount(null);
            } else {
                Account cachedaccount = (Account) cache.get(accountObj);
                if (cachedaccount != null) {
                    realmProxy.setAccount(cachedaccount);
                } else {
                    realmProxy.setAccount(AccountRealmProxy.copyOrUpdate(realm, accountObj, true, cache));
                }
            }
            BookWrapper bookObj = object.getBook();
            if (bookObj == null) {
                realmProxy.setBook(null);
            } else {
                BookWrapper cachedbook = (BookWrapper) cache.get(bookObj);
                if (cachedbook != null) {
                    realmProxy.setBook(cachedbook);
                } else {
                    realmProxy.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, true, cache));
                }
            }
            // The proxy's construction has finished here, so this takes the normal setter path and
            // writes the boolean directly.
            realmProxy.setIsActive(object.isActive());
        } else {
            // Create a new row holding a copy of the given object.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Subscription) cachedCopy;
            } else {
                // Creates the row with the source id as its primary key; linked objects below
                // receive the caller's update flag rather than true.
                realmObject = realm.createObjectInternal(Subscription.class, Integer.valueOf(object.getId()), false, Collections.<String>emptyList());
                // Cached before the links are copied, for the same cycle reason as in the update
                // branch.
                cache.put(object, (RealmObjectProxy) realmObject);
                Account accountObj = object.getAccount();
                if (accountObj == null) {
                    realmObject.setAccount(null);
                } else {
                    Account cachedaccount = (Account) cache.get(accountObj);
                    if (cachedaccount != null) {
                        realmObject.setAccount(cachedaccount);
                    } else {
                        realmObject.setAccount(AccountRealmProxy.copyOrUpdate(realm, accountObj, update, cache));
                    }
                }
                BookWrapper bookObj = object.getBook();
                if (bookObj == null) {
                    realmObject.setBook(null);
                } else {
                    BookWrapper cachedbook = (BookWrapper) cache.get(bookObj);
                    if (cachedbook != null) {
                        realmObject.setBook(cachedbook);
                    } else {
                        realmObject.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, update, cache));
                    }
                }
                realmObject.setIsActive(object.isActive());
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Subscription from a managed one, following links until currentDepth
     * exceeds maxDepth. Example with maxDepth 1: the subscription at depth 0 and its account and
     * book at depth 1 are copied, while their own links at depth 2 come back null.
     */
    public static Subscription createDetachedCopy(Subscription realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy with the smallest depth it has been filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Subscription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Subscription();
            // Cached before recursing, so a cycle back to this object meets the entry at a greater
            // depth and returns the cached copy instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so its links were already copied
                // as deep as this visit could reach.
                return (Subscription)cachedObject.object;
            }
            // Seen only deeper before, so the same instance is refilled from here to copy links
            // cut off earlier. Example with maxDepth 2: first met at depth 2, its account came
            // back null; met again at depth 1, the account is copied at depth 2.
            unmanagedObject = (Subscription) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        Account accountObj = realmObject.getAccount();
        int nextDepth = currentDepth + 1;
        unmanagedObject.setAccount(AccountRealmProxy.createDetachedCopy(accountObj, nextDepth, maxDepth, cache));
        unmanagedObject.setBook(BookWrapperRealmProxy.createDetachedCopy(realmObject.getBook(), nextDepth, maxDepth, cache));
        unmanagedObject.setIsActive(realmObject.isActive());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object reports a fixed string instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Subscription = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account:");
        // Linked objects print only their type name or null, not their contents.
        stringBuilder.append(getAccount() != null ? "Account" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{book:");
        stringBuilder.append(getBook() != null ? "BookWrapper" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity is the row's location: realm path, the table's string from d() and the row
        // index, the same three values equals compares, so two proxies for one row hash alike.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().d();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        // A null path or table string contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing the high and low halves; row 5 contributes
        // 5, row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so an unmanaged Subscription never equals a proxy even
        // with equal field values.
        if (o == null || SubscriptionRealmProxy.class != o.getClass()) return false;

        SubscriptionRealmProxy aSubscription = (SubscriptionRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aSubscription.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().d();
        String otherTableName = aSubscription.proxyState.row.getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared; equality means same file, same table and same row.
        if (proxyState.row.getIndex() != aSubscription.proxyState.row.getIndex()) return false;

        return true;
    }

    public static SubscriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SubscriptionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Subscription";
    }

    /**
     * Writes object as a new row without building proxies and returns its row index; cache maps
     * each written object to its row so shared links are written once.
     */
    public static long insert(DbSession realm, Subscription object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file is not copied; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getRealmProxyState().realm != null && ((RealmObjectProxy)object).getRealmProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy)object).getRealmProxyState().row.getIndex();
        }
        Table table = realm.schemaCache.getTable(Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SchemaCache schemaCache = realm.schemaCache;
        schemaCache.checkIndices();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) schemaCache.columnIndices.getColumnInfo(Subscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.getId();
        long rowIndex = -1L;
        // primaryKeyValue is the boxed int id, so this check always passes and the lookup always
        // runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex != -1L) {
            Table.a(primaryKeyValue);
        }
        // The row is created with the id as primary key; the links and isActive are then written
        // column by column.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        // Recorded before following links, so a link back to this object reuses rowIndex.
        cache.put(object, rowIndex);
        Account accountObj = object.getAccount();
        // A null account is skipped, leaving the new row's link empty.
        if (accountObj != null) {
            // An Account already written in this batch is linked by its cached row index;
            // otherwise it is inserted first.
            Long cacheaccount = cache.get(accountObj);
            if (cacheaccount == null) {
                cacheaccount = AccountRealmProxy.insert(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheaccount, false);
        }
        BookWrapper bookObj = object.getBook();
        if (bookObj != null) {
            // Same caching as for the account: a BookWrapper already written is linked by its
            // stored row index, otherwise inserted first.
            Long cachebook = cache.get(bookObj);
            if (cachebook == null) {
                cachebook = BookWrapperRealmProxy.insert(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cachebook, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, object.isActive(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of a new one being
     * created.
     */
    public static long insertOrUpdate(DbSession realm, Subscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getRealmProxyState().realm != null && ((RealmObjectProxy)object).getRealmProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy)object).getRealmProxyState().row.getIndex();
        }
        Table table = realm.schemaCache.getTable(Subscription.class);
        long tableNativePtr = table.getNativePtr();
        SchemaCache schemaCache = realm.schemaCache;
        schemaCache.checkIndices();
        SubscriptionColumnInfo columnInfo = (SubscriptionColumnInfo) schemaCache.columnIndices.getColumnInfo(Subscription.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // Only a miss creates a row; a hit keeps its index, and its columns are overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Account accountObj = object.getAccount();
        if (accountObj != null) {
            Long cacheaccount = cache.get(accountObj);
            if (cacheaccount == null) {
                cacheaccount = AccountRealmProxy.insertOrUpdate(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheaccount, false);
        } else {
            // A null source link is cleared explicitly because a reused row may still hold an
            // older link.
            Table.nativeNullifyLink(tableNativePtr,columnInfo.accountIndex, rowIndex);
        }
        BookWrapper bookObj = object.getBook();
        if (bookObj != null) {
            Long cachebook = cache.get(bookObj);
            if (cachebook == null) {
                cachebook = BookWrapperRealmProxy.insertOrUpdate(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cachebook, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr,columnInfo.bookIndex, rowIndex);
        }
        // isActive is always overwritten, whether the row is new or reused.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveIndex, rowIndex, object.isActive(), false);
        return rowIndex;
    }

    /**
     * Resolves the four column indexes of the Subscription table by property name from the realm's
     * schema.
     */
    public static final class SubscriptionColumnInfo extends ColumnInfo {

        public long idIndex;
        public long accountIndex;
        public long bookIndex;
        public long isActiveIndex;

        public SubscriptionColumnInfo(OsSchemaInfo schemaInfo) {
            super(4,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a(("Subscription"));
            // Each index is looked up by the same property name the static schema declares, so a
            // renamed property must change in both places.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.accountIndex = addColumnDetails("account", objectSchemaInfo);
            this.bookIndex = addColumnDetails("book", objectSchemaInfo);
            this.isActiveIndex = addColumnDetails("isActive", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final SubscriptionColumnInfo src1 = (SubscriptionColumnInfo) src;
            final SubscriptionColumnInfo dst1 = (SubscriptionColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.accountIndex = src1.accountIndex;
            dst1.bookIndex = src1.bookIndex;
            dst1.isActiveIndex = src1.isActiveIndex;
        }
    }
}
