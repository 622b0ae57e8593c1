package unnamed;

import android.content.Context;

import java.io.File;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Holds the app's database configuration and opens sessions on it. openDatabase is called by the
 * application at start; a failure there makes the application clear its data and call it again.
 */
public class DatabaseConfig {

    // Database name inside the app's files directory.
    public static final String DATABASE_NAME = "mybook.realm";
    // The database file name used before version 502.
    public static final String LEGACY_DATABASE_NAME = "default.realm";

    private static DatabaseConfig instance;

    public final Context context;
    public final RealmConfiguration configuration;

    private DatabaseConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configuration = buildConfiguration(this.context, DATABASE_NAME);
    }

    public static RealmConfiguration buildConfiguration(Context context, String name) {
        return new RealmConfiguration.Builder()
                .directory(context.getFilesDir())
                .name(name)
                .build();
    }

    public static synchronized DatabaseConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseConfig(context);
        }
        return instance;
    }

    /**
     * Sets up the configuration, makes it Realm's default and opens the database once, so that a
     * broken database fails here and not in the middle of a screen.
     */
    public static void openDatabase(Context context) {
        DatabaseConfig config = getInstance(context);
        Realm.setDefaultConfiguration(config.configuration);
        Realm realm = Realm.getInstance(config.configuration);
        try {
            realm.checkIfValid();
        } finally {
            realm.close();
        }
    }

    /** Forgets the configuration; the next getInstance builds it again. */
    public static synchronized void reset() {
        instance = null;
    }

    /** A new session; the caller closes it. */
    public Realm openSession() {
        return Realm.getInstance(configuration);
    }

    /**
     * Before 502 the database was the unnamed default file; its content moves to the named
     * database, which then becomes the default.
     */
    public static void migrateForVersion502(Context context) {
        DatabaseConfig config = getInstance(context);
        RealmConfiguration legacy = buildConfiguration(config.context, LEGACY_DATABASE_NAME);
        if (new File(legacy.getPath()).exists()) {
            // The named database can only hold what this start wrote before the step (the
            // account, saved again after it); it gives way so that the copy is made and read.
            Realm.deleteRealm(config.configuration);
            FileUtils.copyFile(legacy, config.configuration);
        }
    }

    /** No database change is known for 511; the database is only checked to open. */
    public static void migrateForVersion511(Context context) {
        openDatabase(context);
    }

    /** No database change is known for 514; the database is only checked to open. */
    public static void migrateForVersion514(Context context) {
        openDatabase(context);
    }
}
