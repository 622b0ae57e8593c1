package unnamed;

import ir.zennetro.mybook.taghchecore.data.ReadingEvent;

public class ReadingEventLocalIdQuery implements RequestCallbacks.TaskListenerHost {

    public final String[] localIds;

    public ReadingEventLocalIdQuery(BookActionManager parent, String[] localIds) {
        this.localIds = localIds;
    }


    // Deletes every reading event whose localId is one of the given ids.
    @Override
    public void execute(final RequestCallbacks callbacks) {
        final RequestBuilder query = MessageUtils.createQuery(callbacks, callbacks, ReadingEvent.class);

        // Ids must match exactly, including case.
        CaseMode caseMode = CaseMode.SENSITIVE;
        final String fieldName = "localId";
        final String[] values = localIds;
        query.store.ensureValid();
        // A null or empty id list is rejected before any condition is built.
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        // The group keeps the ORs together. For example, ids {"a","b"} give (localId == "a" OR
        // localId == "b").
        query.conditions.beginGroup();
        query.equalTo(fieldName, values[0], caseMode);
        for (int i = 1; i < values.length; i++) {
            query.conditions.or();
            query.equalTo(fieldName, values[i], caseMode);
        }
        query.conditions.endGroup();
        query.findAll().deleteAll();
    }

}
