/*
 * A Realm migration step that copies the linked book's lastOpennedDate into the target object's
 * syncDate field. It validates that "book" is an object link, then resolves the linked row into an
 * editor for reading.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.CheckedRow;

public class BookSyncDateMapper implements ObjectSchema.SchemaMapper {
    public BookSyncDateMapper(BookDatabaseMigration migration) {

    }

    @Override
    public void migrate(ObjectSchemaEditor schemaEditor) {
        schemaEditor.target.realm.checkIfValid();
        long bookColIndex = schemaEditor.target.row.getColumnIndex("book");
        schemaEditor.checkFieldType("book", bookColIndex, RealmFieldType.OBJECT);
        // resolve the linked book object, if any
        ObjectSchemaEditor book = null;
        // A null link leaves book unset, so the linked row is only looked up when the column holds
        // a link.
        if (!schemaEditor.target.row.isNull(bookColIndex)) {
            // The stored row index is resolved against the link target table of the "book" column
            // to get the book's row.
            long index = schemaEditor.target.row.getRowIndex(bookColIndex);
            CheckedRow row = schemaEditor.target.row.getTable().getLinkTarget(bookColIndex).getRow(index);
            book = new ObjectSchemaEditor(schemaEditor.target.realm, row);
            
        }
        schemaEditor.set("syncDate", book.getDate("lastOpennedDate"));
    }
}
