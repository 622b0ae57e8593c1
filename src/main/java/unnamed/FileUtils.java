/*
 * Moves a Realm database from one configuration's file to another's. When the target file does not
 * exist yet and the source does, the source realm is written as an encrypted copy to the target
 * path, closed and deleted. The target configuration then becomes Realm's default in every case,
 * including when no copy was made.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import io.realm.internal.IOException;

import ir.privazo.native_libs.epub_engine.Epub;

import java.io.File;

public class FileUtils {
    static {
        "0123456789ABCDEF".toCharArray();
    }

    public static String getEpubString() {
        return Epub.encodeString("");
    }

    public static void copyFile(RealmConfiguration srcFileRef, RealmConfiguration dstFileRef) {
        File src = new File(srcFileRef.getPath());
        File dst = new File(dstFileRef.getPath());

        if (!dst.exists() && src.exists()) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(srcFileRef);
                realm.writeEncryptedCopyTo(dst, dstFileRef.getEncryptionKey());
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (realm != null) {
                    realm.close();
                }
                try {
                    // This sits in finally, so the source realm is deleted even when writing the
                    // copy threw IOException.
                    Realm.deleteRealm(srcFileRef);
                } catch (IllegalStateException isx) {
                    isx.printStackTrace();
                }
            }
        }
        Realm.setDefaultConfiguration(dstFileRef);
    }
}
