/*
 * Task body for a BackgroundLoader: it marks the loader as running, drops the thread to background
 * priority, loads from the inherited input, stores the result on the owner and returns it.
 */
package unnamed;

import android.os.Process;

public class BackgroundLoadTask extends BackgroundLoader.LoaderTask {
    public final BackgroundLoader owner;

    public BackgroundLoadTask(final BackgroundLoader owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public Object call() {
        BackgroundLoader.getRunningFlag(owner).set(true);
        Process.setThreadPriority(10);
        Object result = owner.load(this.input);
        BackgroundLoader.setResult(owner, result);
        return result;
    }
}
