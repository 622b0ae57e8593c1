package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A downloaded PDF book file for the reader. A plain PDF is opened as it is. A file that is not a
 * plain PDF is taken to be encrypted with the book key; its cipher is not available here, so such
 * a file is refused with an IOException instead of being shown wrongly.
 */
public class PdfDocumentSource implements DocumentSource {
    public final File file;
    public final byte[] key;

    public PdfDocumentSource(String path, byte[] key) throws IOException {
        if (path == null) {
            throw new IOException("the book file has no storage path");
        }
        this.file = new File(path);
        this.key = key;
        if (!file.isFile()) {
            throw new IOException("book file not found: " + path);
        }
        if (!isPlainPdf(file)) {
            throw new IOException("protected PDF files cannot be opened: decrypting with the book key is not supported");
        }
    }

    // a PDF file starts with "%PDF-"
    public static boolean isPlainPdf(File file) throws IOException {
        byte[] header = new byte[5];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    return false;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return header[0] == '%' && header[1] == 'P' && header[2] == 'D' && header[3] == 'F' && header[4] == '-';
    }

    @Override
    public ParcelFileDescriptor openDocument(Context context) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
