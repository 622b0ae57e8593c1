package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class ExtensionFilter implements FilenameFilter {

    public final FileInfoProvider owner;

    public ExtensionFilter( FileInfoProvider owner ) {
        this.owner = owner;
    }

    /**
     * Tests if a specified file should be included in a file list.
     *
     * @param dir  The absolute path to the directory in which the file is located.
     * @param name The String name of the candidate file to include.
     * @return true: If and only if the name should be included in the file list; false otherwise.
     */
    public boolean accept( File dir, String name ) {

        // Accepts only names exactly equal to owner.getFileName(), case-sensitive. dir is ignored,
        // and no extension is checked.
        return name.equals( owner.getFileName() );

    }

}
