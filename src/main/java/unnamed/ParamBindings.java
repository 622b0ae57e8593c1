/*
 * Holds positional SQL bind values in parallel arrays indexed from 1. It serves both as the query
 * (getSql and bindTo) and as the program that receives bind calls. bindTo replays the stored
 * values onto another SqlProgram in index order. Instances come from a shared pool keyed by
 * capacity through obtain and go back with release.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ParamBindings implements SqlQuery, SqlProgram {
    // Released instances keyed by capacity, reused by obtain()
    public static final TreeMap<Integer, ParamBindings> POOL = new TreeMap();
    public final int capacity;
    public final int[] types;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    public volatile String name;
    public int size;

    public ParamBindings(int capacity) {
        this.capacity = capacity;
        // Each array gets capacity + 1 slots because bind indices start at 1; bindTo never reads
        // slot 0.
        this.types = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    public static ParamBindings obtain(String query, int size) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest pooled instance whose capacity is at least size.
            // With capacities 4 and 8 pooled, a request for 5 reuses the 8 and takes it out of the
            // pool.
            Map.Entry<Integer, ParamBindings> entry = POOL.ceilingEntry(size);
            if (entry != null) {
                POOL.remove(entry.getKey());
                ParamBindings binding = entry.getValue();
                binding.name = query;
                binding.size = size;
                return binding;
            }
        }

        ParamBindings binding = new ParamBindings(size);
        binding.name = query;
        binding.size = size;
        return binding;
    }

    public void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);
            // Once the pool holds more than 15 entries, the largest capacities are dropped until
            // 10 remain; 16 entries lose 6.
            int remove = POOL.size() - 10;
            if (POOL.size() > 15) {
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (remove-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    @Override
    public String getSql() {
        return name;
    }

    @Override
    public void bindTo(SqlProgram visitor) {
        // Replays indices 1 through size in order; a type of 0, which no bind call sets, is
        // skipped.
        for (int i = 1; i <= size; i++) {
            int type = types[i];
            switch (type) {
                case 1:
                    visitor.bindNull(i);
                    break;
                case 2:
                    visitor.bindLong(i, longValues[i]);
                    break;
                case 3:
                    visitor.bindDouble(i, doubleValues[i]);
                    break;
                case 4:
                    visitor.bindString(i, stringValues[i]);
                    break;
                case 5:
                    visitor.bindBlob(i, blobValues[i]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        types[index] = 1;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = 2;
        longValues[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubleValues[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = 4;
        stringValues[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobValues[index] = value;
    }

    @Override
    public void close() {

    }
}
