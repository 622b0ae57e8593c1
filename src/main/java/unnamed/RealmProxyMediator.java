package unnamed;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for Realm module classes. A module is responsible for providing the following
 * capabilities:
 *
 *    a) Managing a list of model classes
 *    b) Creating the Realm proxy instances for its model classes
 *    c) Copying, inserting or updating objects to/from a Realm.
 */
public abstract class RealmProxyMediator {
    /**
     * Returns all the model classes managed by this mediator.
     */
    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    /**
     * Checks that a model class was given.
     *
     * @param clazz the class to check.
     * @throws NullPointerException if the class is null.
     */
    public static void checkClass(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /**
     * Creates the exception reported for a class that is not part of the schema.
     */
    public static RealmException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        return new RealmException(String.format("'%s' is not part of the schema for this Realm.", clazz.toString()));
    }

    /**
     * The base mediator reports no primary key unless a subclass overrides this.
     */
    public boolean hasPrimaryKey() {return false;}

    /**
     * Instantiates a Realm proxy object backed by the data in the Row object.
     *
     * @param clazz the model class the proxy should extend.
     * @param baseRealm the {@link BaseRealm} this object comes from.
     * @param row The {@link ManagedRow} the proxy should wrap.
     * @param columnInfo the {@link ColumnInfo} containing mapping information between Java fields and columns.
     * @param acceptDefaultValues whether default values may be used for fields not specified in the row.
     * @param excludeFields a list of fields that should be excluded from default values assignation.
     * @return the newly instantiated proxy object.
     */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz,
                                                               Object baseRealm,
                                                               ManagedRow row,
                                                               ColumnInfo columnInfo,
                                                               boolean acceptDefaultValues,
                                                               List<String> excludeFields);

    /**
     * Returns the table name used for a model class.
     *
     * @param clazz The model class to find the table name for.
     * @return the table name of the model class.
     */
    public final String getTableName(Class<? extends RealmModel> clazz) {
        // The class is first passed through Util.a, and the result decides which table name is
        // returned.
        return getTableNameFor(Util.a(clazz));
    }

    public abstract String getTableNameFor(Class<? extends RealmModel> clazz);

    /**
     * Creates the column info of a model class from the schema info.
     *
     * @param clazz the model class.
     * @param schemaInfo the schema info to read the columns from.
     * @return the {@link ColumnInfo} containing mapping information between Java fields and columns.
     */
    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
                                                      OsSchemaInfo schemaInfo);

    /**
     * Inserts an object into Realm.
     *
     * @param realm the {@link DbSession} in which the type is inserted.
     * @param object the {@link RealmModel} to insert.
     * @param cache the {@link Map} which maps the Realm object to the Row indices.
     */
    public abstract void insert(DbSession realm,
                                RealmModel object,
                                Map<RealmModel, Long> cache);
    /**
     * Inserts an object into Realm or updates the existing one.
     *
     * @param realm the {@link DbSession} in which the type is inserted.
     * @param object the {@link RealmModel} to insert or update.
     * @param cache the {@link Map} which maps the Realm object to the Row indices.
     */
    public abstract void insertOrUpdate(DbSession realm,
                                        RealmModel object,
                                        Map<RealmModel, Long> cache);

    /**
     * Copy the fields from a RealmObject to a new instance of an object managed by Realm.
     *
     * @param realm the {@link DbSession} in which the type is inserted.
     * @param newObject object to copy.
     * @param update whether an existing object with the same primary key is updated.
     * @param cache        the {@link Map} which maps the Realm object to the managed objects.
     * @return the Realm object with the same primary key as the original object.
     */
    public abstract <E extends RealmModel> E copyOrUpdate(DbSession realm,
                                                                E newObject,
                                                                boolean update,
                                                                Map<RealmModel, RealmObjectProxy> cache);

    /**
     * Create an unmanaged copy (a detached) of an object managed by Realm.
     *
     * @param realmObject original object.
     * @param maxDepth the maximum depth to copy.
     * @param cache      cache of already unmanaged objects.
     * @return an unmanaged object.
     */
    public abstract <E extends RealmModel> E createDetachedCopy(E realmObject,
                                                                      int maxDepth,
                                                                      Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache);

    /**
     * Returns the {@link OsObjectSchemaInfo} mapped by class that represents the model classes in
     * this module.
     *
     * @return a map between model classes and their respective schema data.
     */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getSchemaInfoMap();

    @Override
    public boolean equals(Object o) {
        // Only the model class sets are compared, so two different mediator types that manage the
        // same classes count as equal.
        if (!(o instanceof RealmProxyMediator)) {
            return false;
        }
        RealmProxyMediator po = (RealmProxyMediator) o;
        return getModelClasses().equals(po.getModelClasses());
    }

    @Override
    public int hashCode() {
        return getModelClasses().hashCode();
    }
}
