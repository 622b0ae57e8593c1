/*
 * Stores ReadingEvent objects as rows of a Realm table, mapping each property to a column of the
 * proxy's current row. ReadingEventColumnInfo resolves the column indices from the schema. Every
 * getter and setter goes through proxyState, whose realm and row are bound by bindRealmContext
 * from a thread-local context that copyOrUpdate fills just before it constructs a proxy and clears
 * afterwards. The static copyOrUpdate, copy and update move an unmanaged object's fields into a
 * row found or created by its integer id. insert and insertOrUpdate write the same fields directly
 * through native table calls, and createDetachedCopy reads them back into a plain ReadingEvent.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import ir.zennetro.mybook.taghchecore.data.ReadingEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReadingEventRealmProxy extends ReadingEvent implements RealmObjectProxy, ProxyStateHolder {

    /**
     * Holds the column index of each persisted ReadingEvent field, looked up by field name, so the
     * accessors never search for a column by name on each read or write.
     */
    public static final class ReadingEventColumnInfo extends ColumnInfo {
        public long idIndex;
        public long localIdIndex;
        public long accountIdIndex;
        public long bookIdIndex;
        public long openedTimeIndex;
        public long closedTimeIndex;
        public long openedPositionIndex;
        public long closedPositionIndex;
        public long readTimeSecIndex;
        public long fileTypeIndex;
        public long signIndex;

        public ReadingEventColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 matches the number of addColumnDetails calls below and the 11 properties
            // declared in the static schema block.
            super(11, true);
            // The object schema is looked up under the same name that getTableName returns and
            // that the static schema builder declares; the three names must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadingEvent");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.localIdIndex = addColumnDetails("localId", objectSchemaInfo);
            this.accountIdIndex = addColumnDetails("accountId", objectSchemaInfo);
            this.bookIdIndex = addColumnDetails("bookId", objectSchemaInfo);
            this.openedTimeIndex = addColumnDetails("openedTime", objectSchemaInfo);
            this.closedTimeIndex = addColumnDetails("closedTime", objectSchemaInfo);
            this.openedPositionIndex = addColumnDetails("openedPosition", objectSchemaInfo);
            this.closedPositionIndex = addColumnDetails("closedPosition", objectSchemaInfo);
            this.readTimeSecIndex = addColumnDetails("readTimeSec", objectSchemaInfo);
            this.fileTypeIndex = addColumnDetails("fileType", objectSchemaInfo);
            this.signIndex = addColumnDetails("sign", objectSchemaInfo);
        }

        /**
         * Overwrites the destination's indices in place with the source's, so a holder already in
         * use can take on another holder's indices without being replaced. Both arguments must be
         * ReadingEventColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReadingEventColumnInfo src = (ReadingEventColumnInfo) rawSrc;
            final ReadingEventColumnInfo dst = (ReadingEventColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.localIdIndex = src.localIdIndex;
            dst.accountIdIndex = src.accountIdIndex;
            dst.bookIdIndex = src.bookIdIndex;
            dst.openedTimeIndex = src.openedTimeIndex;
            dst.closedTimeIndex = src.closedTimeIndex;
            dst.openedPositionIndex = src.openedPositionIndex;
            dst.closedPositionIndex = src.closedPositionIndex;
            dst.readTimeSecIndex = src.readTimeSecIndex;
            dst.fileTypeIndex = src.fileTypeIndex;
            dst.signIndex = src.signIndex;
        }
    }

    /**
     * Null until bindRealmContext runs; every accessor dereferences it, so the proxy is usable
     * only after binding.
     */
    public ProxyState<ReadingEvent> proxyState;
    /**
     * Set from the context's column info during binding; the accessors read their column indices
     * from here.
     */
    public ReadingEventColumnInfo columnInfo;

    public ReadingEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binding happens at most once per proxy: a second call leaves the existing realm, row and
     * flags untouched.
     */
    @Override
    public void bindRealmContext() {
        if (proxyState != null) {
            return;
        }
        // The context must already be filled by the caller (copyOrUpdate sets realm, row,
        // columnInfo and flags just before constructing the proxy); otherwise the proxy is bound
        // to whatever the thread-local holds.
        final RealmObjectContext.ContextParams context = RealmObjectContext.objectContext.get();
        columnInfo = (ReadingEventColumnInfo) context.columnInfo;
        proxyState = new ProxyState<ReadingEvent>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }


    /**
     * The column is read as a long and narrowed to int, so a stored value outside the int range
     * wraps; for example, 2147483648 comes back as -2147483648.
     */
    @Override
    public int getId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is never written through this setter: during construction the value is
     * ignored whether or not defaults are accepted, and afterwards the call always fails.
     */
    @Override
    public void setId(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                //no setting on primary key
                return;
            }
        } else {
            // The validity check runs first, so on a closed or invalid realm that error is raised
            // instead of the primary-key message.
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the cell is null; no separate null check is needed for strings.
     */
    @Override
    public String getLocalId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.localIdIndex);
    }

    /**
     * While the row is still being built, the value is written only when acceptDefaultValue is
     * set, through the table with the default flag true; when defaults are not accepted, the value
     * passed in during construction is dropped. After construction, the realm is validated and the
     * row is written directly.
     */
    @Override
    public void setLocalId(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                // A null value is stored as a null cell rather than passed to setString.
                if (value == null) {
                    row.getTable().setNull(columnInfo.localIdIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.localIdIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // Writes after construction require a valid realm; the check throws before the row is
            // touched.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.localIdIndex);
            } else {
                proxyState.row.setString(columnInfo.localIdIndex, value);
            }
        }
    }

    /**
     * Narrowed from the stored long just as the id is, so out-of-range stored values wrap.
     */
    @Override
    public int getAccountId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.accountIdIndex);
    }

    /**
     * Same construction rules as the string setters, but an int has no null case, so it is always
     * written as a long.
     */
    @Override
    public void setAccountId(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                row.getTable().setLong(columnInfo.accountIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.accountIdIndex, value);
        }
    }

    /**
     * Same long-to-int narrowing as the other integer columns.
     */
    @Override
    public int getBookId() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.bookIdIndex);
    }

    /**
     * Follows the construction and default-value rules of setAccountId.
     */
    @Override
    public void setBookId(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                row.getTable().setLong(columnInfo.bookIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.bookIdIndex, value);
        }
    }

    /**
     * Date cells can be null; the null test comes first so a missing timestamp is returned as null
     * instead of being read as a date.
     */
    @Override
    public Date getOpenedTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.openedTimeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.openedTimeIndex);
    }

    /**
     * Same flow as setLocalId: null becomes a null cell, anything else a date, and
     * construction-time writes happen only when defaults are accepted.
     */
    @Override
    public void setOpenedTime(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.openedTimeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.openedTimeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.openedTimeIndex);
            } else {
                proxyState.row.setDate(columnInfo.openedTimeIndex, value);
            }
        }
    }

    /**
     * Mirrors getOpenedTime for the closing timestamp, returning null for an empty cell.
     */
    @Override
    public Date getClosedTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.closedTimeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.closedTimeIndex);
    }

    /**
     * Mirrors setOpenedTime for the closing timestamp column.
     */
    @Override
    public void setClosedTime(Date value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.closedTimeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.closedTimeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.closedTimeIndex);
            } else {
                proxyState.row.setDate(columnInfo.closedTimeIndex, value);
            }
        }
    }

    /**
     * Stored as a nullable string; null is returned as is.
     */
    @Override
    public String getOpenedPosition() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.openedPositionIndex);
    }

    /**
     * Same construction-time and null handling as setLocalId, applied to the opened-position
     * column.
     */
    @Override
    public void setOpenedPosition(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.openedPositionIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.openedPositionIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.openedPositionIndex);
            } else {
                proxyState.row.setString(columnInfo.openedPositionIndex, value);
            }
        }
    }

    /**
     * Nullable string column read without conversion.
     */
    @Override
    public String getClosedPosition() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.closedPositionIndex);
    }

    /**
     * Same pattern as setOpenedPosition for the closed-position column.
     */
    @Override
    public void setClosedPosition(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.closedPositionIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.closedPositionIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.closedPositionIndex);
            } else {
                proxyState.row.setString(columnInfo.closedPositionIndex, value);
            }
        }
    }

    /**
     * Kept as a string column, so no numeric parsing happens here and null passes through.
     */
    @Override
    public String getReadTimeSec() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.readTimeSecIndex);
    }

    /**
     * Same pattern as the other nullable string setters.
     */
    @Override
    public void setReadTimeSec(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.readTimeSecIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.readTimeSecIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.readTimeSecIndex);
            } else {
                proxyState.row.setString(columnInfo.readTimeSecIndex, value);
            }
        }
    }

    /**
     * Integer column narrowed from long like the other int fields.
     */
    @Override
    public int getFileType() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.fileTypeIndex);
    }

    /**
     * Same pattern as setAccountId; no null case.
     */
    @Override
    public void setFileType(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                row.getTable().setLong(columnInfo.fileTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.fileTypeIndex, value);
        }
    }

    /**
     * Nullable string column read directly.
     */
    @Override
    public String getSign() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.signIndex);
    }

    /**
     * Same construction-time and null handling as the other string setters.
     */
    @Override
    public void setSign(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                ManagedRow row = proxyState.row;
                if (value == null) {
                    row.getTable().setNull(columnInfo.signIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.signIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.signIndex);
            } else {
                proxyState.row.setString(columnInfo.signIndex, value);
            }
        }
    }

    /**
     * Lets the static helpers and toString reach the bound realm and row of any proxy through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Builds "ReadingEvent = proxy[" followed by one "{name:value}" group per field, joined by
     * commas. Null references are printed as the text null; int columns are read straight from the
     * row.
     */
    @Override
    @SuppressWarnings("all")
    public String toString() {
        // An invalid object returns a fixed string before any column is read, so toString does not
        // throw on a deleted or closed object.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReadingEvent = proxy[");
        stringBuilder.append("{id:");
        // The int columns are read from the row directly, so each read is preceded by its own
        // validity check, as the getters do.
        proxyState.realm.checkIfValid();
        StringUtils.append(stringBuilder, (int) proxyState.row.getLong(columnInfo.idIndex), "}", ",", "{localId:");
        StringUtils.append(stringBuilder, getLocalId() != null ? getLocalId() : "null", "}", ",", "{accountId:");
        proxyState.realm.checkIfValid();
        StringUtils.append(stringBuilder, (int) proxyState.row.getLong(columnInfo.accountIdIndex), "}", ",", "{bookId:");
        proxyState.realm.checkIfValid();
        StringUtils.append(stringBuilder, (int) proxyState.row.getLong(columnInfo.bookIdIndex), "}", ",", "{openedTime:");
        stringBuilder.append(getOpenedTime() != null ? getOpenedTime() : "null").append("}").append(",").append("{closedTime:");
        stringBuilder.append(getClosedTime() != null ? getClosedTime() : "null").append("}").append(",").append("{openedPosition:");
        StringUtils.append(stringBuilder, getOpenedPosition() != null ? getOpenedPosition() : "null", "}", ",", "{closedPosition:");
        StringUtils.append(stringBuilder, getClosedPosition() != null ? getClosedPosition() : "null", "}", ",", "{readTimeSec:");
        StringUtils.append(stringBuilder, getReadTimeSec() != null ? getReadTimeSec() : "null", "}", ",", "{fileType:");
        proxyState.realm.checkIfValid();
        StringUtils.append(stringBuilder, (int) proxyState.row.getLong(columnInfo.fileTypeIndex), "}", ",", "{sign:");
        stringBuilder.append(getSign() != null ? getSign() : "null").append("}").append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares, so
     * equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones before narrowing. For example,
        // index 5 gives 5, while index 4294967297 (2^32 + 1) gives 2^32 ^ 1 = 4294967296, which
        // narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is by location, not by field values: two proxies are equal when they point at the
     * same row of the same table in the realm file at the same path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class, so a plain unmanaged ReadingEvent is never equal to a
        // proxy, even with identical fields.
        if (ReadingEventRealmProxy.class != o.getClass()) return false;

        ReadingEventRealmProxy aReadingEvent = (ReadingEventRealmProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aReadingEvent.proxyState.realm.configuration.path;
        // Paths are compared null-safely: two null paths count as equal, one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aReadingEvent.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, once realm and table are known to match, since a row index only identifies
        // a row within one table.
        if (proxyState.row.getIndex() != aReadingEvent.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Copies an unmanaged object into the session's realm, or, when update is true and a row with
     * the same id exists, overwrites that row. The cache maps source objects to their managed
     * proxies, so an object seen twice in one operation is copied once.
     */
    public static ReadingEvent copyOrUpdate(DbSession session, ReadingEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.getProxyState().realm != null) {
                RealmObjectContext realmObjectContext = cachedRealmObject.getProxyState().realm;
                // A managed object from another thread is rejected before any row is looked up.
                if (realmObjectContext.threadId != session.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm with the same file path is returned
                // unchanged and is not copied.
                if (realmObjectContext.configuration.path.equals(session.configuration.path)) {
                    return object;
                }
            }
        }
        final RealmObjectContext.ContextParams objectContext = RealmObjectContext.objectContext.get();
        // A source already copied during this operation returns its existing proxy.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (ReadingEvent) cachedProxy;
        }

        ReadingEvent realmObject = null;
        // Looks up the row by primary key; when no row has that id, update is switched off so the
        // object is copied as a new row instead.
        if (update) {
            Table table = session.schema.getTable(ReadingEvent.class);
            session.schema.checkColumnInfo();
            long pkColumnIndex = ((ReadingEventColumnInfo) (session.schema.columnIndices.getColumnInfo(ReadingEvent.class))).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    session.schema.checkColumnInfo();
                    ColumnInfo columnInfo = session.schema.columnIndices.getColumnInfo(ReadingEvent.class);
                    // Fills the thread-local context that the proxy reads in bindRealmContext;
                    // acceptDefaultValue false means setters used during construction store
                    // nothing.
                    objectContext.realm = session;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String> emptyList();
                    realmObject = new ReadingEventRealmProxy();
                    // Cached before the fields are copied, so any later request for the same
                    // source in this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps this row and column info from leaking into the
                    // next proxy built on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // At this point update is true only if a matching row was found and realmObject is set.
        if (update) {
            return update(session, realmObject, object, cache);
        } else {
            return copy(session, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies every other field into it, unless this
     * source was already copied in this operation.
     */
    private static ReadingEvent copy(DbSession session, ReadingEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (ReadingEvent) cachedProxy;
        } else {
            // The primary key is passed at creation because setId cannot change it later; an
            // existing row with the same id is not checked for here.
            ReadingEvent realmObject = session.createObjectInternal(ReadingEvent.class, newObject.getId(), false, Collections.<String> emptyList());
            // Registered before the field copy, matching copyOrUpdate, so repeated references
            // resolve to this same object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setLocalId(newObject.getLocalId());
            realmObject.setAccountId(newObject.getAccountId());
            realmObject.setBookId(newObject.getBookId());
            realmObject.setOpenedTime(newObject.getOpenedTime());
            realmObject.setClosedTime(newObject.getClosedTime());
            realmObject.setOpenedPosition(newObject.getOpenedPosition());
            realmObject.setClosedPosition(newObject.getClosedPosition());
            realmObject.setReadTimeSec(newObject.getReadTimeSec());
            realmObject.setFileType(newObject.getFileType());
            realmObject.setSign(newObject.getSign());
            return realmObject;
        }
    }

    /**
     * Overwrites every non-key field of an already managed row with the source's values, nulls
     * included; the id already matches and is left alone.
     */
    private static ReadingEvent update(DbSession session, ReadingEvent realmObject, ReadingEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setLocalId(newObject.getLocalId());
        realmObject.setAccountId(newObject.getAccountId());
        realmObject.setBookId(newObject.getBookId());
        realmObject.setOpenedTime(newObject.getOpenedTime());
        realmObject.setClosedTime(newObject.getClosedTime());
        realmObject.setOpenedPosition(newObject.getOpenedPosition());
        realmObject.setClosedPosition(newObject.getClosedPosition());
        realmObject.setReadTimeSec(newObject.getReadTimeSec());
        realmObject.setFileType(newObject.getFileType());
        realmObject.setSign(newObject.getSign());
        return realmObject;
    }

    /**
     * Builds an unmanaged ReadingEvent holding the managed object's current values, using the
     * cache to reuse copies. CacheEntry's minDepth records the shallowest depth at which an object
     * was copied.
     */
    public static ReadingEvent createDetachedCopy(ReadingEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        // Past the depth limit, or for a null source, no copy is made. For example, with maxDepth
        // 0, depth 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
        ReadingEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReadingEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is already complete and is
            // returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ReadingEvent) cachedObject.object;
            } else {
                // Reached this time at a shallower depth than before: the cached copy is reused,
                // its recorded depth lowered, and its fields written again below.
                unmanagedObject = (ReadingEvent) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copies every field, id included, since an unmanaged object has no primary-key
        // restriction.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setLocalId(realmObject.getLocalId());
        unmanagedObject.setAccountId(realmObject.getAccountId());
        unmanagedObject.setBookId(realmObject.getBookId());
        unmanagedObject.setOpenedTime(realmObject.getOpenedTime());
        unmanagedObject.setClosedTime(realmObject.getClosedTime());
        unmanagedObject.setOpenedPosition(realmObject.getOpenedPosition());
        unmanagedObject.setClosedPosition(realmObject.getClosedPosition());
        unmanagedObject.setReadTimeSec(realmObject.getReadTimeSec());
        unmanagedObject.setFileType(realmObject.getFileType());
        unmanagedObject.setSign(realmObject.getSign());
        return unmanagedObject;
    }

    /**
     * Writes the object as a new row through native table calls without creating a proxy, and
     * returns its row index. The cache maps each written source to its row index.
     */
    public static long insert(DbSession session, ReadingEvent object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again; its current
        // row index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).getProxyState().realm != null
                && ((RealmObjectProxy) object).getProxyState().realm.configuration.path.equals(session.configuration.path)) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        Table table = session.schema.getTable(ReadingEvent.class);
        long nativePtr = table.getNativePtr();
        session.schema.checkColumnInfo();
        ReadingEventColumnInfo columnInfo = (ReadingEventColumnInfo) session.schema.columnIndices.getColumnInfo(ReadingEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.getId();
        // Looks up any existing row with this id; a match means the id is taken.
        long rowIndex = Integer.valueOf(object.getId()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.getId()) : -1;
        // With no match, a row is created already carrying the id as its primary key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            // Inserting an id that already exists fails with a duplicate primary key error instead
            // of overwriting the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so later lookups in the same operation find the
        // new row index.
        cache.put(object, rowIndex);
        // Null fields are skipped rather than written as null because the row was just created and
        // has no earlier values to clear.
        String realmGet$localId = object.getLocalId();
        if (realmGet$localId != null) {
            Table.nativeSetString(nativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.accountIdIndex, rowIndex, object.getAccountId(), false);
        Table.nativeSetLong(nativePtr, columnInfo.bookIdIndex, rowIndex, object.getBookId(), false);
        java.util.Date realmGet$openedTime = object.getOpenedTime();
        if (realmGet$openedTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.openedTimeIndex, rowIndex, realmGet$openedTime.getTime(), false);
        }
        java.util.Date realmGet$closedTime = object.getClosedTime();
        if (realmGet$closedTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.closedTimeIndex, rowIndex, realmGet$closedTime.getTime(), false);
        }
        String realmGet$openedPosition = object.getOpenedPosition();
        if (realmGet$openedPosition != null) {
            Table.nativeSetString(nativePtr, columnInfo.openedPositionIndex, rowIndex, realmGet$openedPosition, false);
        }
        String realmGet$closedPosition = object.getClosedPosition();
        if (realmGet$closedPosition != null) {
            Table.nativeSetString(nativePtr, columnInfo.closedPositionIndex, rowIndex, realmGet$closedPosition, false);
        }
        String realmGet$readTimeSec = object.getReadTimeSec();
        if (realmGet$readTimeSec != null) {
            Table.nativeSetString(nativePtr, columnInfo.readTimeSecIndex, rowIndex, realmGet$readTimeSec, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.fileTypeIndex, rowIndex, object.getFileType(), false);
        String realmGet$sign = object.getSign();
        if (realmGet$sign != null) {
            Table.nativeSetString(nativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of causing an error, so null
     * fields must be written explicitly.
     */
    public static long insertOrUpdate(DbSession session, ReadingEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).getProxyState().realm != null
                && ((RealmObjectProxy) object).getProxyState().realm.configuration.path.equals(session.configuration.path)) {
            return ((RealmObjectProxy) object).getProxyState().row.getIndex();
        }
        Table table = session.schema.getTable(ReadingEvent.class);
        long nativePtr = table.getNativePtr();
        session.schema.checkColumnInfo();
        ReadingEventColumnInfo columnInfo = (ReadingEventColumnInfo) session.schema.columnIndices.getColumnInfo(ReadingEvent.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Integer.valueOf(object.getId()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.getId()) : -1;
        // A new row is created only when the id is absent; otherwise the existing row index is
        // reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        // Every nullable field has an else branch that writes null, because the reused row may
        // still hold an earlier non-null value that a skip would leave behind.
        String realmGet$localId = object.getLocalId();
        if (realmGet$localId != null) {
            Table.nativeSetString(nativePtr, columnInfo.localIdIndex, rowIndex, realmGet$localId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.localIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.accountIdIndex, rowIndex, object.getAccountId(), false);
        Table.nativeSetLong(nativePtr, columnInfo.bookIdIndex, rowIndex, object.getBookId(), false);
        java.util.Date realmGet$openedTime = object.getOpenedTime();
        if (realmGet$openedTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.openedTimeIndex, rowIndex, realmGet$openedTime.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.openedTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$closedTime = object.getClosedTime();
        if (realmGet$closedTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.closedTimeIndex, rowIndex, realmGet$closedTime.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.closedTimeIndex, rowIndex, false);
        }
        String realmGet$openedPosition = object.getOpenedPosition();
        if (realmGet$openedPosition != null) {
            Table.nativeSetString(nativePtr, columnInfo.openedPositionIndex, rowIndex, realmGet$openedPosition, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.openedPositionIndex, rowIndex, false);
        }
        String realmGet$closedPosition = object.getClosedPosition();
        if (realmGet$closedPosition != null) {
            Table.nativeSetString(nativePtr, columnInfo.closedPositionIndex, rowIndex, realmGet$closedPosition, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.closedPositionIndex, rowIndex, false);
        }
        String realmGet$readTimeSec = object.getReadTimeSec();
        if (realmGet$readTimeSec != null) {
            Table.nativeSetString(nativePtr, columnInfo.readTimeSecIndex, rowIndex, realmGet$readTimeSec, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.readTimeSecIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.fileTypeIndex, rowIndex, object.getFileType(), false);
        String realmGet$sign = object.getSign();
        if (realmGet$sign != null) {
            Table.nativeSetString(nativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.signIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Table name for this model; it must equal the schema name used in ReadingEventColumnInfo and
     * the static builder.
     */
    public static String getTableName() {
        return "ReadingEvent";
    }

    /**
     * Creates a fresh index holder bound to the given schema; the column indices come from
     * schemaInfo, not from the static block.
     */
    public static ReadingEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReadingEventColumnInfo(schemaInfo);
    }

    /**
     * Built once when the class loads and describes the table's eleven properties in declaration
     * order.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // The 11 is the number of persisted properties added below; the 0 is the computed property
        // count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReadingEvent", 11, 0);
        // The flags are primary key, indexed and required, so id is an indexed, non-null integer
        // primary key.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // String and date fields are declared not required, so they accept null; accountId, bookId
        // and fileType are required integers.
        builder.addPersistedProperty("localId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("accountId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bookId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("openedTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("closedTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("openedPosition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("closedPosition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("readTimeSec", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sign", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    static {
        // Lists the eleven persisted field names in the same order as the schema properties and
        // the column index fields.
        List<String> fieldNames = new ArrayList<String>(11);
        fieldNames.add("id");
        fieldNames.add("localId");
        fieldNames.add("accountId");
        fieldNames.add("bookId");
        fieldNames.add("openedTime");
        fieldNames.add("closedTime");
        fieldNames.add("openedPosition");
        fieldNames.add("closedPosition");
        fieldNames.add("readTimeSec");
        fieldNames.add("fileType");
        fieldNames.add("sign");
        Collections.unmodifiableList(fieldNames);
    }

}
