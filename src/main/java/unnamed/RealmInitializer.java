/*
 * Loads the realm-jni native library through NativeLibraryLoader once; later calls return at once.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class RealmInitializer {
   public static final String fileSeparator = File.separator;
   public static final String pathSeparator = File.pathSeparator;
   public static volatile boolean initialized;

   static {
      // The relative library path is built here but not kept.
      StringUtils.builder("lib").append(pathSeparator).append("..").append(fileSeparator).append("lib").toString();
      initialized = false;
   }

   /**
    * Synchronized, so concurrent first calls load only once. The flag is set after loadLibrary, so
    * if that call throws, the flag stays false and a later call tries again.
    */
   public static synchronized void initialize(Context context) {
      if(initialized) {
         return;
      }

      (new NativeLibraryLoader()).loadLibrary(context, "realm-jni", "4.1.1", null);
      initialized = true;
   }
}
