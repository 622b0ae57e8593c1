/*
 * Realm-managed form of GlobalTag: each getter and setter reads or writes the backing table row
 * through column indexes held in GlobalTagColumnInfo, after checking that the Realm is still
 * valid. A proxy receives its realm, row and column info from BaseRealm.objectContext in
 * realm$injectObjectContext, and copyOrUpdate fills that context just before constructing one and
 * clears it afterwards. copyOrUpdate and the two insert methods write unmanaged objects into the
 * Realm, keyed by the id primary key and recursing into the linked BookWrapper. createDetachedCopy
 * builds unmanaged copies down to a given depth, and the static block describes the table's five
 * properties.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.GlobalTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalTagRealmProxy extends GlobalTag
    implements RealmObjectProxy, GlobalTagRealmProxyInterface {

  /**
   * Maps each of the five persisted fields to its column index, found by name in the "GlobalTag"
   * object schema; every accessor below passes one of these indexes to the row.
   */
  public static final class GlobalTagColumnInfo extends ColumnInfo {
    public long idIndex;
    public long typeIndex;
    public long tagIDIndex;
    public long tagIndex;
    public long bookIndex;

    public GlobalTagColumnInfo(OsSchemaInfo schemaInfo) {
      // 5 is the number of columns registered below.
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GlobalTag");
      this.idIndex = addColumnDetails("id", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", objectSchemaInfo);
      this.tagIDIndex = addColumnDetails("tagID", objectSchemaInfo);
      this.tagIndex = addColumnDetails("tag", objectSchemaInfo);
      this.bookIndex = addColumnDetails("book", objectSchemaInfo);
    }

    /**
     * Overwrites each index in dst with the one from other; both must be GlobalTagColumnInfo or
     * the casts throw ClassCastException.
     */
    @Override public final void copy(ColumnInfo other, ColumnInfo dst) {
      final GlobalTagColumnInfo src = (GlobalTagColumnInfo) other;
      final GlobalTagColumnInfo dst_ = (GlobalTagColumnInfo) dst;
      dst_.idIndex = src.idIndex;
      dst_.typeIndex = src.typeIndex;
      dst_.tagIDIndex = src.tagIDIndex;
      dst_.tagIndex = src.tagIndex;
      dst_.bookIndex = src.bookIndex;
    }
  }

  /**
   * Set by realm$injectObjectContext; every accessor dereferences it and proxyState, so the
   * context must be injected before any field access.
   */
  public GlobalTagColumnInfo columnInfo;
  public ProxyState<GlobalTag> proxyState;

  public GlobalTagRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (GlobalTagColumnInfo) context.columnInfo;
    proxyState = new ProxyState<>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludedFields;
  }


  @Override
  public String toString() {
    // An invalid object is reported without touching its row, which could no longer be read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Yields for example GlobalTag = proxy[{id:3},{type:1},{tagID:7},{tag:x},{book:BookWrapper}];
    // a linked book is shown only by its type name, never expanded.
    StringBuilder stringBuilder = new StringBuilder("GlobalTag = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id");
    stringBuilder.append(":");
    proxyState.realm.checkIfValid();
    stringBuilder.append((int) proxyState.row.getLong(columnInfo.idIndex));
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("type");
    stringBuilder.append(":");
    proxyState.realm.checkIfValid();
    stringBuilder.append((int) proxyState.row.getLong(columnInfo.typeIndex));
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("tagID");
    stringBuilder.append(":");
    proxyState.realm.checkIfValid();
    stringBuilder.append((int) proxyState.row.getLong(columnInfo.tagIDIndex));
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("tag");
    stringBuilder.append(":");
    stringBuilder.append(getTag() != null ? getTag() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("book");
    stringBuilder.append(":");
    stringBuilder.append(getBook() != null ? "BookWrapper" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @SuppressWarnings("cast")
  @Override
  public int hashCode() {
    // Two proxies over the same row of the same Realm file hash equal, because only the canonical
    // path, table name and row index go in.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    long rowIndex = proxyState.row.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR of the index with its upper 32 bits folds the long into an int before it is mixed with
    // the 31 multiplier.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }


  @Override
  public int getId() {
    proxyState.realm.checkIfValid();
    // Integer fields are stored as long and narrowed back to int on read.
    return (int) this.proxyState.row.getLong(this.columnInfo.idIndex);
  }

  @Override
  public int getType() {
    proxyState.realm.checkIfValid();
    return (int) this.proxyState.row.getLong(this.columnInfo.typeIndex);
  }

  @Override
  public int getTagID() {
    proxyState.realm.checkIfValid();
    return (int) this.proxyState.row.getLong(this.columnInfo.tagIDIndex);
  }

  @Override
  public String getTag() {
    proxyState.realm.checkIfValid();
    return this.proxyState.row.getString(this.columnInfo.tagIndex);
  }

  @Override
  public BookWrapper getBook() {
    proxyState.realm.checkIfValid();
    // A null link returns null; otherwise realm.get builds a BookWrapper proxy for the linked row
    // index.
    if (this.proxyState.row.isNullLink(this.columnInfo.bookIndex)) {
      return null;
    }
    return proxyState.realm.get(BookWrapper.class, this.proxyState.row.getLink(this.columnInfo.bookIndex), false, Collections.<String>emptyList());
  }



  @Override
  public void setId(int value) {
    // During construction the call is ignored, because the id is fixed when the row is created
    // with its primary key; after construction any change throws RealmException.
    if (proxyState.underConstruction) {
            /* Do nothing */
    } else {
      proxyState.realm.checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public void setType(int value) {
    if (proxyState.underConstruction) {
      // Under construction the value is written through the table only if acceptDefaultValue is
      // set; after construction it goes straight to the row, and setTagID and setTag follow the
      // same pattern.
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = this.proxyState.row;
      row.getTable().setLong(this.columnInfo.typeIndex, row.getIndex(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      this.proxyState.row.setLong(this.columnInfo.typeIndex, value);
    }
  }

  @Override
  public void setTagID(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = this.proxyState.row;
      row.getTable().setLong(this.columnInfo.tagIDIndex, row.getIndex(), value, true);
    } else {
      proxyState.realm.checkIfValid();
      this.proxyState.row.setLong(this.columnInfo.tagIDIndex, value);
    }
  }

  @Override
  public void setTag(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = this.proxyState.row;
      // A null tag clears the column instead of storing a string, in both branches.
      if (value == null) {
        row.getTable().setNull(this.columnInfo.tagIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.tagIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.realm.checkIfValid();
      if (value == null) {
        this.proxyState.row.setNull(this.columnInfo.tagIndex);
      } else {
        this.proxyState.row.setString(this.columnInfo.tagIndex, value);
      }
    }
  }

  @Override
  public void setBook(BookWrapper value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      // During construction, a book listed in excludeFields is left untouched.
      if (proxyState.excludeFields.contains("book")) {
        return;
      }
      // An unmanaged book is first copied into this Realm with update false, so the link can point
      // at a real row.
      if (value != null && !(value instanceof RealmObjectProxy)) {
        Realm realm = (Realm) proxyState.realm;
        realm.checkNotNullObject(value);
        value = realm.copyOrUpdate(value, false, new HashMap());
      }
      final Row row = this.proxyState.row;
      if (value == null) {
        row.nullifyLink(this.columnInfo.bookIndex);
      } else {
        // checkValidObject runs on the value before the link is set to its row index.
        this.proxyState.checkValidObject(value);
        row.getTable().setLink(this.columnInfo.bookIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
      }
    } else {
      proxyState.realm.checkIfValid();
      // Null removes the link and returns before any check of a value.
      if (value == null) {
        this.proxyState.row.nullifyLink(this.columnInfo.bookIndex);
        return;
      }
      this.proxyState.checkValidObject(value);
      this.proxyState.row.setLink(this.columnInfo.bookIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }
  }

  public static GlobalTagColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new GlobalTagColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "GlobalTag";
  }

  /**
   * Returns the object unchanged if a Realm at the same canonical path already manages it, and
   * throws IllegalArgumentException if it belongs to a Realm on another thread. The cache maps
   * each source object to its managed copy, so an object reached twice, such as a shared book, is
   * copied once. With update set, an existing row with the same id is reused and overwritten;
   * otherwise, or when no row matches, a new row is created with that id.
   */
  public static GlobalTag copyOrUpdate(Realm realm, GlobalTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
      // The thread check comes first, so an object from another thread is rejected even when its
      // Realm file is the same.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // objectContext is fetched here but is filled only when an existing row is found below.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (GlobalTag) cachedRealmObject;
    }

    GlobalTag realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.schema.getTable(GlobalTag.class);
      RealmSchema schema = realm.schema;
      schema.checkIndices();
      // A missing id clears canUpdate, so control falls through to the create branch below.
      long rowIndex = table.findFirstLong(((GlobalTagColumnInfo) schema.columnIndices.getColumnInfo(GlobalTag.class)).idIndex, object.getId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.getUncheckedRow(rowIndex);
          RealmSchema rowSchema = realm.schema;
          rowSchema.checkIndices();
          ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(GlobalTag.class);
          List<String> excludedFields = Collections.emptyList();
          objectContext.realm = realm;
          objectContext.row = row;
          objectContext.columnInfo = rowColumnInfo;
          objectContext.acceptDefaultValue = false;
          objectContext.excludedFields = excludedFields;
          realmObject = new GlobalTagRealmProxy();
          // Cached before the fields are copied, so a link cycle back to this object finds the
          // proxy instead of recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // finally clears the context even if construction throws, so the next proxy does not
          // pick up this row.
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      // Every non-key field is overwritten, including a null book, which clears the link; on this
      // path the book is copied with update true.
      realmObject.setType(object.getType());
      realmObject.setTagID(object.getTagID());
      realmObject.setTag(object.getTag());
      BookWrapper bookObj = object.getBook();
      if (bookObj == null) {
        realmObject.setBook(null);
      } else {
        BookWrapper cachebook = (BookWrapper) cache.get(bookObj);
        if (cachebook != null) {
          realmObject.setBook(cachebook);
        } else {
          realmObject.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, true, cache));
        }
      }
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (GlobalTag) cachedCopy;
      } else {
        // The new row takes the source id as its primary key and is cached before its fields are
        // set; here the book is copied with the caller's update flag.
        realmObject = realm.createObjectInternal(GlobalTag.class, Integer.valueOf(object.getId()), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);
        realmObject.setType(object.getType());
        realmObject.setTagID(object.getTagID());
        realmObject.setTag(object.getTag());
        BookWrapper bookObj = object.getBook();
        if (bookObj == null) {
          realmObject.setBook(null);
        } else {
          BookWrapper cachebook = (BookWrapper) cache.get(bookObj);
          if (cachebook != null) {
            realmObject.setBook(cachebook);
          } else {
            realmObject.setBook(BookWrapperRealmProxy.copyOrUpdate(realm, bookObj, update, cache));
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Writes a new row straight through the native table pointer and returns its index, while an
   * object already managed by the same Realm just returns its own row index. An existing row with
   * the same id leads to throwDuplicatePrimaryKeyException, and a null tag or book is simply not
   * written.
   */
  public static long insert(Realm realm, GlobalTag object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
    }
    Table table = realm.schema.getTable(GlobalTag.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    GlobalTagColumnInfo columnInfo = (GlobalTagColumnInfo) schema.columnIndices.getColumnInfo(GlobalTag.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.getId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
    }
    if (rowIndex != Table.NO_MATCH) {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
    // The row index is cached before the book is inserted, so repeated or cyclic references reuse
    // it.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tagIDIndex, rowIndex, object.getTagID(), false);
    String tagValue = object.getTag();
    if (tagValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, tagValue, false);
    }

    BookWrapper bookObj = object.getBook();
    if (bookObj != null) {
      // A book already written in this batch is linked by its cached row index instead of being
      // inserted again.
      Long cacheitembook = cache.get(bookObj);
      if (cacheitembook == null) {
        cacheitembook = BookWrapperRealmProxy.insert(realm, bookObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheitembook, false);
    }
    return rowIndex;
  }

  /**
   * Like insert, but an existing row with the same id is reused rather than rejected; because that
   * row may hold old values, a null tag is written as null and a null book clears the link.
   */
  public static long insertOrUpdate(Realm realm, GlobalTag object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
    }
    Table table = realm.schema.getTable(GlobalTag.class);
    long tableNativePtr = table.getNativePtr();
    RealmSchema schema = realm.schema;
    schema.checkIndices();
    GlobalTagColumnInfo columnInfo = (GlobalTagColumnInfo) schema.columnIndices.getColumnInfo(GlobalTag.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.getId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tagIDIndex, rowIndex, object.getTagID(), false);
    String tagValue = object.getTag();
    if (tagValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, tagValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, rowIndex, false);
    }

    BookWrapper bookObj = object.getBook();
    if (bookObj != null) {
      Long cacheitembook = cache.get(bookObj);
      if (cacheitembook == null) {
        cacheitembook = BookWrapperRealmProxy.insertOrUpdate(realm, bookObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.bookIndex, rowIndex, cacheitembook, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.bookIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Copies a managed object into a plain GlobalTag and passes currentDepth + 1 for the book link;
   * it returns null past maxDepth or for a null input. The cache keeps the shallowest depth at
   * which each object was copied. Reached again at the same or a deeper level, the earlier copy is
   * returned. Reached at a shallower level, the same copy is refilled and its depth lowered. With
   * maxDepth 0, a call at depth 0 copies the tag and a call at depth 1 returns null.
   */
  public static GlobalTag createDetachedCopy(GlobalTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    GlobalTag unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new GlobalTag();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else if (currentDepth >= cachedObject.minDepth){
      return (GlobalTag) cachedObject.object;
    } else {
      unmanagedObject = (GlobalTag) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.setId(realmObject.getId());
    unmanagedObject.setType(realmObject.getType());
    unmanagedObject.setTagID(realmObject.getTagID());
    unmanagedObject.setTag(realmObject.getTag());

    // Deep copy of book
    unmanagedObject.setBook(BookWrapperRealmProxy.createDetachedCopy(realmObject.getBook(), currentDepth + 1, maxDepth, cache));
    return unmanagedObject;
  }


  /**
   * Schema of the GlobalTag table, built once in the static block below.
   */
  public static final OsObjectSchemaInfo schemaInfo;

  static {
    // Five persisted properties: only id has its first two flags set, only tag has its last flag
    // false, and book links to the BookWrapper table.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GlobalTag", 5, 0);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("tagID", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("tag", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("book", RealmFieldType.OBJECT, "BookWrapper");
    schemaInfo = builder.build();

    // Field names in the same order as the schema.
    List<String> fieldNames = new ArrayList<String>(5);
    fieldNames.add("id");
    fieldNames.add("type");
    fieldNames.add("tagID");
    fieldNames.add("tag");
    fieldNames.add("book");
    Collections.unmodifiableList(fieldNames);
  }

}
