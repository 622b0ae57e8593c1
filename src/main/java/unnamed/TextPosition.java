/*
 * Position ordered by three keys compared numerically: major first, then timestamp, then minor.
 */
package unnamed;

public class TextPosition {

    public TextPosition(int major, long milis, int linecount) {
        this.major = major;
        this.timestamp = milis;
        this.minor = linecount;
    }

    public int major;
    public long timestamp;
    public int minor;

    /**
     * Returns 1, -1 or 0. For example, (2, 5, 9) against (2, 7, 0) gives -1: the majors tie and 5
     * < 7, so minor is never looked at.
     */
    public int compareTo(TextPosition pos2) {
        if (major > pos2.major)
            return 1;
        else if (major < pos2.major)
            return -1;

        if (timestamp > pos2.timestamp)
            return 1;
        else if (timestamp < pos2.timestamp)
            return -1;

        if (minor > pos2.minor)
            return 1;
        else if (minor < pos2.minor)
            return -1;

        return 0;
    }

    /**
     * Same ordering as compareTo, but against loose values, so no TextPosition needs to be built
     * for the other side.
     */
    public int compareToParts(int _pageNumber, long _secondSinceStartPage, int _lineNumber) {
        if (major > _pageNumber)
            return 1;
        else if (major < _pageNumber)
            return -1;

        if (timestamp > _secondSinceStartPage)
            return 1;
        else if (timestamp < _secondSinceStartPage)
            return -1;

        if (minor > _lineNumber)
            return 1;
        else if (minor < _lineNumber)
            return -1;

        return 0;
    }
}
