package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mediator that hands each model class to the mediator it was registered with.
 */
public class CompositeRealmModule extends RealmProxyMediator {
    /**
     * Maps each model class to the mediator that handles it.
     */
    public final Map<Class<? extends RealmModel>, RealmProxyMediator> modules;

    public CompositeRealmModule(RealmProxyMediator... modules) {
        // put overwrites, so a class listed by several mediators goes to the last one among the
        // arguments. A null argument leaves the map empty, and every lookup then throws.
        Map<Class<? extends RealmModel>, RealmProxyMediator> perClassMediator = new HashMap<Class<? extends RealmModel>, RealmProxyMediator>();
        if (modules != null) {
            for (RealmProxyMediator mediator : modules) {
                for (Class<? extends RealmModel> modelClass : mediator.getModelClasses()) {
                    perClassMediator.put(modelClass, mediator);
                }
            }
        }
        // Read-only, so the key set returned by getModelClasses cannot be changed by callers.
        this.modules = Collections.unmodifiableMap(perClassMediator);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> result = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // A mediator serving several classes is visited once per class. This does no harm, because
        // putAll overwrites identical keys.
        for (RealmProxyMediator mediator : modules.values()) {
            result.putAll(mediator.getSchemaInfoMap());
        }
        return result;
    }

    /**
     * Returns all Realm model classes tied to this module.
     *
     * @return all Realm model classes tied to this module.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modules.keySet();
    }

    /**
     * @return true only if every contained mediator returns true.
     */
    @Override
    public boolean hasPrimaryKey() {
        // Vacuously true when no mediator is registered.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : modules.entrySet()) {
            if (!entry.getValue().hasPrimaryKey()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param originalClass The corresponding model class.
     * @return the table name associated with this class.
     */
    @Override
    public String getTableNameFor(Class<? extends RealmModel> originalClass) {
        return getModuleFor(originalClass).getTableName(originalClass);
    }

    /**
     * Every per-class call routes through here. A class no mediator registered gets an
     * IllegalArgumentException naming the class.
     */
    public final RealmProxyMediator getModuleFor(Class<? extends RealmModel> modelClass) {
        RealmProxyMediator module = modules.get(modelClass);
        if (module == null) {
            throw new IllegalArgumentException(modelClass.getSimpleName() + " is not part of the schema for this Realm");
        }
        return module;
    }

    /**
     * Inserts the object, or updates it if a row with its primary key already exists.
     *
     * @param realm      the default realm to insert objects to.
     * @param object   an object to be inserted.
     * @param cache map containing all {@link RealmModel}s which is already in the Realm.
     */
    @Override
    public void insertAll(DbSession realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Maps proxy subclasses back to their model class, because the map is keyed by model
        // classes.
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        getModuleFor(clazz).insertAll(realm, object, cache);
    }

    /**
     * @param clazz      The model class this ColumnInfo corresponds to.
     * @param schemaInfo A list of column names and column indices for this class.
     * @return the created ColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return getModuleFor(clazz).createColumnInfo(clazz, schemaInfo);
    }

    /**
     * @param clazz      The model class this object corresponds to.
     * @param baseRealm  The realm the object belongs to.
     * @param row        The underlying row.
     * @param columnInfo The ColumnInfo of this class.
     * @param acceptDefaultValue {@code true} if use the default value, otherwise {@code false}.
     * @param excludeFields      The fields should be excluded from the object.
     * @return the proxy object for the model class.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, ManagedRow row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return getModuleFor(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    /**
     * Insert or update an object to realm. If the same object is inserted already, update it.
     * Otherwise insert a new object.
     *
     * @param realm      the default realm to update the object.
     * @param newObject  an object to be inserted or updated.
     * @param update     {@code true} if needs update.
     * @param cache      map between original objects and their proxies.
     * @param <E>        the type of the object.
     * @return the updated or inserted {@link RealmModel}.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(DbSession realm, E newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(newObject.getClass());
        return getModuleFor(clazz).copyOrUpdate(realm, newObject, update, cache);
    }

    /**
     * Insert a {@link RealmModel} into the Realm.
     *
     * @param realm      the default realm to insert the new object.
     * @param object   the object to be inserted.
     * @param cache map containing all {@link RealmModel}s which is already in the Realm.
     */
    @Override
    public void insert(DbSession realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(object.getClass());
        getModuleFor(clazz).insert(realm, object, cache);
    }

    /**
     * Creates an unmanaged copy of the object.
     *
     * @return the deeply cloned object
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cacheObjects) {
        Class<? extends RealmModel> clazz = Util.getOriginalModelClass(realmObject.getClass());
        return getModuleFor(clazz).createDetachedCopy(realmObject, maxDepth, cacheObjects);
    }

}
