/*
 * Sets duration, sequenceNo, title and link on a DynamicObject to zero or empty values; the
 * constructor argument is ignored.
 */
package unnamed;

public class DefaultFieldsInitializer implements ObjectSchema.SchemaMapper {
    public DefaultFieldsInitializer(BookDatabaseMigration bookDatabaseMigration) {
    }

    @Override
    public void apply(DynamicObject temporaryRealm) {
        temporaryRealm.setLong("duration", 0L);
        temporaryRealm.setInt("sequenceNo", 0);
        temporaryRealm.setString("title", "");
        temporaryRealm.setString("link", "");
    }
}
