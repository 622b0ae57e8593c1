/*
 * Refreshes the settings screen when run, but only while it is still added.
 */
package unnamed;

public class FragmentRefreshTask implements Runnable {
    public final SettingsPresenter fragment;

    public FragmentRefreshTask(SettingsPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A delayed run may arrive after the fragment has left its host; then it does nothing.
        if (fragment.isAdded())
            fragment.refresh();
    }
}
