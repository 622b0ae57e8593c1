// Stand-in for the document source type of android-pdf-viewer (com.github.barteksc:android-pdf-viewer),
// which no registry serves. This stand-in renders with android.graphics.pdf.PdfRenderer, which
// reads a seekable file descriptor, so a source hands one out.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Where a PDF document comes from.
 */
public interface DocumentSource {
    /**
     * Opens the document for reading; the caller closes the descriptor.
     */
    ParcelFileDescriptor openDocument(Context context) throws IOException;
}
