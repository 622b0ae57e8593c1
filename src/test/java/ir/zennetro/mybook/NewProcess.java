package ir.zennetro.mybook;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new Application for each test but keeps static state, while Android starts a new
 * process: WorkManager's singleton is cleared so that the next Application may initialise it again.
 */
final class NewProcess {
    private NewProcess() {
    }

    static void begin() throws Exception {
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field f = Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
