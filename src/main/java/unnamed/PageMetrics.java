package unnamed;

/**
 * Rough size of a page in characters, measured on a sample text with the page's paint and width:
 * used to estimate page numbers without laying out the whole book.
 */
public class PageMetrics {

    public int lineChars;

    public int pageLines;

    public PageMetrics(int lineChars, int pageLines) {
        this.lineChars = Math.max(1, lineChars);
        this.pageLines = Math.max(1, pageLines);
    }

    public int charsPerLine() {
        return lineChars;
    }

    public int charsPerPage() {
        return lineChars * pageLines;
    }
}
