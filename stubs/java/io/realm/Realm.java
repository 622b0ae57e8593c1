// Stand-in for io.realm.Realm (Realm's native engine does not load on the JVM). A Realm is a handle
// on the shared RealmStore of its configuration: reads see the stored objects themselves, a write
// transaction holds the store's lock, and commitTransaction writes the store's files.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each Realm is a handle on the shared store of its configuration: writes hold the store's lock
 * from beginTransaction until commit or cancel, and executeTransactionAsync runs its work on one
 * shared background thread with a fresh handle before calling back on the caller's looper.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();

    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Unlike Realm, which reuses a reference-counted instance per thread, every call here
        // makes a new handle.
        return new Realm(configuration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** Deletes the files of the database; true when nothing of it is left. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // There is no check for open instances here, whereas Realm throws IllegalStateException
        // while one is still open.
        RealmStore.forget(configuration);
        File folder = new File(configuration.getPath());
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
        return !folder.exists() || folder.delete();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Only closing is checked; Realm also throws when an instance is used from a thread other than
     * its own.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E> RealmQuery<E> where(Class<E> cls) {
        checkIfValid();
        return new RealmQuery<>(this, cls);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.save();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /** Drops the changes made since beginTransaction by reading the store's files again. */
    public void cancelTransaction() {
        checkInTransaction();
        try {
            store.load();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (inTransaction) cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RuntimeException(e);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction on a background thread, then calls back on this thread's looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkIfValid();
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper);
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Realm realm = getInstance(configuration);
                Throwable error = null;
                try {
                    realm.executeTransaction(transaction);
                } catch (Throwable e) {
                    error = e;
                } finally {
                    realm.close();
                }
                final Throwable failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null && onSuccess != null) onSuccess.onSuccess();
                        if (failure != null && onError != null) onError.onError(failure);
                    }
                });
            }
        });
    }

    public <E> E copyToRealm(E object) {
        checkInTransaction();
        return store.copyToStore(object, new IdentityHashMap<Object, Object>());
    }

    public <E> E copyToRealmOrUpdate(E object) {
        // Realm throws for a class with no primary key and updates a stored match; this just calls
        // copyToRealm.
        return copyToRealm(object);
    }

    /** An unmanaged deep copy of a stored object and the objects it links to. */
    public <E> E copyFromRealm(E object) {
        checkIfValid();
        return copy(object, new IdentityHashMap<Object, Object>());
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copy(object, done));
        return copies;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, IdentityHashMap<Object, Object> done) {
        if (object == null) return null;
        Object known = done.get(object);
        if (known != null) return (E) known;
        E copy = (E) RealmStore.newInstance(object.getClass());
        done.put(object, copy);
        for (java.lang.reflect.Field f : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.read(f, object);
            if (value instanceof RealmObject) {
                value = copy(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) list.add(copy(item, done));
                value = list;
            }
            RealmStore.write(f, copy, value);
        }
        return copy;
    }

    public void delete(Class<?> cls) {
        checkInTransaction();
        store.clear(cls);
    }

    public void deleteAll() {
        checkInTransaction();
        store.clearAll();
    }

    /** Writes a copy of the database's files to the given folder. */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        checkIfValid();
        try {
            // The key is ignored and nothing is encrypted, unlike Realm.
            store.copyTo(destination);
        } catch (IOException e) {
            throw new io.realm.internal.IOException("Cannot copy to " + destination, e);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (inTransaction) cancelTransaction();
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
