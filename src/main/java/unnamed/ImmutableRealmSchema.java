/*
 * Read-only schema view: lookups return schemas built from existing tables, and any attempt to
 * create a class is refused.
 */
package unnamed;

import io.realm.internal.Table;

public class ImmutableRealmSchema extends RealmSchemaCache {

    public ImmutableRealmSchema(RealmObjectContext objectContext, SchemaColumnInfo rootSchema) {
        super(objectContext, rootSchema);
    }

    @Override
    public ObjectSchema create(String className) {
        // Always throws, since this schema does not allow new classes.
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public ObjectSchema get(String className) {
        // Null or empty names are rejected before any table lookup.
        checkNotEmpty(className, "Null or empty class names are not allowed");
        String internalName = Table.c(className);
        // An unknown class gives null instead of an exception.
        if (!realm.sharedRealm.hasTable(internalName)) {
            return null;
        }

        Table table = realm.sharedRealm.getTable(internalName);
        return new ImmutableObjectSchema(realm, this, table, getColumnInfo(className));
    }
}
