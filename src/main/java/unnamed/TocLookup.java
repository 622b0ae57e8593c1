package unnamed;

import ir.privazo.native_libs.epub_engine.Epub;

public class TocLookup {
    /**
     * Root of the table of contents tree that lookups start from.
     */
    public static TocItem rootNode;

    /**
     * Depth-first search matching href against each node's href with any #fragment stripped;
     * returns null when nothing matches.
     */
    public static TocItem findNodeByHref(String href, TocItem node) {
        String[] parts = node.href.split("#");
        if (href.equals(parts[0])) {
            return node;
        }
        for (TocItem desc : node.children) {
            TocItem rs = findNodeByHref(href, desc);
            if (rs != null) {
                return rs;
            }
        }
        return null;
    }

    /**
     * Finds the TocItem for the page's section, falling back to earlier sections.
     */
    public static TocItem findNodeForPage(PageLocation loc) {
        TocItem item = null;
        int i = loc.chapterIndex;
        item = findNodeByHref(Epub.instance.getHref(i), rootNode);
        while (item == null && i > 0) {
            i--;
            item = findNodeByHref(Epub.instance.getHref(i), rootNode);
        }
        return item;
    }
}
