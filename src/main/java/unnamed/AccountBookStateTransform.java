/*
 * Schema mapper whose writeState stores the long value 2 under "state" in the editor it is given.
 */
package unnamed;

public class AccountBookStateTransform implements ObjectSchema.SchemaMapper {
    public AccountBookStateTransform(BookDatabaseMigration backupManager3003Migration) {
    }

    @Override
    public void writeState(ObjectSchemaEditor editor) {
        editor.put("state", 2L);
    }
}
