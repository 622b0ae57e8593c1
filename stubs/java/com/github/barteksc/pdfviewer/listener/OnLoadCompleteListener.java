// Stand-in for the load-complete listener of android-pdf-viewer (com.github.barteksc:android-pdf-viewer),
// which no registry serves.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the page count once a document has been opened and its first page is shown.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);
}
