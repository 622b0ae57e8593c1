/*
 * Runs a file save off the caller's thread. It saves the given file under the entry's path. When
 * cleanup is set, it then deletes the entry, removes it from the EntryStore, and saves once more
 * under the given path.
 */
package unnamed;

import java.io.File;

public class FileSaveTask implements Runnable {
    public final File file;
    public final FileEntry entry;
    public final boolean cleanup;
    public final String path;

    public FileSaveTask(File file, FileEntry entry, boolean cleanup, String path) {
        this.file = file;
        this.entry = entry;
        this.cleanup = cleanup;
        this.path = path;
    }

    @Override
    public void run() {
        // A null file skips only the first save. Cleanup still runs.
        if(file != null)
            RealmSchemaHolder.save(entry.path, file);
        if (cleanup) {
            entry.delete();
            EntryStore.getInstance(false).remove(entry);
            File cacheDir = new File((String) null);
            RealmSchemaHolder.save(path, cacheDir);
        }
    }
}
