package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public abstract class WorkManager {

    /**
     * Gets the initialized instance of {@link WorkManager}.
     *
     * @return The {@link WorkManager} instance
     * @throws IllegalStateException if it has not been initialized
     */
    public static WorkManager getInstance() {
        // initialize must run before this, or the call throws IllegalStateException.
        WorkManagerImpl manager = WorkManagerImpl.getInstance();
        if (manager == null) {
            throw new IllegalStateException(
                    "WorkManager is not initialized properly.  The most "
                            + "likely cause is that you disabled WorkManagerInitializer in your manifest "
                            + "but forgot to call WorkManager#initialize in your Application#onCreate or a "
                            + "ContentProvider.");
        } else {
            return manager;
        }
    }

    /**
     * Initializes the {@link WorkManager} singleton using a {@link Configuration} object.
     *
     * @param context the application {@link Context}
     * @param configuration the {@link Configuration} object
     */
    public static void initialize(Context context,
                                  Configuration configuration) {
        // Configures the single shared instance that getInstance returns afterwards.
        WorkManagerImpl.initialize(context, configuration);
    }

    /**
     * Enqueues a single {@link WorkRequest} under the given unique name.
     *
     * @return An {@link Operation} that can be used to determine when
     *         the enqueue has completed
     */
    public Operation enqueueWork(String uniqueWorkName,
                                 WorkRequestChain existingWorkPolicy,
                                 WorkRequest work) {
        // The single request is wrapped in a one-element list so the batch enqueue path can be
        // reused.
        List list = Collections.singletonList(work);
        // This only works when this object is a WorkManagerImpl; any other subclass throws
        // ClassCastException.
        WorkManagerImpl manager = (WorkManagerImpl) this;
        return new WorkBatch(manager, uniqueWorkName, existingWorkPolicy, list).enqueue();
    }

    public abstract Operation enqueueUniqueWork(
            String uniqueWorkName,
            UniqueWorkRequest uniqueWork,
            UniqueWorkPolicy existingWorkPolicy);

}
