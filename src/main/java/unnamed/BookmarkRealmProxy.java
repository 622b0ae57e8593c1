/*
 * Binds the Bookmark model to a Realm table row: each getter and setter reads or writes one column
 * of the row held in proxyState, using the column indices held in columnInfo. A proxy is wired up
 * by injectRealm, which copies the realm, row, column info and flags from
 * RealmObjectContext.objectContext. That context must therefore be filled before a proxy is
 * constructed and cleared afterwards, as copyOrUpdate does. The static helpers move plain Bookmark
 * objects into the database (copyOrUpdate, copy, insert, insertOrUpdate) or back out as unmanaged
 * objects (createDetachedCopy), pass the linked BookFile on to BookFileRealmProxy, and share a
 * cache so each source object is handled once per operation. getPageCount, getRating, getTitle and
 * getDate map to the pageNo, percentage, note and creationDate columns.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkRealmProxy extends Bookmark
        implements RealmObjectProxy, BookDetails {

    /**
     * Schema of the Bookmark table, built once in the static block below from the six field
     * definitions.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column indices for this proxy, taken from the shared context in injectRealm; each getter and
     * setter looks its column up here.
     */
    public BookmarkColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the underConstruction, acceptDefaultValue and excludeFields
     * settings; it stays null until injectRealm runs.
     */
    public ProxyState<Bookmark> proxyState;

    /**
     * Maps each of the six Bookmark columns to its index, looked up by column name in the
     * "Bookmark" entry of the schema passed in.
     */
    @SuppressWarnings("all")
    public static final class BookmarkColumnInfo extends ColumnInfo {

        public long idIndex;
        public long pageNoIndex;
        public long percentageIndex;
        public long noteIndex;
        public long creationDateIndex;
        public long fileIndex;

        public BookmarkColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the number of columns registered below.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Bookmark");
            idIndex = addColumnDetails("id", objectSchemaInfo);
            pageNoIndex = addColumnDetails("pageNo", objectSchemaInfo);
            percentageIndex = addColumnDetails("percentage", objectSchemaInfo);
            noteIndex = addColumnDetails("note", objectSchemaInfo);
            creationDateIndex = addColumnDetails("creationDate", objectSchemaInfo);
            fileIndex = addColumnDetails("file", objectSchemaInfo);
        }

        /**
         * Copies all six indices from one instance to the other; both arguments must be
         * BookmarkColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo otherInfo, ColumnInfo newInfo) {
            final BookmarkColumnInfo src = (BookmarkColumnInfo) otherInfo;
            final BookmarkColumnInfo dst = (BookmarkColumnInfo) newInfo;
            dst.idIndex = src.idIndex;
            dst.pageNoIndex = src.pageNoIndex;
            dst.percentageIndex = src.percentageIndex;
            dst.noteIndex = src.noteIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.fileIndex = src.fileIndex;
        }
    }

    /**
     * proxyState has to be non-null when this line runs, so injectRealm must already have been
     * called by this point; once construction is marked finished, later setter calls write
     * straight to the row.
     */
    public BookmarkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy only once: a second call returns at once, so the first realm and row stay in
     * place.
     */
    @Override
    public void injectRealm() {
        if (proxyState != null) {
            return;
        }
        // The caller has to fill this context before creating the proxy; copyOrUpdate sets realm,
        // row, columnInfo and the flags just before calling the constructor.
        final RealmObjectContext.ObjectContext context =
                (RealmObjectContext.ObjectContext) RealmObjectContext.objectContext.get();
        columnInfo = (BookmarkColumnInfo) context.columnInfo;

        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmState() {
        return proxyState;
    }

    /**
     * The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967301
     * reads back as 5.
     */
    @Override
    public int getId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * id is the primary key: during construction the call is ignored because the row already
     * carries its key, and afterwards every call throws RealmException once checkIfValid has run.
     */
    @Override
    public void setId(int value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int getPageCount() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.pageNoIndex);
    }

    /**
     * Pattern shared by the plain setters: during construction they write only when
     * acceptDefaultValue is set, going through the row's table with the row index; once
     * constructed, they write straight to the row after checkIfValid.
     */
    @Override
    public void setPageCount(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow uncheckedRow = proxyState.row;
            uncheckedRow.getTable().b(columnInfo.pageNoIndex, uncheckedRow.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.pageNoIndex, value);
        }
    }

    /**
     * Rating is kept as a double in the percentage column.
     */
    @Override
    public double getRating() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDouble(columnInfo.percentageIndex);
    }

    @Override
    public void setRating(double value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow uncheckedRow = proxyState.row;
            uncheckedRow.getTable().a(columnInfo.percentageIndex, uncheckedRow.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setDouble(columnInfo.percentageIndex, value);
        }
    }

    /**
     * Title is kept in the note column.
     */
    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.noteIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow uncheckedRow = proxyState.row;
            // A null title is written as a column null, not as an empty string.
            if (value == null) {
                uncheckedRow.getTable().a(columnInfo.noteIndex, uncheckedRow.getIndex(), true);
            } else {
                uncheckedRow.getTable().a(columnInfo.noteIndex, uncheckedRow.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.noteIndex);
            } else {
                proxyState.row.setString(columnInfo.noteIndex, value);
            }
        }
    }

    /**
     * An unset creationDate returns null; only a set cell is read with getDate.
     */
    @Override
    public Date getDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.creationDateIndex)) {
            return null;
        } else {
            return proxyState.row.getDate(columnInfo.creationDateIndex);
        }
    }

    @Override
    public void setDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow uncheckedRow = proxyState.row;
            if (value == null) {
                uncheckedRow.getTable().a(columnInfo.creationDateIndex, uncheckedRow.getIndex(), true);
            } else {
                uncheckedRow.getTable().a(columnInfo.creationDateIndex, uncheckedRow.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.creationDateIndex);
            } else {
                proxyState.row.setDate(columnInfo.creationDateIndex, value);
            }
        }
    }

    /**
     * Follows the file link: an empty link gives null, and otherwise the linked row index is
     * turned into a BookFile through realm.getObject.
     */
    @Override
    public BookFile getFile() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.fileIndex)) {
            return null;
        }
        return proxyState.realm.getObject(BookFile.class,
                proxyState.row.getLink(columnInfo.fileIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setFile(BookFile value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Unlike the plain setters, this one is also skipped during construction when "file"
            // is listed in excludeFields.
            if (proxyState.excludeFields.contains("file")) {
                return;
            }
            // A plain, unmanaged BookFile has no row to link to, so it is validated and copied
            // into this realm with a fresh copy cache, and the managed copy is linked instead.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                DbSession realm = (DbSession) proxyState.realm;
                realm.validateObject(value);
                value = (BookFile) realm.copyToRealm(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }
            final ManagedRow uncheckedRow = proxyState.row;
            if (value == null) {
                uncheckedRow.nullifyLink(columnInfo.fileIndex);
            } else {
                // The link stores the target's row index, so value must be a managed proxy at this
                // point.
                proxyState.checkValidObject(value);
                uncheckedRow.getTable().a(columnInfo.fileIndex, uncheckedRow.getIndex(), ((RealmObjectProxy) value).realmState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.fileIndex);
            } else {
                // Outside construction no copy is made: value is cast to RealmObjectProxy
                // directly, so it must already be managed.
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.fileIndex, ((RealmObjectProxy) value).realmState().row.getIndex());
            }
        }
    }

    static {
        // Registers the six Bookmark columns with their types, file being an OBJECT link to
        // BookFile, and stores the built schema in schemaInfo.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("Bookmark", 6, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("pageNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("percentage", RealmFieldType.DOUBLE, false, false, true);
        builder.a("note", RealmFieldType.STRING, false, false, false);
        builder.a("creationDate", RealmFieldType.DATE, false, false, false);
        builder.a("file", RealmFieldType.OBJECT, "BookFile");
        schemaInfo = builder.a();
        List<String> fieldNames = new ArrayList<>(6);
        fieldNames.add("id");
        fieldNames.add("pageNo");
        fieldNames.add("percentage");
        fieldNames.add("note");
        fieldNames.add("creationDate");
        fieldNames.add("file");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds a fresh index map from the given schema.
     */
    public static BookmarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookmarkColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "Bookmark";
    }

    /**
     * Returns a managed Bookmark for object. A managed object from the same realm file comes back
     * unchanged. With update set and an existing row for the id, that row is overwritten field by
     * field; in every other case copy creates a new row.
     */
    @SuppressWarnings("cast")
    public static Bookmark copyOrUpdate(DbSession realm, Bookmark object, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmState().realm != null) {
                RealmObjectContext otherThreadRef = cachedRealmObject.realmState().realm;
                // A managed object from another thread is refused with IllegalArgumentException
                // before anything is written.
                if (otherThreadRef.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already stored here, so
                // nothing is copied; a managed object from a different file falls through and is
                // copied like an unmanaged one.
                if (otherThreadRef.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final RealmObjectContext.ObjectContext context =
                (RealmObjectContext.ObjectContext) RealmObjectContext.objectContext.get();
        // The cache maps source objects to the proxies made for them during this operation, so an
        // object reached twice yields the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bookmark) cachedRealmObject;
        }
        Bookmark realmObject = null;
        BookmarkRealmProxy proxyObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(Bookmark.class);
            RealmSchemaCache schemaCache = realm.schema;
            schemaCache.checkColumnIndices();
            long pkColumnIndex = ((BookmarkColumnInfo) schemaCache.columnIndices.getColumnInfo(Bookmark.class)).idIndex;
            // The value returned by table.a is used as a row index; -1 switches canUpdate off, so
            // copy creates a new row instead.
            long rowIndex = table.a(pkColumnIndex, object.getId());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.f(rowIndex);
                    schemaCache = realm.schema;
                    schemaCache.checkColumnIndices();
                    ColumnInfo columnInfo = schemaCache.columnIndices.getColumnInfo(Bookmark.class);
                    final List<String> excludeFields = Collections.emptyList();
                    // The context is filled just before the constructor so that injectRealm picks
                    // up this row; with acceptDefaultValue false, each setter called during
                    // construction returns without writing.
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    context.acceptDefaultValue = false;
                    context.excludeFields = excludeFields;
                    proxyObject = new BookmarkRealmProxy();
                    realmObject = proxyObject;
                    // Caching before the fields are written lets any later lookup of the same
                    // source reuse this proxy.
                    cache.put(object, proxyObject);
                } finally {
                    // Clearing in finally also runs when construction throws, so this row's values
                    // are not left in the context for the next construction.
                    context.clear();
                }
            }
        }
        // Construction is over at this point, so these setters write straight to the existing row;
        // id is left untouched.
        if (canUpdate) {
            proxyObject.setPageCount(object.getPageCount());
            proxyObject.setRating(object.getRating());
            proxyObject.setTitle(object.getTitle());
            proxyObject.setDate(object.getDate());

            BookFile fileObj = object.getFile();
            if (fileObj == null) {
                proxyObject.setFile(null);
            } else {
                // A file already handled in this operation is linked as is.
                BookFile cachefile = (BookFile) cache.get(fileObj);
                if (cachefile != null) {
                    proxyObject.setFile(cachefile);
                } else {
                    // A file not yet handled is copied or updated too, with update fixed to true
                    // on this path.
                    proxyObject.setFile(BookFileRealmProxy.copyOrUpdate(realm, fileObj, true, cache));
                }
            }
            return realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the object's id, then copies every other field; the cache is
     * checked again so that a source already handled returns its earlier result.
     */
    private static Bookmark copy(DbSession realm, Bookmark newObject, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Bookmark) cachedRealmObject;
        } else {
            Bookmark realmObject = realm.createObject(
                    Bookmark.class, Integer.valueOf(newObject.getId()), false, Collections.<String>emptyList());
            // Cached before the file link is followed, so any later lookup of this source within
            // the same operation returns this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setPageCount(newObject.getPageCount());
            realmObject.setRating(newObject.getRating());
            realmObject.setTitle(newObject.getTitle());
            realmObject.setDate(newObject.getDate());

            BookFile fileObj = newObject.getFile();
            if (fileObj == null) {
                realmObject.setFile(null);
            } else {
                BookFile cachefile = (BookFile) cache.get(fileObj);
                if (cachefile != null) {
                    realmObject.setFile(cachefile);
                } else {
                    // The update flag is passed on, so the file follows the same
                    // create-or-overwrite choice as the bookmark.
                    realmObject.setFile(BookFileRealmProxy.copyOrUpdate(realm, fileObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object into the table through the native setters without creating a proxy and returns
     * its row index; the cache records each source object's row.
     */
    public static long insert(DbSession realm, Bookmark object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file is not written again; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmState().realm != null
                && ((RealmObjectProxy) object).realmState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).realmState().row.getIndex();
        }
        Table table = realm.schema.getTable(Bookmark.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchemaCache schemaCache = realm.schema;
        schemaCache.checkColumnIndices();
        BookmarkColumnInfo columnInfo = (BookmarkColumnInfo) schemaCache.columnIndices.getColumnInfo(Bookmark.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer pkValue = object.getId();
        long rowIndex = -1;
        // pkValue is boxed from an int, so it is never null and the search always runs.
        if (pkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // When no row has this id, a fresh row carrying the key is created; when one exists, the
        // id is handed to Table.a instead.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.a(pkValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNoIndex, rowIndex, object.getPageCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.percentageIndex, rowIndex, object.getRating(), false);
        // A null title or date is skipped, leaving whatever the row already holds in that column;
        // insertOrUpdate writes nulls instead.
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$title, false);
        }
        java.util.Date realmGet$date = object.getDate();
        if (realmGet$date != null) {
            // Dates are stored as their getTime() value in milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        BookFile fileObj = object.getFile();
        // A null file leaves the link unchanged; a file already in the cache is linked by its
        // stored row index instead of being inserted again.
        if (fileObj != null) {
            Long cacheFile = cache.get(fileObj);
            if (cacheFile == null) {
                cacheFile = BookFileRealmProxy.insert(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cacheFile, false);
        }
        return rowIndex;
    }

    /**
     * Same steps as insert, except that an existing row is reused without calling Table.a, and a
     * null title, date or file is written as a null or an empty link, clearing what the row held.
     */
    public static long insertOrUpdate(DbSession realm, Bookmark object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmState().realm != null
                && ((RealmObjectProxy) object).realmState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).realmState().row.getIndex();
        }
        Table table = realm.schema.getTable(Bookmark.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchemaCache schemaCache = realm.schema;
        schemaCache.checkColumnIndices();
        BookmarkColumnInfo columnInfo = (BookmarkColumnInfo) schemaCache.columnIndices.getColumnInfo(Bookmark.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1;
        Integer pkValue = object.getId();
        if (pkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNoIndex, rowIndex, object.getPageCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.percentageIndex, rowIndex, object.getRating(), false);
        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        java.util.Date realmGet$date = object.getDate();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        BookFile fileObj = object.getFile();
        if (fileObj != null) {
            Long cacheFile = cache.get(fileObj);
            if (cacheFile == null) {
                cacheFile = BookFileRealmProxy.insertOrUpdate(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cacheFile, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged Bookmark from a managed one, following links down to maxDepth. With
     * maxDepth 0, the bookmark is copied at depth 0 and its file, requested at depth 1, comes back
     * null; with maxDepth 1, the file is copied too.
     */
    public static Bookmark createDetachedCopy(Bookmark realmObject, int currentDepth, int maxDepth,
                                              Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheEntry cachedObject = cache.get(realmObject);
        Bookmark unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Bookmark();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object reached again at the same or a greater depth reuses its earlier copy. When
            // it is reached at a smaller depth, it is filled in again and its minDepth is lowered,
            // so links cut off earlier can now be followed: first seen at depth 2 with maxDepth 2
            // its file was dropped, but seen later at depth 1 the file is copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (Bookmark) cachedObject.object;
            } else {
                unmanagedObject = (Bookmark) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setPageCount(realmObject.getPageCount());
        unmanagedObject.setRating(realmObject.getRating());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setDate(realmObject.getDate());

        unmanagedObject.setFile(BookFileRealmProxy.createDetachedCopy(realmObject.getFile(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Produces text such as Bookmark =
     * proxy[{id:5},{pageNo:12},{percentage:0.4},{note:null},{creationDate:null},{file:BookFile}],
     * or "Invalid object" when RealmObjectUtils.isValid fails.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Bookmark = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.idIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pageNo");
        stringBuilder.append(":");
        proxyState.realm.checkIfValid();
        stringBuilder.append((int) proxyState.row.getLong(columnInfo.pageNoIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("percentage");
        stringBuilder.append(":");
        proxyState.realm.checkIfValid();
        stringBuilder.append(proxyState.row.getDouble(columnInfo.percentageIndex));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("note");
        stringBuilder.append(":");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("creationDate");
        stringBuilder.append(":");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("file");
        stringBuilder.append(":");
        // The linked file is shown only by its type name, not by its contents.
        stringBuilder.append(getFile() != null ? "BookFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm file path, the value of getTable().d() and the row index with the 17 and
     * 31 multipliers, so proxies that equals treats as equal share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().d();
        long rowIndex = proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int; a row index below 2^32, such as 5, contributes
        // just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index, with the same getTable().d()
     * value, in the same realm file, even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class check, so a plain Bookmark never equals a proxy.
        if (BookmarkRealmProxy.class != o.getClass()) return false;

        BookmarkRealmProxy aBookmark = (BookmarkRealmProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aBookmark.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().d();
        String otherTableName = aBookmark.proxyState.row.getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.row.getIndex() != aBookmark.proxyState.row.getIndex()) return false;

        return true;
    }
}
