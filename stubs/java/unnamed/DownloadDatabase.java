package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Keeps the downloads in SQLite so their ids and states survive restarts. Ids start at 1.
 */
public class DownloadDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "items";

    public DownloadDatabase(Context context, String name, int version) {
        super(context, name, null, Math.max(1, version));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, "
                + "item_key TEXT, url TEXT, path TEXT, state INTEGER, downloaded INTEGER, "
                + "total INTEGER, error INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one layout so far.
    }

    private static ContentValues values(DownloadTask item) {
        ContentValues values = new ContentValues();
        values.put("tag", item.tag);
        values.put("item_key", item.key);
        values.put("url", item.url);
        values.put("path", item.path);
        values.put("state", item.state);
        values.put("downloaded", item.downloadedBytes);
        values.put("total", item.totalBytes);
        values.put("error", item.errorCode);
        return values;
    }

    /** Stores a new item and gives it its id. */
    public synchronized void insert(DownloadTask item) {
        item.id = (int) getWritableDatabase().insertOrThrow(TABLE, null, values(item));
    }

    public synchronized void update(DownloadTask item) {
        getWritableDatabase().update(TABLE, values(item), "id=?", new String[]{String.valueOf(item.id)});
    }

    public synchronized void delete(DownloadTask item) {
        getWritableDatabase().delete(TABLE, "id=?", new String[]{String.valueOf(item.id)});
    }

    public synchronized ArrayList<DownloadTaskImpl> loadAll() {
        ArrayList<DownloadTaskImpl> items = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"id", "tag", "item_key", "url", "path", "state", "downloaded", "total", "error"},
                null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                DownloadTaskImpl item = new DownloadTaskImpl();
                item.id = cursor.getInt(0);
                item.tag = cursor.getString(1);
                item.key = cursor.getString(2);
                item.url = cursor.getString(3);
                item.path = cursor.getString(4);
                item.state = cursor.getInt(5);
                item.downloadedBytes = cursor.getLong(6);
                item.totalBytes = cursor.getLong(7);
                item.errorCode = cursor.getInt(8);
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
