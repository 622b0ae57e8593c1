/*
 * Data access for SystemIdInfo rows keyed by work_spec_id on a RoomDatabase. insert runs the
 * insertion adapter inside a transaction. deleteByWorkSpecId binds the id into a shared prepared
 * statement and runs it as an update/delete. getSystemIdInfo runs a one-parameter SELECT and maps
 * the first row.
 */
package unnamed;

import android.database.Cursor;

public class SystemIdInfoDaoImpl implements SystemIdInfoDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfSystemIdInfo;
    public final SharedSQLiteStatement __preparedStmtOfRemoveSystemIdInfo;

    public SystemIdInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Both helpers are built once per DAO instance and reused by every call.
        this.__insertionAdapterOfSystemIdInfo = new SystemIdInfoInsertionAdapter(this, __db);
        this.__preparedStmtOfRemoveSystemIdInfo = new RemoveSystemIdInfoStatement(this, __db);
    }

    public void insert(SystemIdInfo id) {
        // If the adapter throws, endTransaction runs without setTransactionSuccessful, so the
        // insert is rolled back.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfSystemIdInfo.insert(id);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public void deleteByWorkSpecId(String id) {
        // acquire hands out the shared statement, which must go back through release on failure or
        // have its lock cleared on success.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveSystemIdInfo.acquire();
        this.__db.beginTransaction();

        CompiledStatement compiledStatement;
        try {
            if(id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, id);
            }

            // A statement of another type throws ClassCastException, which the catch below handles
            // like any other failure.
            compiledStatement = (CompiledStatement)_stmt;
            compiledStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            // The transaction ends unmarked, so it rolls back; the statement is then returned and
            // the error rethrown unchanged.
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveSystemIdInfo.release(_stmt);
            throw e;
        }

        this.__db.endTransaction();
        // the shared statement is only unlocked when it is the cached one
        SharedSQLiteStatement sharedStatement = this.__preparedStmtOfRemoveSystemIdInfo;
        if(compiledStatement == sharedStatement.statement) {
            sharedStatement.lock.set(false);
        }
    }

    public SystemIdInfo getSystemIdInfo(String workSpecId) {
        ParamBindings _statement = ParamBindings.obtain("SELECT * FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // A null id is bound as SQL NULL, and "work_spec_id=NULL" is never true in SQL, so null
        // always yields a null result.
        if(workSpecId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workSpecId);
        }

        Cursor cursor = this.__db.query(_statement);

        SystemIdInfo systemIdInfo;
        try {
            int _cursorIndexOfWorkSpecId = cursor.getColumnIndexOrThrow("work_spec_id");
            int _cursorIndexOfSystemId = cursor.getColumnIndexOrThrow("system_id");
            // Only the first row is read; with no rows the method returns null.
            if(cursor.moveToFirst()) {
                String _tmpWorkSpecId;
                _tmpWorkSpecId = cursor.getString(_cursorIndexOfWorkSpecId);
                int _tmpSystemId = cursor.getInt(_cursorIndexOfSystemId);
                SystemIdInfo _result = new SystemIdInfo(_tmpWorkSpecId, _tmpSystemId);
                systemIdInfo = _result;
                return systemIdInfo;
            }

            systemIdInfo = null;
        } finally {
            // The finally block closes the cursor and releases the bindings even on the early
            // return from inside the try.
            cursor.close();
            _statement.release();
        }

        return systemIdInfo;
    }
}
