package unnamed;

import java.util.ArrayList;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * Listeners of the download engine. Touch it from the main thread only.
 */
public class DownloadListenerRegistry {

    public static final String TAG = "DownloadListeners";

    public final ArrayList<DownloadEventListener> listeners = new ArrayList<>();

    /** A listener already registered is not added twice. */
    public void addListener(DownloadEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
