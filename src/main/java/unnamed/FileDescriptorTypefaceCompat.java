/*
 * Loads a typeface from font provider entries. createFromFonts opens the entry picked by
 * selectBestFont as a read-only descriptor, tries to resolve it to a real file through
 * getFileFromDescriptor, and builds the typeface from that file, or from a stream over the
 * descriptor when no readable file is found.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileDescriptorTypefaceCompat extends ItemAdapter {

    public final File getFileFromDescriptor(ParcelFileDescriptor fileDescriptor) {
        try {
            // The /proc/self/fd entry is a symlink to whatever the descriptor refers to; only
            // regular files are returned, so pipes or sockets give null.
            final String path = android.system.Os.readlink("/proc/self/fd/" + fileDescriptor.getFd());
            if (OsConstants.S_ISREG(android.system.Os.stat(path).st_mode)) {
                return new File(path);
            }
        } catch (ErrnoException e) {
            return null;
        }
        return null;
    }

    @Override
    public Typeface createFromFonts(Context context, CancellationSignal cancellationSignal, FontProviderHelper.FontRequestEntry[] fonts, int style) {
        // An empty array yields null before any lookup.
        if (fonts.length < 1) {
            return null;
        }
        FontProviderHelper.FontRequestEntry font = selectBestFont(fonts, style);
        ContentResolver resolver = context.getContentResolver();
        // The descriptor is closed on both paths; an IOException while opening or reading yields
        // null.
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(font.uri, "r", cancellationSignal)) {
            File file = getFileFromDescriptor(fd);
            if (file == null || !file.canRead()) {
                // the descriptor does not map to a readable file, read the font through a stream
                try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
                    return super.createFromStream(context, fis);
                }
            }
            return Typeface.createFromFile(file);
        } catch (IOException e) {
            return null;
        }
    }


}
