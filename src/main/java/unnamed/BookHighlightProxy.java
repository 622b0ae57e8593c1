/*
 * Maps highlight records onto rows of the Realm table "BookHighlight", which has fifteen persisted
 * columns: an int primary key "id", two links (to Account and BookWrapper), three nullable
 * strings, a nullable date, integer columns and a boolean. Instance getters and setters read and
 * write the columns of one bound row through the column indices in ColumnInfo. The static helpers
 * move whole object graphs between unmanaged objects and the table, and delegate linked objects to
 * AccountProxy and BookWrapperProxy: insert, insertOrUpdate, copyOrUpdate with update and copy,
 * and createDetachedCopy. A proxy gets its realm, row and column indices only through
 * injectRealmContext, which reads a shared context object that copyOrUpdate fills just before it
 * constructs a proxy and clears right after.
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
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Managed subclass of BookHighlight whose accessors go to the bound row instead of Java fields;
 * the realmGet$/realmSet$ methods are the only path to the stored data, so each read first checks
 * that the realm is still valid.
 */
public class BookHighlightProxy extends BookHighlight
        implements RealmObjectProxy, BookHighlightProxyInterface {

    /**
     * Static initializers run in textual order, so this schema is built before the static block
     * below runs; it describes the table layout this class expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    static {
        // The capacity of 15 and the order of the names match the fifteen properties in
        // createExpectedObjectSchemaInfo and ColumnInfo.
        List<String> fieldNames = new ArrayList<String>(15);
        fieldNames.add("id");
        fieldNames.add("account");
        fieldNames.add("book");
        fieldNames.add("serverId");
        fieldNames.add("localId");
        fieldNames.add("note");
        fieldNames.add("chapterIndex");
        fieldNames.add("startAtomId");
        fieldNames.add("startOffset");
        fieldNames.add("endAtomId");
        fieldNames.add("endOffset");
        fieldNames.add("creationDate");
        fieldNames.add("colorIndex");
        fieldNames.add("isChangesCommitted");
        fieldNames.add("state");
        // The read-only view is built but not kept.
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices used by every getter and setter; set only in injectRealmContext, so accessors
     * called before injection would dereference null.
     */
    public BookHighlightProxy.ColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row, the construction flag and the default-value settings; stays
     * null until injectRealmContext runs.
     */
    public ProxyState<BookHighlight> proxyState;

    /**
     * Ends the construction phase: from here on, setters write through the bound row, and
     * realmSet$id throws instead of being ignored.
     */
    public BookHighlightProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectRealmContext() {
        // A second call keeps the first binding instead of rebinding to whatever the shared
        // context now holds.
        if (proxyState != null) {
            return;
        }
        // The context is filled by copyOrUpdate right before it constructs a proxy; the cast
        // assumes the shared object is a ContextParams.
        final RealmObjectContext.ContextParams context = (RealmObjectContext.ContextParams) RealmObjectContext.objectContext.get();
        columnInfo = (ColumnInfo) context.columnInfo;

        proxyState = new ProxyState<BookHighlight>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // While construction lasts, acceptDefaultValue false turns every setter into a no-op;
        // excludeFields is consulted only by the two link setters.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits: a stored 4294967297
        // (2^32 + 1) reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public Account realmGet$account() {
        proxyState.realm.checkIfValid();
        // A null link returns null at once instead of looking up a target row.
        if (proxyState.row.isNullLink(columnInfo.accountIndex)) {
            return null;
        }
        // Materializes the linked Account from the row index that the link column stores.
        return proxyState.realm.get(Account.class, proxyState.row.getLink(columnInfo.accountIndex), false, Collections.<String>emptyList());
    }

    @Override
    public BookWrapper realmGet$book() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.bookIndex)) {
            return null;
        }
        // Same lookup as for account, but against the BookWrapper table and the book link column.
        return proxyState.realm.get(BookWrapper.class, proxyState.row.getLink(columnInfo.bookIndex), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$serverId() {
        proxyState.realm.checkIfValid();
        // serverId is nullable in the schema, so a stored null comes back as null.
        return proxyState.row.getString(columnInfo.serverIdIndex);
    }

    @Override
    public String realmGet$localId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.localIdIndex);
    }

    @Override
    public String realmGet$note() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.noteIndex);
    }

    @Override
    public int realmGet$chapterIndex() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.chapterIndexIndex);
    }

    @Override
    public long realmGet$startAtomId() {
        proxyState.realm.checkIfValid();
        // Read as a full long without narrowing, unlike the int-typed columns.
        return proxyState.row.getLong(columnInfo.startAtomIdIndex);
    }

    @Override
    public int realmGet$startOffset() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.startOffsetIndex);
    }

    @Override
    public long realmGet$endAtomId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.endAtomIdIndex);
    }

    @Override
    public int realmGet$endOffset() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.endOffsetIndex);
    }

    @Override
    public Date realmGet$creationDate() {
        proxyState.realm.checkIfValid();
        // creationDate is the one nullable non-link, non-string column, so null is checked before
        // getDate is called.
        if (proxyState.row.isNull(columnInfo.creationDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.creationDateIndex);
    }

    @Override
    public int realmGet$colorIndex() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.colorIndexIndex);
    }

    @Override
    public boolean realmGet$isChangesCommitted() {
        proxyState.realm.checkIfValid();
        // Boolean column declared required, so there is no null case to handle.
        return proxyState.row.getBoolean(columnInfo.isChangesCommittedIndex);
    }

    @Override
    public int realmGet$state() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the call is ignored, because the id was already written when the row
        // was created with its primary key; after construction it always throws, even when the
        // value equals the stored id.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$account(Account value) {
        // Two paths: during construction the value may be unmanaged and is copied in first;
        // afterwards it must already be a managed proxy, because it is cast directly to
        // RealmObjectProxy.
        if (proxyState.underConstruction) {
            // Skipped both when defaults are not accepted and when the caller listed "account" in
            // excludeFields.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("account")) {
                return;
            }
            // An unmanaged Account is first copied into this realm (update false, fresh cache), so
            // the link below can point at a real row index.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                final DbSession realm = (DbSession) proxyState.realm;
                realm.checkNotNullObject(value);
                value = realm.copyOrUpdate(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.accountIndex);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the target row index read from the target's own proxy state, so
                // the target must live in this table's realm.
                row.getTable().setLink(columnInfo.accountIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            // A null value clears the link instead of failing.
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.accountIndex);
            } else {
                proxyState.checkValidObject(value);
                // checkValidObject runs before the cast, so its checks apply before the target's
                // row index is read.
                proxyState.row.setLink(columnInfo.accountIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
            }
        }
    }

    @Override
    public void realmSet$book(BookWrapper value) {
        // Mirrors realmSet$account, with the BookWrapper link column and the "book" exclusion
        // name.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("book")) {
                return;
            }
            // Copy-in of an unmanaged BookWrapper uses a fresh cache map, so objects already
            // copied by an outer copyOrUpdate call are not reused here.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                final DbSession realm = (DbSession) proxyState.realm;
                realm.checkNotNullObject(value);
                value = realm.copyOrUpdate(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.bookIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.bookIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.bookIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.bookIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
            }
        }
    }

    @Override
    public void realmSet$serverId(String value) {
        // Unlike the link setters, the string setters do not consult excludeFields during
        // construction.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            if (value == null) {
                // Writes go through the table with the row index during construction; the
                // row-level setter in the else branch also checks realm validity first.
                row.getTable().setNull(columnInfo.serverIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serverIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.serverIdIndex);
            } else {
                proxyState.row.setString(columnInfo.serverIdIndex, value);
            }
        }
    }

    @Override
    public void realmSet$localId(String value) {
        // Same null handling as serverId: a null value stores a column null, not an empty string.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.localIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.localIdIndex);
            } else {
                proxyState.row.setString(columnInfo.localIdIndex, value);
            }
        }
    }

    @Override
    public void realmSet$note(String value) {
        // note follows the same construction and managed paths as the other nullable strings.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.noteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.noteIndex, row.getIndex(), value, true);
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

    @Override
    public void realmSet$chapterIndex(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // The int is widened to long for the integer column; reading it back narrows it again.
            row.getTable().setLong(columnInfo.chapterIndexIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.chapterIndexIndex, value);
        }
    }

    @Override
    public void realmSet$startAtomId(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // A long column, so no narrowing happens on either write or read.
            row.getTable().setLong(columnInfo.startAtomIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.startAtomIdIndex, value);
        }
    }

    @Override
    public void realmSet$startOffset(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // Same int-to-long widening as chapterIndex.
            row.getTable().setLong(columnInfo.startOffsetIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.startOffsetIndex, value);
        }
    }

    @Override
    public void realmSet$endAtomId(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // Stored as a full long, like startAtomId.
            row.getTable().setLong(columnInfo.endAtomIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.endAtomIdIndex, value);
        }
    }

    @Override
    public void realmSet$endOffset(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // Same int-to-long widening as startOffset.
            row.getTable().setLong(columnInfo.endOffsetIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.endOffsetIndex, value);
        }
    }

    @Override
    public void realmSet$creationDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // A null Date stores a column null, which realmGet$creationDate turns back into null.
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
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

    @Override
    public void realmSet$colorIndex(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // Same widening as the other int columns.
            row.getTable().setLong(columnInfo.colorIndexIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.colorIndexIndex, value);
        }
    }

    @Override
    public void realmSet$isChangesCommitted(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // Boolean column written directly; no null case exists.
            row.getTable().setBoolean(columnInfo.isChangesCommittedIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.isChangesCommittedIndex, value);
        }
    }

    @Override
    public void realmSet$state(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final ManagedRow row = proxyState.row;
            // Same widening as the other int columns.
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.stateIndex, value);
        }
    }

    @Override
    public String toString() {
        // An invalid object returns the fixed text without touching the row, since any getter
        // would fail.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "BookHighlight = proxy[{id:5},{account:null},{book:BookWrapper},...]";
        // the fields appear in schema order.
        StringBuilder stringBuilder = new StringBuilder("BookHighlight = proxy[");
        stringBuilder.append("{id:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account:");
        proxyState.realm.checkIfValid();
        // Links print only the target type name or "null", never the linked object's own fields.
        stringBuilder.append(realmGet$account() != null ? "Account" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{book:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$book() != null ? "BookWrapper" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        proxyState.realm.checkIfValid();
        // The getter is called twice, once for the null test and once for the value; the result is
        // the same either way.
        stringBuilder.append(realmGet$serverId() != null ? realmGet$serverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localId:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$localId() != null ? realmGet$localId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapterIndex:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$chapterIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAtomId:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$startAtomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startOffset:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$startOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAtomId:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$endAtomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endOffset:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$endOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        // A Date prints through its own toString; null prints as the text "null".
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colorIndex:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$colorIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChangesCommitted:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$isChangesCommitted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        proxyState.realm.checkIfValid();
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from the row's location (realm path, table name, row index), not from
        // field values, so editing fields does not change it.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for rowIndex 3 the high half is 0, so this term is
        // 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a plain unmanaged BookHighlight never equals a proxy,
        // even with identical fields.
        if (BookHighlightProxy.class != o.getClass()) return false;
        BookHighlightProxy aBookHighlight = (BookHighlightProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aBookHighlight.proxyState.realm.configuration.path;
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aBookHighlight.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table, so the row index alone decides identity.
        if (proxyState.row.getIndex() != aBookHighlight.proxyState.row.getIndex()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 15 here must match the number of persisted properties added below and the capacity
        // in ColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookHighlight", 15, 0);
        // The flags after the type are primary key, indexed and required, so id is a required,
        // indexed primary key.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Link properties name their target table; the getters return null when the link is unset.
        builder.addPersistedLinkProperty("account", RealmFieldType.OBJECT, "Account");
        builder.addPersistedLinkProperty("book", RealmFieldType.OBJECT, "BookWrapper");
        // The string columns are optional, which is why the string setters accept null.
        builder.addPersistedProperty("serverId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("localId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("note", RealmFieldType.STRING, false, false, false);
        // The integer and boolean columns are required, matching their primitive getters.
        builder.addPersistedProperty("chapterIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startAtomId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("startOffset", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endAtomId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endOffset", RealmFieldType.INTEGER, false, false, true);
        // creationDate is optional, which matches the null checks in its getter and setter.
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("colorIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isChangesCommitted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("state", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static BookHighlightProxy.ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new ColumnInfo that resolves indices from the given schema.
        return new BookHighlightProxy.ColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "BookHighlight";
    }

    /**
     * Writes the object into the table and returns its row index: an existing row with the same id
     * is overwritten, otherwise a row is created. The cache maps each source object to its row
     * index so shared or cyclic links are written once.
     */
    public static long insertOrUpdate(DbSession realm, BookHighlight object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by a realm at the same path is returned by row index
            // without writing anything.
            if (objectProxy.getProxyState().realm != null && objectProxy.getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
                return objectProxy.getProxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(BookHighlight.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices must be current before the ColumnInfo lookup below relies on them.
        realm.schema.checkColumnIndices();
        BookHighlightProxy.ColumnInfo columnInfo = (BookHighlightProxy.ColumnInfo) realm.schema.columnIndices.getColumnInfo(BookHighlight.class);
        long pkColumnIndex = columnInfo.idIndex;
        Number primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // The key is boxed from an int and so is never null; the lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No row with this id exists yet, so one is created carrying the id as its primary key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Recorded before following links, so a link cycle that leads back to this object reuses
        // this row index instead of recursing.
        cache.put(object, rowIndex);

        Account accountObj = object.realmGet$account();
        if (accountObj != null) {
            Long cacheAccount = cache.get(accountObj);
            if (cacheAccount == null) {
                // A linked Account that has no row yet is written through its own proxy, which
                // shares this cache.
                cacheAccount = AccountProxy.insertOrUpdate(realm, accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheAccount, false);
        } else {
            // The link is explicitly cleared, so updating an existing row drops any link left from
            // its earlier value.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountIndex, rowIndex);
        }

        BookWrapper bookObj = object.realmGet$book();
        if (bookObj != null) {
            Long cacheBook = cache.get(bookObj);
            if (cacheBook == null) {
                cacheBook = BookWrapperProxy.insertOrUpdate(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheBook, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bookIndex, rowIndex);
        }
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId, false);
        } else {
            // Null values are written as nulls rather than skipped, so older values in a reused
            // row are overwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdIndex, rowIndex, false);
        }
        String realmGet$localId = object.realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIdIndex, rowIndex, false);
        }
        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        // Every primitive column is written on each call, whether the row is new or reused.
        Table.nativeSetLong(tableNativePtr, columnInfo.chapterIndexIndex, rowIndex, object.realmGet$chapterIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startAtomIdIndex, rowIndex, object.realmGet$startAtomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startOffsetIndex, rowIndex, object.realmGet$startOffset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endAtomIdIndex, rowIndex, object.realmGet$endAtomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endOffsetIndex, rowIndex, object.realmGet$endOffset(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // The Date is stored as epoch milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorIndexIndex, rowIndex, object.realmGet$colorIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isChangesCommittedIndex, rowIndex, object.realmGet$isChangesCommitted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    /**
     * Like insertOrUpdate, but it only creates rows: an id that already exists throws, and null
     * fields are skipped rather than written.
     */
    public static long insert(DbSession realm, BookHighlight object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A managed object from a realm at the same path is returned as is, without the
            // duplicate check.
            if (objectProxy.getProxyState().realm != null && objectProxy.getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
                return objectProxy.getProxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(BookHighlight.class);
        long tableNativePtr = table.getNativePtr();
        realm.schema.checkColumnIndices();
        BookHighlightProxy.ColumnInfo columnInfo = (BookHighlightProxy.ColumnInfo) realm.schema.columnIndices.getColumnInfo(BookHighlight.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex != Table.NO_MATCH) {
            // For example, an object with id 7 throws when a row with id 7 already exists in the
            // table.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        // Cached before links are followed, so cycles back to this object end at this row.
        cache.put(object, rowIndex);

        Account accountObj = object.realmGet$account();
        if (accountObj != null) {
            Long cacheAccount = cache.get(accountObj);
            if (cacheAccount == null) {
                // Linked objects go through the linked proxy's insert path, not insertOrUpdate.
                cacheAccount = AccountProxy.insert(realm, accountObj, cache);
            }
            // No else branch here: a null link or a null field is simply not written on the
            // freshly created row.
            Table.nativeSetLink(tableNativePtr, columnInfo.accountIndex, rowIndex, cacheAccount, false);
        }

        BookWrapper bookObj = object.realmGet$book();
        if (bookObj != null) {
            Long cacheBook = cache.get(bookObj);
            if (cacheBook == null) {
                cacheBook = BookWrapperProxy.insert(realm, bookObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheBook, false);
        }
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId, false);
        }
        String realmGet$localId = object.realmGet$localId();
        if (realmGet$localId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId, false);
        }
        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chapterIndexIndex, rowIndex, object.realmGet$chapterIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startAtomIdIndex, rowIndex, object.realmGet$startAtomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startOffsetIndex, rowIndex, object.realmGet$startOffset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endAtomIdIndex, rowIndex, object.realmGet$endAtomId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endOffsetIndex, rowIndex, object.realmGet$endOffset(), false);
        Date realmGet$creationDate = object.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Same epoch-millisecond conversion as in insertOrUpdate.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorIndexIndex, rowIndex, object.realmGet$colorIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isChangesCommittedIndex, rowIndex, object.realmGet$isChangesCommitted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    /**
     * Returns a managed BookHighlight for the given object: a managed object from the same realm
     * path is returned as is; with update true, an existing row with the same id is bound and
     * overwritten; otherwise a new row is created by copy.
     */
    public static BookHighlight copyOrUpdate(DbSession realm, BookHighlight object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.getProxyState().realm != null) {
                RealmObjectContext context = proxy.getProxyState().realm;
                // The thread check comes before the path check, so a managed object from another
                // thread throws even when the paths match.
                if (context.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (context.configuration.path.equals(realm.configuration.path)) {
                    // Already stored in this realm, so no copy is made and the cache is not
                    // touched.
                    return object;
                }
            }
        }
        final RealmObjectContext.ContextParams objectContext = (RealmObjectContext.ContextParams) RealmObjectContext.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // An object already handled during this copy returns its proxy, which keeps shared and
        // cyclic links pointing at one row.
        if (cachedRealmObject != null) {
            return (BookHighlight) cachedRealmObject;
        }

        BookHighlight realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(BookHighlight.class);
            realm.schema.checkColumnIndices();
            BookHighlightProxy.ColumnInfo columnInfo = (BookHighlightProxy.ColumnInfo) realm.schema.columnIndices.getColumnInfo(BookHighlight.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this id exists, so the code falls back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    realm.schema.checkColumnIndices();
                    BaseColumnInfo rowColumnInfo = realm.schema.columnIndices.getColumnInfo(BookHighlight.class);
                    List<String> excludeFields = Collections.<String>emptyList();
                    // Fills the shared context that injectRealmContext reads while the proxy below
                    // is constructed.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    // With acceptDefaultValue false, setters called during construction leave the
                    // existing row untouched.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new BookHighlightProxy();
                    // Cached before update follows links, so a cycle back to this object finds
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally, so a failure while constructing leaves no stale realm or
                    // row for the next construction.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Overwrites every field of the bound row except the primary key, taking values from
     * newObject; links reuse cached proxies or are copied in recursively.
     */
    private static BookHighlight update(DbSession realm, BookHighlight realmObject, BookHighlight newObject, Map<RealmModel, RealmObjectProxy> cache) {
        Account accountObj = newObject.realmGet$account();
        if (accountObj == null) {
            // A null link in the source clears the stored link.
            realmObject.realmSet$account((Account) null);
        } else {
            Account cacheaccount = (Account) cache.get(accountObj);
            if (cacheaccount != null) {
                realmObject.realmSet$account(cacheaccount);
            } else {
                // Linked objects are always upserted here (update true), whatever flag the outer
                // call used.
                realmObject.realmSet$account(AccountProxy.copyOrUpdate(realm, accountObj, true, cache));
            }
        }

        BookWrapper bookObj = newObject.realmGet$book();
        if (bookObj == null) {
            realmObject.realmSet$book((BookWrapper) null);
        } else {
            BookWrapper cachebook = (BookWrapper) cache.get(bookObj);
            if (cachebook != null) {
                realmObject.realmSet$book(cachebook);
            } else {
                realmObject.realmSet$book(BookWrapperProxy.copyOrUpdate(realm, bookObj, true, cache));
            }
        }

        // Plain fields are written through the managed setters, so each write checks realm
        // validity first.
        realmObject.realmSet$serverId(newObject.realmGet$serverId());
        realmObject.realmSet$localId(newObject.realmGet$localId());
        realmObject.realmSet$note(newObject.realmGet$note());
        realmObject.realmSet$chapterIndex(newObject.realmGet$chapterIndex());
        realmObject.realmSet$startAtomId(newObject.realmGet$startAtomId());
        realmObject.realmSet$startOffset(newObject.realmGet$startOffset());
        realmObject.realmSet$endAtomId(newObject.realmGet$endAtomId());
        realmObject.realmSet$endOffset(newObject.realmGet$endOffset());
        realmObject.realmSet$creationDate(newObject.realmGet$creationDate());
        realmObject.realmSet$colorIndex(newObject.realmGet$colorIndex());
        realmObject.realmSet$isChangesCommitted(newObject.realmGet$isChangesCommitted());
        realmObject.realmSet$state(newObject.realmGet$state());
        return realmObject;
    }

    private static BookHighlight copy(DbSession realm, BookHighlight object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Guards against creating a second row for an object already copied earlier in the same
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BookHighlight) cachedRealmObject;
        }

        // The row is created with the id as its primary key, so realmSet$id is never needed
        // afterwards.
        BookHighlight realmObject = realm.createObjectInternal(BookHighlight.class, Integer.valueOf(object.realmGet$id()), false, Collections.<String>emptyList());
        // Cached before the links are resolved, so cyclic references return this new proxy.
        cache.put(object, (RealmObjectProxy) realmObject);

        Account accountObj = object.realmGet$account();
        if (accountObj == null) {
            realmObject.realmSet$account((Account) null);
        } else {
            Account cacheaccount = (Account) cache.get(accountObj);
            if (cacheaccount != null) {
                realmObject.realmSet$account(cacheaccount);
            } else {
                // Unlike update, the caller's update flag is passed through to the linked objects.
                realmObject.realmSet$account(AccountProxy.copyOrUpdate(realm, accountObj, update, cache));
            }
        }

        BookWrapper bookObj = object.realmGet$book();
        if (bookObj == null) {
            realmObject.realmSet$book((BookWrapper) null);
        } else {
            BookWrapper cachebook = (BookWrapper) cache.get(bookObj);
            if (cachebook != null) {
                realmObject.realmSet$book(cachebook);
            } else {
                realmObject.realmSet$book(BookWrapperProxy.copyOrUpdate(realm, bookObj, update, cache));
            }
        }

        // The remaining fields are copied one by one from the source object into the new row.
        realmObject.realmSet$serverId(object.realmGet$serverId());
        realmObject.realmSet$localId(object.realmGet$localId());
        realmObject.realmSet$note(object.realmGet$note());
        realmObject.realmSet$chapterIndex(object.realmGet$chapterIndex());
        realmObject.realmSet$startAtomId(object.realmGet$startAtomId());
        realmObject.realmSet$startOffset(object.realmGet$startOffset());
        realmObject.realmSet$endAtomId(object.realmGet$endAtomId());
        realmObject.realmSet$endOffset(object.realmGet$endOffset());
        realmObject.realmSet$creationDate(object.realmGet$creationDate());
        realmObject.realmSet$colorIndex(object.realmGet$colorIndex());
        realmObject.realmSet$isChangesCommitted(object.realmGet$isChangesCommitted());
        realmObject.realmSet$state(object.realmGet$state());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, following links only down to maxDepth. With maxDepth 1, the
     * highlight is copied at depth 0, its Account and BookWrapper at depth 1, and their own links
     * at depth 2 become null.
     */
    public static BookHighlight createDetachedCopy(BookHighlight realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps, for each source object, its copy and the shallowest depth at which it
        // was filled.
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        BookHighlight unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BookHighlight();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same depth or deeper: the earlier copy already holds at least
            // as much, so it is reused unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (BookHighlight) cachedObject.object;
            }
            // Reached at a shallower depth than before: the same copy is refilled, so its links
            // can now go further. For example, a copy first filled at depth 2 and now reached at
            // depth 1 gets links copied down to depth 2.
            unmanagedObject = (BookHighlight) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        Account account = realmObject.realmGet$account();
        // Links are copied one level deeper; past maxDepth the call returns null, so the link is
        // left empty.
        unmanagedObject.realmSet$account(AccountProxy.createDetachedCopy(account, currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$book(BookWrapperProxy.createDetachedCopy(realmObject.realmGet$book(), currentDepth + 1, maxDepth, cache));
        // Scalars and dates are copied at every depth within the limit.
        unmanagedObject.realmSet$serverId(realmObject.realmGet$serverId());
        unmanagedObject.realmSet$localId(realmObject.realmGet$localId());
        unmanagedObject.realmSet$note(realmObject.realmGet$note());
        unmanagedObject.realmSet$chapterIndex(realmObject.realmGet$chapterIndex());
        unmanagedObject.realmSet$startAtomId(realmObject.realmGet$startAtomId());
        unmanagedObject.realmSet$startOffset(realmObject.realmGet$startOffset());
        unmanagedObject.realmSet$endAtomId(realmObject.realmGet$endAtomId());
        unmanagedObject.realmSet$endOffset(realmObject.realmGet$endOffset());
        unmanagedObject.realmSet$creationDate(realmObject.realmGet$creationDate());
        unmanagedObject.realmSet$colorIndex(realmObject.realmGet$colorIndex());
        unmanagedObject.realmSet$isChangesCommitted(realmObject.realmGet$isChangesCommitted());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        return unmanagedObject;
    }

    /**
     * Maps each of the fifteen BookHighlight properties to its column index in the current schema;
     * the accessors and static helpers read these indices instead of looking columns up by name.
     */
    public static final class ColumnInfo extends BaseColumnInfo {

        public long idIndex;
        public long accountIndex;
        public long bookIndex;
        public long serverIdIndex;
        public long localIdIndex;
        public long noteIndex;
        public long chapterIndexIndex;
        public long startAtomIdIndex;
        public long startOffsetIndex;
        public long endAtomIdIndex;
        public long endOffsetIndex;
        public long creationDateIndex;
        public long colorIndexIndex;
        public long isChangesCommittedIndex;
        public long stateIndex;

        @Override
        public final void copyColumnInfo(BaseColumnInfo rawSrc, BaseColumnInfo rawDst) {
            final BookHighlightProxy.ColumnInfo src = (BookHighlightProxy.ColumnInfo) rawSrc;
            final BookHighlightProxy.ColumnInfo dst = (BookHighlightProxy.ColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.accountIndex = src.accountIndex;
            dst.bookIndex = src.bookIndex;
            dst.serverIdIndex = src.serverIdIndex;
            dst.localIdIndex = src.localIdIndex;
            dst.noteIndex = src.noteIndex;
            dst.chapterIndexIndex = src.chapterIndexIndex;
            dst.startAtomIdIndex = src.startAtomIdIndex;
            dst.startOffsetIndex = src.startOffsetIndex;
            dst.endAtomIdIndex = src.endAtomIdIndex;
            dst.endOffsetIndex = src.endOffsetIndex;
            dst.creationDateIndex = src.creationDateIndex;
            dst.colorIndexIndex = src.colorIndexIndex;
            dst.isChangesCommittedIndex = src.isChangesCommittedIndex;
            dst.stateIndex = src.stateIndex;
        }

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The first argument matches the fifteen columns registered below.
            super(15, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookHighlight");
            // Each index is resolved by property name, so these names must match those in
            // createExpectedObjectSchemaInfo exactly.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.accountIndex = addColumnDetails("account", objectSchemaInfo);
            this.bookIndex = addColumnDetails("book", objectSchemaInfo);
            this.serverIdIndex = addColumnDetails("serverId", objectSchemaInfo);
            this.localIdIndex = addColumnDetails("localId", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", objectSchemaInfo);
            this.chapterIndexIndex = addColumnDetails("chapterIndex", objectSchemaInfo);
            this.startAtomIdIndex = addColumnDetails("startAtomId", objectSchemaInfo);
            this.startOffsetIndex = addColumnDetails("startOffset", objectSchemaInfo);
            this.endAtomIdIndex = addColumnDetails("endAtomId", objectSchemaInfo);
            this.endOffsetIndex = addColumnDetails("endOffset", objectSchemaInfo);
            this.creationDateIndex = addColumnDetails("creationDate", objectSchemaInfo);
            this.colorIndexIndex = addColumnDetails("colorIndex", objectSchemaInfo);
            this.isChangesCommittedIndex = addColumnDetails("isChangesCommitted", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", objectSchemaInfo);
        }
    }
}
