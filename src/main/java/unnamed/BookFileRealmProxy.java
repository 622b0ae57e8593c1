/*
 * Maps the BookFile model onto a stored Realm table of twelve columns, so that a BookFile can be
 * read and written directly against a row. A static schema description and a per-schema holder of
 * column indices fix which column each property uses. Every instance getter and setter goes
 * through the shared proxyState, which holds the realm, the row and the flags that
 * realm$injectObjectContext copies from the thread's object context. Static helpers do three jobs:
 * copy a plain BookFile into a realm (copyOrUpdate), write one straight to the table (insert,
 * insertOrUpdate), or turn a stored one back into a plain object (createDetachedCopy). Each helper
 * threads a cache map through the linked BookWrapper and Bookmark objects, so an object reached
 * twice is handled only once. Equality and hashing rest on realm path, table and row index, never
 * on field values.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance is bound to one stored row and serves every BookFile property from that row through
 * proxyState; the overridden accessors never touch the inherited Java fields.
 */
public class BookFileRealmProxy extends BookFile
    implements RealmObjectProxy, BookFileRealmProxyInterface {

    /**
     * Keeps the table column index of each of the twelve persisted properties, resolved once by
     * name against the schema, so accessors work with plain long indices.
     */
    public static final class BookFileColumnInfo extends ColumnInfo {
        public long idIndex;
        public long sizeIndex;
        public long typeIndex;
        public long downloadIdIndex;
        public long storagePathIndex;
        public long wrappedKeyBase64Index;
        public long bookIndex;
        public long bookmarksIndex;
        public long durationIndex;
        public long titleIndex;
        public long sequenceNoIndex;
        public long linkIndex;

        /**
         * Every property name passed here must exist in the "BookFile" object schema. The order of
         * the calls matches the order of the static schema builder.
         */
        public BookFileColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 equals the number of addColumnDetails calls below. A new property needs this
            // count raised, a new index field, a call here and a matching line in copy.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookFile");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.sizeIndex = addColumnDetails("size", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.downloadIdIndex = addColumnDetails("downloadId", objectSchemaInfo);
            this.storagePathIndex = addColumnDetails("storagePath", objectSchemaInfo);
            this.wrappedKeyBase64Index = addColumnDetails("wrappedKeyBase64", objectSchemaInfo);
            this.bookIndex = addColumnDetails("book", objectSchemaInfo);
            this.bookmarksIndex = addColumnDetails("bookmarks", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.sequenceNoIndex = addColumnDetails("sequenceNo", objectSchemaInfo);
            this.linkIndex = addColumnDetails("link", objectSchemaInfo);
        }

        /**
         * Overwrites each index in dst with the one from src. Both arguments must really be
         * BookFileColumnInfo, or the casts throw ClassCastException. An index field left out here
         * would keep its old value in dst.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final BookFileColumnInfo srcInfo = (BookFileColumnInfo) src;
            final BookFileColumnInfo dstInfo = (BookFileColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.sizeIndex = srcInfo.sizeIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.downloadIdIndex = srcInfo.downloadIdIndex;
            dstInfo.storagePathIndex = srcInfo.storagePathIndex;
            dstInfo.wrappedKeyBase64Index = srcInfo.wrappedKeyBase64Index;
            dstInfo.bookIndex = srcInfo.bookIndex;
            dstInfo.bookmarksIndex = srcInfo.bookmarksIndex;
            dstInfo.durationIndex = srcInfo.durationIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.sequenceNoIndex = srcInfo.sequenceNoIndex;
            dstInfo.linkIndex = srcInfo.linkIndex;
        }
    }

    /**
     * Built once in the static block; it describes the table layout this proxy is written against.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext; every accessor reads its column index from here, so it
     * must be set before any getter or setter runs.
     */
    public BookFileColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and that method uses the null check to run only
     * once. Carries the realm, the row, underConstruction, acceptDefaultValue and excludeFields
     * for every accessor.
     */
    public ProxyState<BookFile> proxyState;
    /**
     * Wrapper for the bookmarks list column, built on the first getBookmarks call and returned
     * unchanged on later calls.
     */
    public RealmList<Bookmark> bookmarksList;

    static {
        // The 12 matches the twelve properties added below, and 0 is the count of computed
        // properties. The order is the same as in BookFileColumnInfo's constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookFile", 12, 0);
        // Per Realm's builder flags (primary key, indexed, required), only id is the primary key
        // and indexed. The integer columns are required, while the four string columns are left
        // optional, which is why their setters accept null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("size", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("downloadId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("storagePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wrappedKeyBase64", RealmFieldType.STRING, false, false, false);
        // book is a single link to a BookWrapper row; bookmarks is a list of links to Bookmark
        // rows. The setters and copy helpers below handle both as row indices of the linked
        // objects.
        builder.addPersistedLinkProperty("book", RealmFieldType.OBJECT, "BookWrapper");
        builder.addPersistedLinkProperty("bookmarks", RealmFieldType.LIST, "Bookmark");
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sequenceNo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
        // Collects the property names in the same order as the schema builder.
        List<String> fieldNames = new ArrayList<String>(12);
        fieldNames.add("id");
        fieldNames.add("size");
        fieldNames.add("type");
        fieldNames.add("downloadId");
        fieldNames.add("storagePath");
        fieldNames.add("wrappedKeyBase64");
        fieldNames.add("book");
        fieldNames.add("bookmarks");
        fieldNames.add("duration");
        fieldNames.add("title");
        fieldNames.add("sequenceNo");
        fieldNames.add("link");
        Collections.unmodifiableList(fieldNames);
    }

    public BookFileRealmProxy() {
        proxyState.a();
    }

    /**
     * Fills this proxy from the thread-local object context: realm, row, column info and the two
     * construction flags. Callers such as copyOrUpdate load that context just before creating the
     * proxy and clear it in a finally block, so this has to run while the context is still loaded.
     * The early return keeps a second call from replacing existing state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (BookFileColumnInfo) objectContext.columnInfo;
        this.proxyState = new ProxyState<BookFile>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public int getId() {
        proxyState.realm.o();
        return (int) proxyState.row.b(columnInfo.idIndex);
    }

    /**
     * While the proxy is under construction the call is ignored, because the row already carries
     * its id (copyOrUpdate passes object.getId() to createObjectInternal). Outside construction
     * every call ends in a RealmException, so a stored object's primary key can never change
     * through this setter.
     */
    @Override
    public void setId(int value) {
        if (proxyState.underConstruction) {
            return;
        }

        proxyState.realm.o();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int getSize() {
        proxyState.realm.o();
        return (int) proxyState.row.b(columnInfo.sizeIndex);
    }

    /**
     * Pattern shared by the primitive setters. While underConstruction is set, a call is dropped
     * unless acceptDefaultValue is true. The update path of copyOrUpdate sets that flag to false,
     * so setters run during that proxy's construction leave the existing row untouched. Writes
     * during construction go through the table with the row's index; later writes go through the
     * row itself.
     */
    @Override
    public void setSize(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().b(columnInfo.sizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.o();
        proxyState.row.b(columnInfo.sizeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int getType() {
        proxyState.realm.o();
        return (int) proxyState.row.b(columnInfo.typeIndex);
    }

    /**
     * Follows the same construction rule as setSize.
     */
    @Override
    public void setType(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().b(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.o();
        proxyState.row.b(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int getDownloadId() {
        proxyState.realm.o();
        return (int) proxyState.row.b(columnInfo.downloadIdIndex);
    }

    /**
     * Follows the same construction rule as setSize.
     */
    @Override
    public void setDownloadId(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().b(columnInfo.downloadIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.o();
        proxyState.row.b(columnInfo.downloadIdIndex, value);
    }

    @Override
    public String getStoragePath() {
        proxyState.realm.o();
        return proxyState.row.n(columnInfo.storagePathIndex);
    }

    /**
     * The column is optional, so null takes a separate call instead of setString, both during
     * construction and afterwards. The construction rule is the same as in setSize.
     */
    @Override
    public void setStoragePath(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.storagePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.storagePathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.o();
        if (value == null) {
            proxyState.row.i(columnInfo.storagePathIndex);
        } else {

            proxyState.row.setString(columnInfo.storagePathIndex, value);

        }
    }

    @Override
    public String getWrappedKeyBase64() {
        proxyState.realm.o();
        return proxyState.row.n(columnInfo.wrappedKeyBase64Index);
    }

    /**
     * Handles null the same way as setStoragePath, with the same construction rule.
     */
    @Override
    public void setWrappedKeyBase64(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.wrappedKeyBase64Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wrappedKeyBase64Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.o();
        if (value == null) {
            proxyState.row.i(columnInfo.wrappedKeyBase64Index);
        } else {

            proxyState.row.setString(columnInfo.wrappedKeyBase64Index, value);

        }
    }

    /**
     * When the check on bookIndex succeeds, the book is reported as null. Otherwise the realm
     * builds a BookWrapper from the value the row gives for bookIndex, with no excluded fields.
     */
    @SuppressWarnings("cast")
    @Override
    public BookWrapper getBook() {
        proxyState.realm.o();
        if (proxyState.row.h(columnInfo.bookIndex)) {
            return null;
        }
        return proxyState.realm.get(BookWrapper.class, proxyState.row.l(columnInfo.bookIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the call is dropped when acceptDefaultValue is false or "book" is in
     * excludeFields. Outside construction no copy is made: the value is passed to checkValidObject
     * and then cast to RealmObjectProxy to get its row index, which is what the link column
     * stores.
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
            // A value that is not yet a RealmObjectProxy is first copied into this realm, because
            // only a proxy has a row index to link to. Each copy gets its own fresh cache map.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                @SuppressWarnings("cast")
                Realm realm = (Realm) proxyState.realm;
                realm.a(value);
                value = realm.a(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }

            final Row row = proxyState.row;
            // A null value clears the link; any other value is validated and linked by its row
            // index.
            if (value == null) {
                row.g(columnInfo.bookIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().a(columnInfo.bookIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            }
            return;
        }

        proxyState.realm.o();
        if (value == null) {
            proxyState.row.g(columnInfo.bookIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.a(columnInfo.bookIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());

    }

    /**
     * The wrapper is built on the first call and cached in bookmarksList, so every later call
     * returns the same RealmList instance.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Bookmark> getBookmarks() {
        proxyState.realm.o();
        if (bookmarksList != null) {
            return bookmarksList;
        } else {
            OsList osList = proxyState.row.c(columnInfo.bookmarksIndex);
            bookmarksList = new RealmList<Bookmark>(Bookmark.class, osList, proxyState.realm);
            return bookmarksList;
        }
    }

    /**
     * During construction the call is dropped when acceptDefaultValue is false or "bookmarks" is
     * excluded. A list that fails value.b() is rebuilt item by item: null and proxy items are kept
     * as they are, and plain items are copied into the realm first. The construction block does
     * not return, so the list then goes through the same write as outside construction.
     */
    @Override
    public void setBookmarks(RealmList<Bookmark> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("bookmarks")) {
                return;
            }
            if (value != null && !value.b()) {
                @SuppressWarnings("cast")
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Bookmark> original = value;
                value = new RealmList<Bookmark>();
                for (Bookmark item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        realm.a(item);
                        value.add(realm.a(item, false, new HashMap<RealmModel, RealmObjectProxy>()));
                    }
                }
            }
        }

        proxyState.realm.o();
        OsList links = proxyState.row.c(columnInfo.bookmarksIndex);
        // There are two write paths. When value.size() equals links.f(), each item's row index is
        // written by position with links.e(i, ...). Otherwise links.e() runs first, a null value
        // stops there, and the row indices go through links.b in order. For example, with
        // links.f() at 3, a three-item list takes the positional path, while a five-item list
        // takes the second path.
        if (value != null && value.size() == links.f()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must pass checkValidObject before the cast to RealmObjectProxy, which
                // needs a managed item with a row.
                proxyState.checkValidObject(linkedObject);
                links.e(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            links.e();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        }
    }

    /**
     * Unlike the int getters, the value is returned as a long with no cast.
     */
    @Override
    public long getDuration() {
        proxyState.realm.o();
        return proxyState.row.b(columnInfo.durationIndex);
    }

    /**
     * Follows the same construction rule as setSize.
     */
    @Override
    public void setDuration(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().b(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.o();
        proxyState.row.b(columnInfo.durationIndex, value);
    }

    @Override
    public String getTitle() {
        proxyState.realm.o();
        return proxyState.row.n(columnInfo.titleIndex);
    }

    /**
     * Handles null the same way as setStoragePath, with the same construction rule.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.o();
        if (value == null) {
            proxyState.row.i(columnInfo.titleIndex);
        } else {

            proxyState.row.setString(columnInfo.titleIndex, value);

        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getSequenceNo() {
        proxyState.realm.o();
        return (int) proxyState.row.b(columnInfo.sequenceNoIndex);
    }

    /**
     * Follows the same construction rule as setSize.
     */
    @Override
    public void setSequenceNo(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().b(columnInfo.sequenceNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.o();
        proxyState.row.b(columnInfo.sequenceNoIndex, value);
    }

    @Override
    public String getLink() {
        proxyState.realm.o();
        return proxyState.row.n(columnInfo.linkIndex);
    }

    /**
     * Handles null the same way as setStoragePath, with the same construction rule.
     */
    @Override
    public void setLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.linkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.linkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.o();
        if (value == null) {
            proxyState.row.i(columnInfo.linkIndex);
        } else {

            proxyState.row.setString(columnInfo.linkIndex, value);

        }
    }

    /**
     * Builds a fresh index holder against the given schema; the indices are looked up by property
     * name in BookFileColumnInfo's constructor.
     */
    public static BookFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookFileColumnInfo(schemaInfo);
    }

    /**
     * Same table name used by the static schema builder and by BookFileColumnInfo.
     */
    public static String getTableName() {
        return "BookFile";
    }

    /**
     * Returns a BookFile managed by realm that holds object's values. A proxy owned by a realm on
     * another thread throws IllegalArgumentException. A proxy whose realm has the same canonical
     * path is returned unchanged; one from another path on the same thread is copied like a plain
     * object. The cache maps each source object to its managed copy for the whole call tree, so a
     * BookWrapper or Bookmark reached twice reuses the first copy.
     */
    public static BookFile copyOrUpdate(Realm realm, BookFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // The context is fetched here but used only when an existing row is found for update.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BookFile) cachedRealmObject;
        }
        BookFile realmObject = null;
        BookFileRealmProxy proxyObject = null;
        boolean canUpdate = update;
        // With update requested, the row is looked up by id in the primary-key column. A result of
        // -1 is taken as no match and switches to creating a new row.
        if (canUpdate) {
            Table table = realm.schema.getTable(BookFile.class);
            RealmSchema schema = realm.schema;
            schema.a();
            long pkColumnIndex = ((BookFileColumnInfo) schema.columnIndices.getColumnInfo(BookFile.class)).idIndex;
            long rowIndex = table.a(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is loaded only for the proxy's construction and cleared in finally,
                // even if construction throws. This keeps a later object on this thread from
                // picking up this row. acceptDefaultValue false keeps setters called during
                // construction from overwriting the stored row.
                try {
                    UncheckedRow row = table.f(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(BookFile.class);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    proxyObject = new BookFileRealmProxy();
                    realmObject = proxyObject;
                    // The proxy is cached before its fields are copied, so a link chain leading
                    // back to object resolves to this proxy instead of recursing.
                    cache.put(object, proxyObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Update path: every field except id is overwritten from object. Linked objects are copied
        // with update fixed to true, so an existing BookWrapper or Bookmark with a matching key is
        // also updated.
        if (canUpdate) {
            proxyObject.setSize(object.getSize());
            proxyObject.setType(object.getType());
            proxyObject.setDownloadId(object.getDownloadId());
            proxyObject.setStoragePath(object.getStoragePath());
            proxyObject.setWrappedKeyBase64(object.getWrappedKeyBase64());
            BookWrapper bookObj = object.getBook();
            if (bookObj == null) {
                proxyObject.setBook(null);
            } else {
                BookWrapper cachebook = (BookWrapper) cache.get(bookObj);
                if (cachebook != null) {
                    proxyObject.setBook(cachebook);
                } else {
                    proxyObject.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, true, cache));
                }
            }
            RealmList<Bookmark> bookmarksList = object.getBookmarks();
            RealmList<Bookmark> bookmarksRealmList = proxyObject.getBookmarks();
            // When the source and stored lists are the same size, each position is replaced with
            // set. Otherwise the stored list is cleared and refilled with add. A null source list
            // leaves it empty. For example, 2 stored and 2 source items gives two set calls; 2
            // stored and 4 source items gives a clear and four add calls.
            if (bookmarksList != null && bookmarksList.size() == bookmarksRealmList.size()) {
                int objectCount = bookmarksList.size();
                for (int i = 0; i < objectCount; i++) {
                    Bookmark bookmarksItem = bookmarksList.get(i);
                    Bookmark cachebookmarks = (Bookmark) cache.get(bookmarksItem);
                    if (cachebookmarks != null) {
                        bookmarksRealmList.set(i, cachebookmarks);
                    } else {
                        bookmarksRealmList.set(i, BookmarkRealmProxy.copyOrUpdate(realm, bookmarksItem, true, cache));
                    }
                }
            } else {
                bookmarksRealmList.clear();
                if (bookmarksList != null) {
                    for (int i = 0; i < bookmarksList.size(); i++) {
                        Bookmark bookmarksItem = bookmarksList.get(i);
                        Bookmark cachebookmarks = (Bookmark) cache.get(bookmarksItem);
                        if (cachebookmarks != null) {
                            bookmarksRealmList.add(cachebookmarks);
                        } else {
                            bookmarksRealmList.add(BookmarkRealmProxy.copyOrUpdate(realm, bookmarksItem, true, cache));
                        }
                    }
                }
            }
            proxyObject.setDuration(object.getDuration());
            proxyObject.setTitle(object.getTitle());
            proxyObject.setSequenceNo(object.getSequenceNo());
            proxyObject.setLink(object.getLink());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (BookFile) cachedCopy;
            } else {
                // Creates the row with object's id as its primary key. The result is cached before
                // any field or link is copied, so a cycle back to object reuses this row instead
                // of creating a second row with the same id.
                realmObject = realm.createObjectInternal(BookFile.class, Integer.valueOf(object.getId()), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.setSize(object.getSize());
                realmObject.setType(object.getType());
                realmObject.setDownloadId(object.getDownloadId());
                realmObject.setStoragePath(object.getStoragePath());
                realmObject.setWrappedKeyBase64(object.getWrappedKeyBase64());

                BookWrapper bookObj = object.getBook();
                if (bookObj == null) {
                    realmObject.setBook(null);
                } else {
                    BookWrapper cachebook = (BookWrapper) cache.get(bookObj);
                    if (cachebook != null) {
                        realmObject.setBook(cachebook);
                    } else {
                        // Unlike the update path, linked objects are copied with the caller's
                        // update flag.
                        realmObject.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, update, cache));
                    }
                }
                RealmList<Bookmark> bookmarksList = object.getBookmarks();
                // A null source list leaves the new object's bookmarks as they are, without a
                // clear.
                if (bookmarksList != null) {
                    RealmList<Bookmark> bookmarksRealmList = realmObject.getBookmarks();
                    bookmarksRealmList.clear();
                    for (int i = 0; i < bookmarksList.size(); i++) {
                        Bookmark bookmarksItem = bookmarksList.get(i);
                        Bookmark cachebookmarks = (Bookmark) cache.get(bookmarksItem);
                        if (cachebookmarks != null) {
                            bookmarksRealmList.add(cachebookmarks);
                        } else {
                            bookmarksRealmList.add(BookmarkRealmProxy.copyOrUpdate(realm, bookmarksItem, update, cache));
                        }
                    }
                }
                realmObject.setDuration(object.getDuration());
                realmObject.setTitle(object.getTitle());
                realmObject.setSequenceNo(object.getSequenceNo());
                realmObject.setLink(object.getLink());
            }
        }
        return realmObject;
    }

    /**
     * Writes object straight to the table through the static native setters and returns the row
     * index, without building a proxy. A proxy already in a realm with the same canonical path
     * returns its own row index. An existing row with the same id leads to
     * throwDuplicatePrimaryKeyException instead of a write.
     */
    public static long insert(Realm realm, BookFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(BookFile.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.a();
        BookFileColumnInfo columnInfo = (BookFileColumnInfo) schema.columnIndices.getColumnInfo(BookFile.class);
        long pkColumnIndex = columnInfo.idIndex;
        // getId returns int, so the boxed primaryKeyValue is never null and the id search always
        // runs.
        Object primaryKeyValue = object.getId();
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId()) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a link chain back to object finds
        // this row rather than inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeIndex, rowIndex, object.getSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, object.getDownloadId(), false);
        String storagePath = object.getStoragePath();
        // Null strings are skipped rather than written, so those columns keep whatever the new row
        // already holds.
        if (storagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storagePathIndex, rowIndex, storagePath, false);
        }
        String wrappedKeyBase64 = object.getWrappedKeyBase64();
        if (wrappedKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wrappedKeyBase64Index, rowIndex, wrappedKeyBase64, false);
        }

        // A linked book already in the cache reuses its row index; otherwise it is inserted first
        // and its new index is used for the link.
        BookWrapper bookObj = object.getBook();
        if (bookObj != null) {
            Long cacheBook = cache.get(bookObj);
            if (cacheBook == null) {
                cacheBook = BookWrapperRealmProxy.insert(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheBook, false);
        }

        RealmList<Bookmark> bookmarksList = object.getBookmarks();
        if (bookmarksList != null) {
            // Each bookmark is resolved to a row index, either from the cache or by inserting it,
            // and passed to the list in source order.
            OsList bookmarksOsList = new OsList(table.f(rowIndex), columnInfo.bookmarksIndex);
            for (Bookmark bookmarksItem : bookmarksList) {
                Long cacheItemIndexbookmarks = cache.get(bookmarksItem);
                if (cacheItemIndexbookmarks == null) {
                    cacheItemIndexbookmarks = BookmarkRealmProxy.insert(realm, bookmarksItem, cache);
                }
                bookmarksOsList.b(cacheItemIndexbookmarks);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, object.getDuration(), false);
        String title = object.getTitle();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNoIndex, rowIndex, object.getSequenceNo(), false);
        String link = object.getLink();
        if (link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
        }
        return rowIndex;
    }

    /**
     * Works like insert, with two differences: a row with the same id is reused and overwritten
     * instead of rejected, and null fields are written as null (nativeSetNull, nativeNullifyLink).
     * Because of that, values already stored in an existing row do not survive a null in object.
     */
    public static long insertOrUpdate(Realm realm, BookFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(BookFile.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.a();
        BookFileColumnInfo columnInfo = (BookFileColumnInfo) schema.columnIndices.getColumnInfo(BookFile.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.getId();
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId()) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeIndex, rowIndex, object.getSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.downloadIdIndex, rowIndex, object.getDownloadId(), false);
        String storagePath = object.getStoragePath();
        if (storagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storagePathIndex, rowIndex, storagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storagePathIndex, rowIndex, false);
        }
        String wrappedKeyBase64 = object.getWrappedKeyBase64();
        if (wrappedKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wrappedKeyBase64Index, rowIndex, wrappedKeyBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wrappedKeyBase64Index, rowIndex, false);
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

        // Same two-path list rule as setBookmarks. If bookmarksOsList.f() gives 4 and the source
        // has 4 items, positions 0 to 3 are written with e(i, ...). Any other size, or a null
        // source, runs e() first and then passes each index to b.
        OsList bookmarksOsList = new OsList(table.f(rowIndex), columnInfo.bookmarksIndex);
        RealmList<Bookmark> bookmarksList = object.getBookmarks();
        if (bookmarksList != null && bookmarksList.size() == bookmarksOsList.f()) {
            int objectCount = bookmarksList.size();
            for (int i = 0; i < objectCount; i++) {
                Bookmark bookmarksItem = bookmarksList.get(i);
                Long cacheItemIndexbookmarks = cache.get(bookmarksItem);
                if (cacheItemIndexbookmarks == null) {
                    cacheItemIndexbookmarks = BookmarkRealmProxy.insertOrUpdate(realm, bookmarksItem, cache);
                }
                bookmarksOsList.e(i, cacheItemIndexbookmarks);
            }
        } else {
            bookmarksOsList.e();
            if (bookmarksList != null) {
                for (Bookmark bookmarksItem : bookmarksList) {
                    Long cacheItemIndexbookmarks = cache.get(bookmarksItem);
                    if (cacheItemIndexbookmarks == null) {
                        cacheItemIndexbookmarks = BookmarkRealmProxy.insertOrUpdate(realm, bookmarksItem, cache);
                    }
                    bookmarksOsList.b(cacheItemIndexbookmarks);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, object.getDuration(), false);
        String title = object.getTitle();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNoIndex, rowIndex, object.getSequenceNo(), false);
        String link = object.getLink();
        if (link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged BookFile from realmObject, following links until currentDepth exceeds
     * maxDepth. The cache keeps each managed object's copy and the smallest depth it was copied
     * at. A later visit at the same or a greater depth returns that copy as is. A visit at a
     * smaller depth refills the same copy so its links reach further. For example, a BookFile
     * first met at depth 2 and later at depth 1 gets minDepth 1 and is copied again into the same
     * instance.
     */
    public static BookFile createDetachedCopy(BookFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input, so links beyond maxDepth come
        // back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BookFile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BookFile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (BookFile) cachedObject.object;
            } else {
                unmanagedObject = (BookFile) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setSize(realmObject.getSize());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setDownloadId(realmObject.getDownloadId());
        unmanagedObject.setStoragePath(realmObject.getStoragePath());
        unmanagedObject.setWrappedKeyBase64(realmObject.getWrappedKeyBase64());

        // Deep copy of book
        unmanagedObject.setBook(BookWrapperRealmProxy.createDetachedCopy(realmObject.getBook(), currentDepth + 1, maxDepth, cache));

        // Deep copy of bookmarks
        if (currentDepth == maxDepth) {
            unmanagedObject.setBookmarks(null);
        } else {
            RealmList<Bookmark> managedbookmarksList = realmObject.getBookmarks();
            RealmList<Bookmark> unmanagedbookmarksList = new RealmList<Bookmark>();
            unmanagedObject.setBookmarks(unmanagedbookmarksList);
            int nextDepth = currentDepth + 1;
            int size = managedbookmarksList.size();
            for (int i = 0; i < size; i++) {
                Bookmark item = BookmarkRealmProxy.createDetachedCopy(managedbookmarksList.get(i), nextDepth, maxDepth, cache);
                unmanagedbookmarksList.add(item);
            }
        }
        unmanagedObject.setDuration(realmObject.getDuration());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setSequenceNo(realmObject.getSequenceNo());
        unmanagedObject.setLink(realmObject.getLink());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When RealmObject.a(this) is false the result is just "Invalid object". Otherwise the
        // fields are listed in schema order. The book shows only as "BookWrapper" or "null", and
        // the bookmarks only as a count, for example RealmList<Bookmark>[3].
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BookFile = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadId:");
        stringBuilder.append(getDownloadId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storagePath:");
        stringBuilder.append(getStoragePath() != null ? getStoragePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wrappedKeyBase64:");
        stringBuilder.append(getWrappedKeyBase64() != null ? getWrappedKeyBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{book:");
        stringBuilder.append(getBook() != null ? "BookWrapper" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookmarks:");
        stringBuilder.append("RealmList<Bookmark>[").append(getBookmarks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(getDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceNo:");
        stringBuilder.append(getSequenceNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(getLink() != null ? getLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's canonical path, the string from getTable().d() and the row index with
     * the usual 31-multiplier scheme. Two proxies on the same row therefore hash alike whatever
     * their field values. Null strings count as 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().d();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits of the index are XORed before narrowing; for row 5 the upper
        // half is 0, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only when o is exactly a BookFileRealmProxy with the same canonical path, the same
     * getTable().d() string and the same row index. Field values are never compared, and a plain
     * BookFile is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BookFileRealmProxy.class != o.getClass()) return false;

        BookFileRealmProxy aBookFile = (BookFileRealmProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aBookFile.proxyState.realm.configuration.canonicalPath;
        // The ternary treats two null paths as equal and a null on one side only as different; the
        // table check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().d();
        String otherTableName = aBookFile.proxyState.row.getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aBookFile.proxyState.row.getIndex()) return false;

        return true;
    }

}
