/*
 * Maps the AccountBook model onto a Realm table with six columns: an integer primary key, links to
 * Account and BookWrapper, a nullable date, a nullable string and a required integer. Instance
 * accessors read and write the bound row through proxyState and the column indices in columnInfo,
 * and both must be injected from the thread's object context before use. The static methods handle
 * getting objects in and out: copyOrUpdate and copy build managed proxies from plain objects, and
 * insert and insertOrUpdate write rows directly through native table calls. createDetachedCopy
 * goes the other way and produces plain objects. The linked models are handled by recursing into
 * AccountRealmProxy and BookWrapperRealmProxy, with a shared identity cache so that an object
 * reached twice maps to one row or copy.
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
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Managed view of one AccountBook row; every getter and setter goes to the database row, and none
 * uses the inherited plain fields.
 */
public class AccountBookRealmProxy extends ir.zennetro.mybook.taghchecore.data.AccountBook
    implements RealmObjectProxy, AccountBookRealmProxyInterface {

    /**
     * Holds the table column index of each persisted property, resolved by name from the schema,
     * so accessors never look columns up by string.
     */
    public static final class AccountBookColumnInfo extends ColumnInfo {

        public long idIndex;
        public long accountIndex;
        public long bookIndex;
        public long syncDateIndex;
        public long lastHighlightVersionNumberIndex;
        public long stateIndex;

        /**
         * Resolves each index through addColumnDetails against the "AccountBook" object schema;
         * six columns are declared to match the six properties registered in the static schema.
         */
        public AccountBookColumnInfo(OsSchemaInfo schemaInfo) {
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountBook");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.accountIndex = addColumnDetails("account", objectSchemaInfo);
            this.bookIndex = addColumnDetails("book", objectSchemaInfo);
            this.syncDateIndex = addColumnDetails("syncDate", objectSchemaInfo);
            this.lastHighlightVersionNumberIndex = addColumnDetails("lastHighlightVersionNumber", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src; both arguments must be
         * AccountBookColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccountBookColumnInfo src = (AccountBookColumnInfo) rawSrc;
            final AccountBookColumnInfo dst = (AccountBookColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.accountIndex = src.accountIndex;
            dst.bookIndex = src.bookIndex;
            dst.syncDateIndex = src.syncDateIndex;
            dst.lastHighlightVersionNumberIndex = src.lastHighlightVersionNumberIndex;
            dst.stateIndex = src.stateIndex;
        }
    }

    /**
     * Schema description built once in the static block; its property names must match those used
     * by AccountBookColumnInfo and toString.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The builder is sized for six persisted properties; the trailing boolean arguments below
        // mark id as primary key, indexed and required, syncDate and lastHighlightVersionNumber as
        // nullable, and state as required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountBook", 6, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("account", RealmFieldType.OBJECT, "Account");
        builder.addPersistedLinkProperty("book", RealmFieldType.OBJECT, "BookWrapper");
        builder.addPersistedProperty("syncDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("lastHighlightVersionNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("state", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.build();
        List<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("id");
        fieldNames.add("account");
        fieldNames.add("book");
        fieldNames.add("syncDate");
        fieldNames.add("lastHighlightVersionNumber");
        fieldNames.add("state");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by injectObjectContext; null until then, so every accessor would fail before injection.
     */
    public AccountBookColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags shared by all accessors; injectObjectContext
     * creates it only once, since a non-null value makes that method return at once.
     */
    public ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook> proxyState;

    /**
     * proxyState must already have been filled by injectObjectContext when this body runs; marking
     * construction finished moves every setter from its under-construction branch to the checked,
     * direct-row branch.
     */
    public AccountBookRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and default-value settings from the thread-local context that
     * copyOrUpdate fills before calling the constructor; a second call is a no-op.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccountBookColumnInfo) context.columnInfo;

        proxyState = new ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Reads the primary key column as a long and narrows it to int.
     */
    @Override
    public int getId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * Setting the primary key is allowed only as a silent no-op during construction; afterwards
     * the call checks the realm, then always throws, because the key is fixed when the row is
     * created with it.
     */
    @Override
    public void setId(int value) {
        if (proxyState.underConstruction) {
            return;
        }
        // Primary Key
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link; otherwise the target row index is wrapped as a managed
     * Account from the same realm.
     */
    @Override
    public ir.zennetro.mybook.taghchecore.data.Account getAccount() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.accountIndex)) {
            return null;
        }
        return proxyState.realm.get(ir.zennetro.mybook.taghchecore.data.Account.class, proxyState.row.getLink(columnInfo.accountIndex), false, Collections.<String>emptyList());
    }

    /**
     * While constructing, writes happen only if default values are accepted and "account" isn't
     * excluded; copyOrUpdate's update path sets acceptDefaultValue false so field initializers
     * can't overwrite an existing row.
     */
    @Override
    public void setAccount(ir.zennetro.mybook.taghchecore.data.Account value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("account")) {
                return;
            }
            // A plain, unmanaged Account is first copied into this realm (without update) so that
            // the link can point at a real row index.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                Realm realm = (Realm) proxyState.realm;
                realm.checkNotNullObject(value);
                value = realm.copyOrUpdate(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }
            // Shadows the field with a local copy for the writes in this branch.
            final ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook> proxyState = this.proxyState;
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.accountIndex);
            } else {
                proxyState.checkValidObject(value);
                // Links by row index through the table, flagged as a default-value write;
                // checkValidObject above rejects targets that are not valid managed objects for
                // this proxy's realm.
                row.getTable().setLink(columnInfo.accountIndex, row.getIndex(), ((RealmObjectProxy) value).realmGetProxyState().row.getIndex(), true);
            }
        } else {
            // Outside construction, the realm is checked first; null clears the link, and any
            // other value must already be a managed proxy, because it is cast without being
            // copied.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.accountIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.accountIndex, ((RealmObjectProxy) value).realmGetProxyState().row.getIndex());
        }
    }

    /**
     * Same as getAccount but for the book link, returning a managed BookWrapper or null.
     */
    @Override
    public ir.zennetro.mybook.taghchecore.data.BookWrapper getBook() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.bookIndex)) {
            return null;
        }
        return proxyState.realm.get(ir.zennetro.mybook.taghchecore.data.BookWrapper.class, proxyState.row.getLink(columnInfo.bookIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setAccount for the "book" column, including the copy of unmanaged values during
     * construction and the exclusion check.
     */
    @Override
    public void setBook(ir.zennetro.mybook.taghchecore.data.BookWrapper value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("book")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                Realm realm = (Realm) proxyState.realm;
                realm.checkNotNullObject(value);
                value = realm.copyOrUpdate(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }
            final ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook> proxyState = this.proxyState;
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.bookIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.bookIndex, row.getIndex(), ((RealmObjectProxy) value).realmGetProxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.bookIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.bookIndex, ((RealmObjectProxy) value).realmGetProxyState().row.getIndex());
        }
    }

    /**
     * Backed by the syncDate column; a null cell returns null rather than a Date.
     */
    @Override
    public Date getLastOpened() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.syncDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.syncDateIndex);
    }

    /**
     * During construction a null becomes an explicit null cell and other dates are written through
     * the table as default values; there is no excluded-field check here, unlike the link setters.
     */
    @Override
    public void setLastOpened(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook> proxyState = this.proxyState;
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.syncDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.syncDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.syncDateIndex);
            } else {
                proxyState.row.setDate(columnInfo.syncDateIndex, value);
            }
        }
    }

    /**
     * Backed by the lastHighlightVersionNumber column; returns null when the cell is null.
     */
    @Override
    public String getLabel() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lastHighlightVersionNumberIndex);
    }

    /**
     * Same two-branch pattern as setLastOpened, writing a string or null to the
     * lastHighlightVersionNumber column.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook> proxyState = this.proxyState;
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastHighlightVersionNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastHighlightVersionNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.lastHighlightVersionNumberIndex);
            } else {
                proxyState.row.setString(columnInfo.lastHighlightVersionNumberIndex, value);
            }
        }
    }

    /**
     * Backed by the required integer column "state", narrowed from long to int.
     */
    @Override
    public int getPage() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.stateIndex);
    }

    /**
     * The column is required, so there is no null branch; an int is widened to long for storage.
     */
    @Override
    public void setPage(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ProxyState<ir.zennetro.mybook.taghchecore.data.AccountBook> proxyState = this.proxyState;
            final ManagedRow row = proxyState.row;
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.stateIndex, value);
        }
    }

    /**
     * Builds a plain AccountBook from a managed one, following links up to maxDepth levels. With
     * maxDepth 1, the root at depth 0 copies its scalars and its account and book at depth 1, and
     * the links of those at depth 2 come back as null.
     */
    public static AccountBook createDetachedCopy(AccountBook realmobject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        // Depth past the limit or a null source yields null, which is how too-deep links end up
        // unset.
        if (currentDepth > maxDepth || realmobject == null) {
            return null;
        }
        // The cache is keyed by the source object, so a row reached twice shares one copy and
        // cycles stop.
        final RealmObjectProxy.CacheEntry<RealmModel> cachedEntry = cache.get(realmobject);
        final AccountBook unmanagedObject;
        if (cachedEntry == null) {
            unmanagedObject = new AccountBook();
            cache.put(realmobject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already has at least as many links
            // filled, so it is reused as is.
            if (currentDepth >= cachedEntry.minDepth) {
                return (ir.zennetro.mybook.taghchecore.data.AccountBook) cachedEntry.object;
            }
            // The object was first reached deeper, for example at depth 2, and is now reached at
            // depth 1; its fields are refilled from this shallower depth so that links which were
            // cut off get copied.
            unmanagedObject = (AccountBook) cachedEntry.object;
            cachedEntry.minDepth = currentDepth;
        }

        unmanagedObject.setId(realmobject.getId());
        unmanagedObject.setAccount(AccountRealmProxy.createDetachedCopy(realmobject.getAccount(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setBook(BookWrapperRealmProxy.createDetachedCopy(realmobject.getBook(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setLastOpened(realmobject.getLastOpened());
        unmanagedObject.setLabel(realmobject.getLabel());
        unmanagedObject.setPage(realmobject.getPage());

        return unmanagedObject;
    }

    /**
     * Exposes the row binding that the static helpers use to detect managed objects and read their
     * row index.
     */
    @Override
    public ProxyState<?> realmGetProxyState() {
        return proxyState;
    }

    /**
     * Writes a plain object as a new row, without building proxies, and returns its row index.
     * Links are inserted recursively through the shared cache, and a duplicate primary key throws.
     */
    public static long insert(Realm realm, ir.zennetro.mybook.taghchecore.data.AccountBook object, Map<RealmModel, Long> cache) {
        // A managed object of the same realm file already has a row, so its index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGetProxyState().realm != null && ((RealmObjectProxy)object).realmGetProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGetProxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(AccountBook.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        AccountBookColumnInfo columnInfo = (AccountBookColumnInfo) schema.columnIndices.getColumnInfo(AccountBook.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // The boxed int is never null, so the primary key lookup always runs.
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // -1 means no row has this id yet; the row is created already holding the key, so the key
        // is never written separately.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            // An existing id is an error for a plain insert, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before following links, so a link cycle that leads back here finds the row
        // index and doesn't insert again.
        cache.put(object, rowIndex);

        Account accountObj = object.getAccount();
        if (accountObj != null) {
            // A linked Account seen earlier in this batch reuses its row; otherwise it is inserted
            // and its row index is returned.
            Long cacheAccount = cache.get(accountObj);
            if (cacheAccount == null) {
                cacheAccount = AccountRealmProxy.insert(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheAccount, false);
        }

        BookWrapper bookObj = object.getBook();
        if (bookObj != null) {
            Long cacheBook = cache.get(bookObj);
            if (cacheBook == null) {
                cacheBook = BookWrapperRealmProxy.insert(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheBook, false);
        }

        // Null values are skipped because the row is new; the date is stored as epoch milliseconds
        // through getTime.
        java.util.Date lastOpened = object.getLastOpened();
        if (lastOpened != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncDateIndex, rowIndex, lastOpened.getTime(), false);
        }

        String label = object.getLabel();
        if (label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastHighlightVersionNumberIndex, rowIndex, label, false);
        }

        // The required column is always written; getPage reads the same column, so for example a
        // value of 42 is stored as the long 42.
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.getPage(), false);
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, AccountBook object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGetProxyState().realm != null && ((RealmObjectProxy)object).realmGetProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy)object).realmGetProxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(AccountBook.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        AccountBookColumnInfo columnInfo = (AccountBookColumnInfo) schema.columnIndices.getColumnInfo(AccountBook.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        // Cached before recursion, for the same cycle reason as in insert.
        cache.put(object, rowIndex);

        Account accountObj = object.getAccount();
        if (accountObj != null) {
            Long cacheAccount = cache.get(accountObj);
            if (cacheAccount == null) {
                cacheAccount = AccountRealmProxy.insertOrUpdate(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheAccount, false);
        } else {
            // A row that existed before may hold an old link, so a null value clears the link
            // instead of skipping it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountIndex, rowIndex);
        }

        BookWrapper bookObj = object.getBook();
        if (bookObj != null) {
            Long cacheBook = cache.get(bookObj);
            if (cacheBook == null) {
                cacheBook = BookWrapperRealmProxy.insertOrUpdate(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheBook, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bookIndex, rowIndex);
        }

        java.util.Date lastOpened = object.getLastOpened();
        if (lastOpened != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncDateIndex, rowIndex, lastOpened.getTime(), false);
        } else {
            // Explicit nulls are needed here too, because the row may be old; insert can skip
            // them.
            Table.nativeSetNull(tableNativePtr, columnInfo.syncDateIndex, rowIndex, false);
        }

        String label = object.getLabel();
        if (label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastHighlightVersionNumberIndex, rowIndex, label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastHighlightVersionNumberIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.getPage(), false);
        return rowIndex;
    }

    /**
     * Creates a new managed row keyed by the object's id and copies every field through the proxy
     * setters; links use the cache, or are copied with the same update flag.
     */
    public static ir.zennetro.mybook.taghchecore.data.AccountBook copy(Realm realm, ir.zennetro.mybook.taghchecore.data.AccountBook newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already copied in this call tree returns its existing proxy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ir.zennetro.mybook.taghchecore.data.AccountBook) cachedRealmObject;
        }

        // The row is created with its primary key up front, which is why setId is never called on
        // the result.
        ir.zennetro.mybook.taghchecore.data.AccountBook realmObject = realm.createObjectInternal(ir.zennetro.mybook.taghchecore.data.AccountBook.class, Integer.valueOf(newObject.getId()), false, Collections.<String>emptyList());
        // Cached before the links are copied, so an Account or BookWrapper that leads back to this
        // object resolves to this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        Account account = newObject.getAccount();
        if (account != null) {
            // The cache holds proxies that are keyed by source objects, so a hit here is already
            // managed and can be linked directly.
            Account cacheAccount = (Account) cache.get(account);
            if (cacheAccount != null) {
                realmObject.setAccount(cacheAccount);
            } else {
                realmObject.setAccount(AccountRealmProxy.copyOrUpdate(realm, account, update, cache));
            }
        } else {
            realmObject.setAccount((Account) null);
        }

        BookWrapper book = newObject.getBook();
        if (book != null) {
            BookWrapper cacheBook = (BookWrapper) cache.get(book);
            if (cacheBook != null) {
                realmObject.setBook(cacheBook);
            } else {
                realmObject.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, book, update, cache));
            }
        } else {
            realmObject.setBook((BookWrapper) null);
        }

        realmObject.setLastOpened(newObject.getLastOpened());
        realmObject.setLabel(newObject.getLabel());
        realmObject.setPage(newObject.getPage());
        return realmObject;
    }

    /**
     * Class name used for this model in the schema; it matches the name given to the builder and
     * to AccountBookColumnInfo.
     */
    public static String getTableName() {
        return "AccountBook";
    }

    /**
     * Called with the realm's schema to resolve this model's column indices.
     */
    public static AccountBookColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountBookColumnInfo(schemaInfo);
    }

    /**
     * Entry point for turning an AccountBook into a managed one. With update true and an existing
     * row for the id, that row is wrapped and overwritten; otherwise copy creates a new row.
     */
    public static AccountBook copyOrUpdate(Realm realm, AccountBook object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final ProxyState<?> proxy = ((RealmObjectProxy) object).realmGetProxyState();
            if (proxy.realm != null) {
                final BaseRealm otherRealm = proxy.realm;
                // Managed objects can't cross threads, and the thread check runs before the
                // same-file shortcut.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The object already belongs to this realm file, so it is returned unchanged.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked only after the managed-object shortcuts; a hit means this object
        // was already handled in the current call tree.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountBook) cachedRealmObject;
        }

        boolean canUpdate = false;
        AccountBook realmObject = null;
        AccountBookRealmProxy realmObjectCopy = null;
        // Without update, no lookup is made and copy creates the row, which fails if the id
        // already exists.
        if (update) {
            Table table = realm.schema.getTable(AccountBook.class);
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            long pkColumnIndex = ((AccountBookColumnInfo) schema.columnIndices.getColumnInfo(AccountBook.class)).idIndex;
            // findFirstLong returns -1 when no row holds this id; in that case canUpdate stays
            // false and the object falls through to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkColumnInfo();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(AccountBook.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The constructor reads these values through injectObjectContext, so they must
                    // be set before new AccountBookRealmProxy() runs.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    // False makes every under-construction setter return early, so default values
                    // set during construction can't overwrite fields of the existing row.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = excludeFields;
                    realmObjectCopy = new AccountBookRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    // Clears the thread-local context even if construction throws, so a later
                    // construction can't pick up this row.
                    objectContext.clear();
                }
                realmObject = realmObjectCopy;
                canUpdate = true;
            }
        }

        // Overwrites every non-key field on the existing row; the nested copies pass update true
        // so linked objects are updated by key as well.
        if (canUpdate) {
            Account accountObj = object.getAccount();
            if (accountObj == null) {
                realmObjectCopy.setAccount((Account) null);
            } else {
                Account cacheAccount = (Account) cache.get(accountObj);
                if (cacheAccount != null) {
                    realmObjectCopy.setAccount(cacheAccount);
                } else {
                    realmObjectCopy.setAccount(AccountRealmProxy.copyOrUpdate(realm, accountObj, true, cache));
                }
            }
            BookWrapper bookObj = object.getBook();
            if (bookObj == null) {
                realmObjectCopy.setBook((BookWrapper) null);
            } else {
                BookWrapper cacheBook = (BookWrapper) cache.get(bookObj);
                if (cacheBook != null) {
                    realmObjectCopy.setBook(cacheBook);
                } else {
                    realmObjectCopy.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, true, cache));
                }
            }
            realmObjectCopy.setLastOpened(object.getLastOpened());
            realmObjectCopy.setLabel(object.getLabel());
            realmObjectCopy.setPage(object.getPage());
        } else {
            // No matching row, or no update requested: a new row is created, with the caller's
            // flag passed on to the linked objects.
            realmObject = copy(realm, object, update, cache);
        }
        return realmObject;
    }

    /**
     * Prints every column in a "{name:value}" form; the links print only the class name or "null",
     * not their contents.
     */
    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of reading its row.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountBook = proxy[");
        stringBuilder.append("{" + "id" + ":");
        proxyState.realm.checkIfValid();
        StringUtils.append(stringBuilder, (int) proxyState.row.getLong(columnInfo.idIndex), "}", ",", "{" + "account" + ":");
        proxyState.realm.checkIfValid();
        Account account = !proxyState.row.isNullLink(columnInfo.accountIndex) ? proxyState.realm.get(Account.class, proxyState.row.getLink(columnInfo.accountIndex), false, Collections.<String>emptyList()) : null;
        // Shows "Account" when the link is set and "null" otherwise; the linked row is fetched
        // only to test that.
        StringUtils.append(stringBuilder, account != null ? "Account" : "null", "}", ",", "{" + "book" + ":");
        proxyState.realm.checkIfValid();
        BookWrapper book = !proxyState.row.isNullLink(columnInfo.bookIndex) ? proxyState.realm.get(BookWrapper.class, proxyState.row.getLink(columnInfo.bookIndex), false, Collections.<String>emptyList()) : null;
        StringUtils.append(stringBuilder, book != null ? "BookWrapper" : "null", "}", ",", "{" + "syncDate" + ":");
        // The date is read through getLastOpened, which returns null for an empty cell, so "null"
        // is printed.
        stringBuilder.append(getLastOpened() != null ? (Object) getLastOpened() : "null").append("}").append(",").append("{" + "lastHighlightVersionNumber" + ":");
        proxyState.realm.checkIfValid();
        // Defaults to the text "null" so that an empty string cell is shown separately from a null
        // one.
        String label = "null";
        if (proxyState.row.getString(columnInfo.lastHighlightVersionNumberIndex) != null) {
            proxyState.realm.checkIfValid();
            label = proxyState.row.getString(columnInfo.lastHighlightVersionNumberIndex);
        }
        StringUtils.append(stringBuilder, label, "}", ",", "{" + "state" + ":");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.stateIndex)).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity rather than content: the realm file path, the table name and the row index,
     * combined with the usual 31 multiplier starting from 17.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for row 5 the high word is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table in the same realm
     * file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain AccountBook never equals a proxy, even with the same id.
        if (o == null || AccountBookRealmProxy.class != o.getClass()) return false;

        AccountBookRealmProxy aAccountBook = (AccountBookRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aAccountBook.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aAccountBook.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test, which matches what hashCode hashes.
        if (proxyState.row.getIndex() != aAccountBook.proxyState.row.getIndex()) return false;

        return true;
    }
}
