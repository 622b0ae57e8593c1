/*
 * Filename filter that accepts names ending in ".dmp", case-sensitively, whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DumpFileFilter implements FilenameFilter {
    @Override
    public boolean accept(final File dir, final String name) {
        return name.endsWith(".dmp");
    }
}
