/*
 * Maps the NotificationWrapper model onto a Realm table of ten columns with the integer id as
 * primary key, and is the managed subclass whose getters and setters read and write one row. The
 * static block declares the column schema, and NotificationWrapperColumnInfo resolves each field
 * name to its column index in a given schema. copyOrUpdate, insert and insertOrUpdate move an
 * unmanaged object's fields into rows, while createDetachedCopy copies a managed object back into
 * a plain NotificationWrapper. A proxy takes its realm, row and column info from the thread-local
 * BaseRealm.objectContext in prepare, which copyOrUpdate fills before building a proxy and clears
 * afterwards.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NotificationWrapperRealmProxy extends ir.zennetro.mybook.taghchecore.data.NotificationWrapper
        implements RealmObjectProxy, NotificationWrapperRealmProxyInterface {

    /**
     * Built once when the class loads. It lists the ten fields in the same order that
     * NotificationWrapperColumnInfo and the copy methods use, so a new field has to be added in
     * all of these places.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    /**
     * Set by prepare from the thread context. Every getter and setter reads its column index from
     * here.
     */
    public NotificationWrapperColumnInfo columnInfo;
    /**
     * Null until prepare runs. It holds the realm, the row and the construction flags that the
     * setters check.
     */
    public ProxyState<ir.zennetro.mybook.taghchecore.data.NotificationWrapper> proxyState;

    static {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("NotificationWrapper", 10, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("creationDate", RealmFieldType.STRING, false, false, false);
        builder.a("bannerDataJson", RealmFieldType.STRING, false, false, false);
        builder.a("userId", RealmFieldType.INTEGER, false, false, true);
        builder.a("seen", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("imageUri", RealmFieldType.STRING, false, false, false);
        builder.a("imageType", RealmFieldType.INTEGER, false, false, true);
        SCHEMA_INFO = builder.a();
        List<String> fieldNames = new ArrayList<>(10);
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("title");
        fieldNames.add("description");
        fieldNames.add("creationDate");
        fieldNames.add("bannerDataJson");
        fieldNames.add("userId");
        fieldNames.add("seen");
        fieldNames.add("imageUri");
        fieldNames.add("imageType");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so it must already be set when the constructor body runs;
     * the only assignment shown is in prepare.
     */
    public NotificationWrapperRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, or for a null object. The cache keeps each
     * managed object's copy together with the lowest depth at which it was reached. For example,
     * an object first met at depth 2 is stored with minDepth 2. Met again at depth 1, it is
     * refilled and minDepth becomes 1. Met at depth 3, the cached copy is returned untouched,
     * since 3 >= 1.
     */
    public static ir.zennetro.mybook.taghchecore.data.NotificationWrapper createDetachedCopy(ir.zennetro.mybook.taghchecore.data.NotificationWrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            // Check for cached object
            RealmObjectProxy.CacheEntry<RealmModel> cacheEntry = cache.get(realmObject);
            ir.zennetro.mybook.taghchecore.data.NotificationWrapper unmanagedObject;
            if (cacheEntry == null) {
                unmanagedObject = new ir.zennetro.mybook.taghchecore.data.NotificationWrapper();
                // The new copy is cached before its fields are filled, so a later lookup of the
                // same object finds this instance.
                cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cacheEntry.minDepth) {
                    return (ir.zennetro.mybook.taghchecore.data.NotificationWrapper) cacheEntry.object;
                }
                unmanagedObject = (ir.zennetro.mybook.taghchecore.data.NotificationWrapper) cacheEntry.object;
                cacheEntry.minDepth = currentDepth;
            }
            // The id is copied too, because the target is an unmanaged object and not a proxy
            // whose setId throws.
            unmanagedObject.setId(realmObject.getId());
            unmanagedObject.setType(realmObject.getType());
            unmanagedObject.setTitle(realmObject.getTitle());
            unmanagedObject.setDescription(realmObject.getDescription());
            unmanagedObject.setCreationDate(realmObject.getCreationDate());
            unmanagedObject.setBannerDataJson(realmObject.getBannerDataJson());
            unmanagedObject.setUserId(realmObject.getUserId());
            unmanagedObject.setSeen(realmObject.isSeen());
            unmanagedObject.setImageUri(realmObject.getImageUri());
            unmanagedObject.setImageType(realmObject.getImageType());
            return unmanagedObject;
        }

        return null;
    }

    /**
     * A proxy already managed on this thread by a realm with the same configuration path is
     * returned as it is. A proxy from a realm on another thread throws IllegalArgumentException.
     * With update set, a row with the same id is reused; without one, a new row is created. Each
     * result is recorded in the cache against the source object.
     */
    public static ir.zennetro.mybook.taghchecore.data.NotificationWrapper copyOrUpdate(DbSession realm, ir.zennetro.mybook.taghchecore.data.NotificationWrapper object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null) {
                BaseRealm otherRealm = proxy.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        // Fetched before the cache check, but used only when an existing row is wrapped below.
        BaseRealm.ContextParams threadLocalRef = (BaseRealm.ContextParams) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // An object that was already copied during this operation returns the same managed result.
        if (cachedRealmObject != null) {
            return (ir.zennetro.mybook.taghchecore.data.NotificationWrapper) cachedRealmObject;
        }
        NotificationWrapperRealmProxy realmObject = null;
        ir.zennetro.mybook.taghchecore.data.NotificationWrapper result = null;
        if (update) {
            Table table = realm.schema.getTable(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
            RealmSchemaCache schemaCache = realm.schema;
            schemaCache.checkIndices();
            NotificationWrapperColumnInfo columnInfo = (NotificationWrapperColumnInfo) schemaCache.columnIndices.getColumnInfo(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.a(pkColumnIndex, object.getId());
            // A lookup result of -1 turns update off, so the object is created below instead of
            // overwriting a row.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow uncheckedRow = table.f(rowIndex);
                    RealmSchemaCache schemaCache1 = realm.schema;
                    schemaCache1.checkIndices();
                    ColumnInfo rowColumnInfo = schemaCache1.columnIndices.getColumnInfo(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must hold the realm, row and column info before the proxy is
                    // constructed, because prepare reads them from there. acceptDefaultValue is
                    // false, so setters called while the proxy is still under construction write
                    // nothing.
                    threadLocalRef.realm = realm;
                    threadLocalRef.row = uncheckedRow;
                    threadLocalRef.columnInfo = rowColumnInfo;
                    threadLocalRef.acceptDefaultValue = false;
                    threadLocalRef.excludeFields = excludeFields;
                    realmObject = new NotificationWrapperRealmProxy();
                    result = realmObject;
                    cache.put(object, realmObject);
                } finally {
                    // Cleared even if the constructor throws, so a later proxy on this thread
                    // cannot pick up this row.
                    threadLocalRef.clear();
                }
            }
        }

        // The id is skipped: it already matches the found row, and setId on a constructed proxy
        // throws RealmException.
        if (update) {
            realmObject.setType(object.getType());
            realmObject.setTitle(object.getTitle());
            realmObject.setDescription(object.getDescription());
            realmObject.setCreationDate(object.getCreationDate());
            realmObject.setBannerDataJson(object.getBannerDataJson());
            realmObject.setUserId(object.getUserId());
            realmObject.setSeen(object.isSeen());
            realmObject.setImageUri(object.getImageUri());
            realmObject.setImageType(object.getImageType());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (ir.zennetro.mybook.taghchecore.data.NotificationWrapper) cachedCopy;
            } else {
                // The row is created with the id as its primary key. The result is cached before
                // its other fields are set.
                result = realm.createObjectInternal(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class, Integer.valueOf(object.getId()), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) result);
                result.setType(object.getType());
                result.setTitle(object.getTitle());
                result.setDescription(object.getDescription());
                result.setCreationDate(object.getCreationDate());
                result.setBannerDataJson(object.getBannerDataJson());
                result.setUserId(object.getUserId());
                result.setSeen(object.isSeen());
                result.setImageUri(object.getImageUri());
                result.setImageType(object.getImageType());
            }
        }
        return result;
    }

    /**
     * Returns the existing row index for an object already managed by a realm with the same path.
     * Unlike copyOrUpdate, it does not compare thread ids. Otherwise it creates a new row with the
     * object's id, records the index in the cache and writes every non-id column. Null strings are
     * not written, so those columns keep whatever the new row starts with.
     */
    public static long insert(DbSession realm, ir.zennetro.mybook.taghchecore.data.NotificationWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().realm != null && ((RealmObjectProxy)object).getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy)object).getProxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchemaCache schemaCache = realm.schema;
        schemaCache.checkIndices();
        NotificationWrapperColumnInfo columnInfo = (NotificationWrapperColumnInfo)schemaCache.columnIndices.getColumnInfo(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
        long pkColumnIndex = columnInfo.idIndex;
        // getId returns an int, so after autoboxing primaryKeyValue is never null and the lookup
        // always runs.
        Integer primaryKeyValue = object.getId();
        long existingRow = -1L;
        if (primaryKeyValue != null) {
            existingRow = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // Insert never overwrites: when a row is found, this branch leaves the method before any
        // column is written.
        if (existingRow != -1L) {
            // A row with this primary key already exists
            Table.a(primaryKeyValue);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        cache.put(object, rowIndex);
        // Int fields are widened to long for storage; the getters cast them back to int, so every
        // int value survives the round trip.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, (long)object.getType(), false);
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$creationDate = object.getCreationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate, false);
        }
        String realmGet$bannerDataJson = object.getBannerDataJson();
        if (realmGet$bannerDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerDataJsonIndex, rowIndex, realmGet$bannerDataJson, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, (long)object.getUserId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.seenIndex, rowIndex, object.isSeen(), false);
        String realmGet$imageUri = object.getImageUri();
        if (realmGet$imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUriIndex, rowIndex, realmGet$imageUri, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.imageTypeIndex, rowIndex, (long)object.getImageType(), false);
        return rowIndex;
    }

    /**
     * Reuses the row that has the same id, or creates one, and records its index in the cache.
     * Unlike insert, it writes every non-id column, including nulls, so a reused row ends up
     * holding exactly this object's values.
     */
    public static long insertOrUpdate(DbSession realm, ir.zennetro.mybook.taghchecore.data.NotificationWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().realm != null && ((RealmObjectProxy)object).getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy)object).getProxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchemaCache schemaCache = realm.schema;
        schemaCache.checkIndices();
        NotificationWrapperColumnInfo columnInfo = (NotificationWrapperColumnInfo)schemaCache.columnIndices.getColumnInfo(ir.zennetro.mybook.taghchecore.data.NotificationWrapper.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.getId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, (long)object.getType(), false);
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // The explicit null clears any title left in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$description = object.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$creationDate = object.getCreationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        String realmGet$bannerDataJson = object.getBannerDataJson();
        if (realmGet$bannerDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bannerDataJsonIndex, rowIndex, realmGet$bannerDataJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bannerDataJsonIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, (long)object.getUserId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.seenIndex, rowIndex, object.isSeen(), false);
        String realmGet$imageUri = object.getImageUri();
        if (realmGet$imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUriIndex, rowIndex, realmGet$imageUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUriIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.imageTypeIndex, rowIndex, (long)object.getImageType(), false);
        return rowIndex;
    }

    /**
     * Resolves column indices against the given schema and does not cache the result.
     */
    public static NotificationWrapperColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NotificationWrapperColumnInfo(schemaInfo);
    }

    // Column indices of the NotificationWrapper table
    public static final class NotificationWrapperColumnInfo extends ColumnInfo {
        /**
         * The primary key column; copyOrUpdate, insert and insertOrUpdate look rows up by it.
         */
        public long idIndex;
        public long typeIndex;
        public long titleIndex;
        public long descriptionIndex;
        public long creationDateIndex;
        public long bannerDataJsonIndex;
        public long userIdIndex;
        public long seenIndex;
        public long imageUriIndex;
        public long imageTypeIndex;

        public NotificationWrapperColumnInfo(OsSchemaInfo schemaInfo) {
            super(10, true);
            // Each index is resolved by field name in the "NotificationWrapper" object schema, so
            // these names must match the ones declared in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NotificationWrapper");
            this.idIndex = this.addColumnDetails("id", objectSchemaInfo);
            this.typeIndex = this.addColumnDetails("type", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", objectSchemaInfo);
            this.descriptionIndex = this.addColumnDetails("description", objectSchemaInfo);
            this.creationDateIndex = this.addColumnDetails("creationDate", objectSchemaInfo);
            this.bannerDataJsonIndex = this.addColumnDetails("bannerDataJson", objectSchemaInfo);
            this.userIdIndex = this.addColumnDetails("userId", objectSchemaInfo);
            this.seenIndex = this.addColumnDetails("seen", objectSchemaInfo);
            this.imageUriIndex = this.addColumnDetails("imageUri", objectSchemaInfo);
            this.imageTypeIndex = this.addColumnDetails("imageType", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationWrapperColumnInfo src = (NotificationWrapperColumnInfo) rawSrc;
            final NotificationWrapperColumnInfo dst = (NotificationWrapperColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.bannerDataJsonIndex = src.bannerDataJsonIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.seenIndex = src.seenIndex;
            dst.imageUriIndex = src.imageUriIndex;
            dst.imageTypeIndex = src.imageTypeIndex;
        }
    }

    public static String getTableName() {
        // Must match the class name used in SCHEMA_INFO and in NotificationWrapperColumnInfo.
        return "NotificationWrapper";
    }

    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NotificationWrapper = proxy[");
        stringBuilder.append("{id:");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.idIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.typeIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.titleIndex) != null ? proxyState.row.getString(columnInfo.titleIndex) : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.descriptionIndex) != null ? proxyState.row.getString(columnInfo.descriptionIndex) : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.creationDateIndex) != null ? proxyState.row.getString(columnInfo.creationDateIndex) : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bannerDataJson:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.bannerDataJsonIndex) != null ? proxyState.row.getString(columnInfo.bannerDataJsonIndex) : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.userIdIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seen:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getBoolean(columnInfo.seenIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUri:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getString(columnInfo.imageUriIndex) != null ? proxyState.row.getString(columnInfo.imageUriIndex) : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageType:");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.imageTypeIndex));
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public void prepare() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.ContextParams context = (BaseRealm.ContextParams) BaseRealm.objectContext.get();
        this.columnInfo = (NotificationWrapperColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ir.zennetro.mybook.taghchecore.data.NotificationWrapper>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }


    @Override
    public int getId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int getType() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().b(columnInfo.typeIndex, proxyState.row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.typeIndex, value);
        }
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                proxyState.row.getTable().a(columnInfo.titleIndex, proxyState.row.getIndex(), true);
            } else {
                proxyState.row.getTable().a(columnInfo.titleIndex, proxyState.row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.titleIndex);
            } else {
                proxyState.row.setString(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                proxyState.row.getTable().a(columnInfo.descriptionIndex, proxyState.row.getIndex(), true);
            } else {
                proxyState.row.getTable().a(columnInfo.descriptionIndex, proxyState.row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.row.setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    @Override
    public String getCreationDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.creationDateIndex);
    }

    @Override
    public void setCreationDate(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                proxyState.row.getTable().a(columnInfo.creationDateIndex, proxyState.row.getIndex(), true);
            } else {
                proxyState.row.getTable().a(columnInfo.creationDateIndex, proxyState.row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.creationDateIndex);
            } else {
                proxyState.row.setString(columnInfo.creationDateIndex, value);
            }
        }
    }

    @Override
    public String getBannerDataJson() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bannerDataJsonIndex);
    }

    @Override
    public void setBannerDataJson(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                proxyState.row.getTable().a(columnInfo.bannerDataJsonIndex, proxyState.row.getIndex(), true);
            } else {
                proxyState.row.getTable().a(columnInfo.bannerDataJsonIndex, proxyState.row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.bannerDataJsonIndex);
            } else {
                proxyState.row.setString(columnInfo.bannerDataJsonIndex, value);
            }
        }
    }

    @Override
    public int getUserId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().b(columnInfo.userIdIndex, proxyState.row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public boolean isSeen() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.seenIndex);
    }

    @Override
    public void setSeen(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().a(columnInfo.seenIndex, proxyState.row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.seenIndex, value);
        }
    }

    @Override
    public String getImageUri() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageUriIndex);
    }

    @Override
    public void setImageUri(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                proxyState.row.getTable().a(columnInfo.imageUriIndex, proxyState.row.getIndex(), true);
            } else {
                proxyState.row.getTable().a(columnInfo.imageUriIndex, proxyState.row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.imageUriIndex);
            } else {
                proxyState.row.setString(columnInfo.imageUriIndex, value);
            }
        }
    }

    @Override
    public int getImageType() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.imageTypeIndex);
    }

    @Override
    public void setImageType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            proxyState.row.getTable().b(columnInfo.imageTypeIndex, proxyState.row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.imageTypeIndex, value);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (o == null || NotificationWrapperRealmProxy.class != o.getClass()) {
            return false;
        }
        NotificationWrapperRealmProxy that = (NotificationWrapperRealmProxy) o;
        String realmName = proxyState.realm.configuration.path;
        String otherRealmName = that.proxyState.realm.configuration.path;

        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().d();
        String otherTableName = that.proxyState.row.getTable().d();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (proxyState.row.getIndex() != that.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        ProxyState ps = proxyState;
        String realmName = ps.realm.configuration.path;
        String tableName = ps.row.getTable().d();
        long rowIndex = proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
