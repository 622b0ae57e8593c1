/*
 * Stand-in for the EPUB engine's native library (libnative_libs), which is built for Android devices
 * and can't load on the JVM: it holds the engine's start-up calls, so that the program starts. The
 * engine's reading calls are not here.
 */
#include <jni.h>

/* Epub.initNatives(dumpsPath, indexPath): the engine keeps the two folders; nothing to keep here. */
JNIEXPORT void JNICALL Java_ir_privazo_native_1libs_epub_1engine_Epub_aea(JNIEnv *env, jclass self, jclass c,
        jstring dumpsPath, jstring indexPath) {
}

JNIEXPORT void JNICALL Java_ir_privazo_native_1libs_epub_1engine_Epub_aeb(JNIEnv *env, jclass self, jclass c) {
}
