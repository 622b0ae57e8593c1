/*
 * Placeholder row accessor used while a Realm query is still pending. It reports itself invalid,
 * holds the shared realm and the pending results with their change listener, and throws
 * IllegalStateException from every table, column and value accessor. detach stops listening to the
 * results and removes the row from the realm's pending rows, so it must run while both of those
 * fields are still set.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsResults;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.lang.ref.WeakReference;
import java.util.Date;

// Stands in for a row whose query has not run yet; every accessor fails until then.
public class PendingRow implements RowAccessor {

    /**
     * Realm that tracks this row among its pending rows; detach removes it from there.
     */
    public SharedRealm realm;
    /**
     * Pending results this row observes; detach sets this to null.
     */
    public OsResults results;
    /**
     * Listener registered on the results; detach passes it back to removeListener to unregister
     * it.
     */
    public ResultsChangeListener<PendingRow> observer;
    /**
     * Held weakly, so this row does not keep its listener reachable.
     */
    public WeakReference<Listener> listenerRef;
    public boolean closed = false;

    @Override
    public boolean isValid() {
        // A pending row is never valid, so callers can check this before touching any accessor
        // that would throw.
        return false;
    }

    public interface Listener {
    }

    // Stops observing the pending results and unregisters this row from the realm.
    public final void detach() {
        // Unregistering has to come before the fields are cleared, because removeListener needs
        // both results and observer; a second call would find results null and throw
        // NullPointerException.
        results.removeListener(this, observer);
        results = null;
        observer = null;
        // The realm drops this row only after the listener is gone.
        realm.removePendingRow(this);
    }

    /**
     * Table and column metadata are unavailable too, since no table is known before the query
     * runs.
     */
    @Override
    public Table getTable() {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public long getColumnIndex(String columnName) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public boolean isNullable(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public long getIndex(){
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public long getColumnCount() {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public String getColumnName(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public RealmFieldType getColumnType(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    /**
     * All value getters, links and lists included, throw the same exception.
     */
    @Override
    public long getLong(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public boolean getBoolean(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public float getFloat(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public double getDouble(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public Date getDate(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public String getString(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public byte[] getBlob(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public OsList getBackingList(long columnIndex, RealmFieldType collectionType) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public long getLink(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    /**
     * Writes fail in the same way, so no value is stored before the query has run.
     */
    @Override
    public void setLong(long columnIndex, long value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setBoolean(long columnIndex, boolean value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setFloat(long columnIndex, float value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setDouble(long columnIndex, double value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setDate(long columnIndex, Date date) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setString(long columnIndex, String value) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setLink(long columnIndex, long targetTableRowIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setNull(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    /**
     * Even null checks throw rather than answer false.
     */
    @Override
    public boolean isNull(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public void setNullValue(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
    @Override
    public OsList getValueList(long columnIndex) {
        throw new IllegalStateException("The pending query has not been executed.");
    }
}
