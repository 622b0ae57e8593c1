package unnamed;

import java.util.ArrayList;

/**
 * One entry of a book's table of contents. depth is 0 for top-level entries (-1 for entries shown
 * without indent); pageNo is 0 until a page number has been worked out for the entry.
 */
public class TocItem {

    public String title;

    /** Target inside the book, possibly with a #fragment. */
    public String href;

    /** href without its #fragment: the content file the entry opens. */
    public String contentUrl;

    public int depth;

    public int pageNo = 0;

    public TocItem parent;

    public ArrayList<TocItem> children = new ArrayList<>();

    public TocItem(String title, String href, int depth) {
        this.title = title;
        this.href = href == null ? "" : href;
        int hash = this.href.indexOf('#');
        this.contentUrl = hash >= 0 ? this.href.substring(0, hash) : this.href;
        this.depth = depth;
    }

    /** An entry under parent (null for the root); the caller adds it to parent.children. */
    public TocItem(String title, String href, int depth, TocItem parent) {
        this(title, href, depth);
        this.parent = parent;
    }

    /** Adds a child one level deeper than this entry. */
    public TocItem addChild(String title, String href) {
        TocItem child = new TocItem(title, href, depth + 1);
        child.parent = this;
        children.add(child);
        return child;
    }

    @Override
    public String toString() {
        return title;
    }
}
