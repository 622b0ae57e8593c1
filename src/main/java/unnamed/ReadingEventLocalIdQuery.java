/*
 * Realm transaction holding a set of ids; execute builds one grouped OR query over them and
 * deletes the matches in the transaction's realm.
 */
package unnamed;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import ir.zennetro.mybook.taghchecore.data.ReadingEvent;

public class ReadingEventLocalIdQuery implements Realm.Transaction {

    public final String[] localIds;

    public ReadingEventLocalIdQuery(BookManager parent, String[] localIds) {
        this.localIds = localIds;
    }


    // Deletes every reading event whose localId is one of the given ids.
    @Override
    public void execute(final Realm callbacks) {
        final RealmQuery query = callbacks.where(ReadingEvent.class);

        Case caseMode = Case.SENSITIVE;
        final String fieldName = "localId";
        final String[] values = localIds;
        query.realm.checkIfValid();
        // Null or empty ids throw IllegalArgumentException before any query runs, so callers must
        // pass at least one id.
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        query.beginGroup();
        // For ids a, b, c this builds (localId == a OR localId == b OR localId == c), matched
        // case-sensitively.
        query.equalTo(fieldName, values[0], caseMode);
        for (int i = 1; i < values.length; i++) {
            query.or();
            query.equalTo(fieldName, values[i], caseMode);
        }
        query.endGroup();
        query.findAll().deleteAllFromRealm();
    }

}
