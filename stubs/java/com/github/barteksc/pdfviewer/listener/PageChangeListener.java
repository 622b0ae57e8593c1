// Stand-in for the page-change listener of android-pdf-viewer (com.github.barteksc:android-pdf-viewer),
// which no registry serves. Written from its one caller, NewPDFReaderActivity.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the shown page (0-based) and the page count after a document loads and after each page
 * change.
 */
public interface PageChangeListener {
    void updatePageInfo(int page, int pageCount);
}
