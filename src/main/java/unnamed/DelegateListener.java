/*
 * Binds a BaseListFragment to the endless-scroll ActivityListener interface and adds no behavior
 * itself.
 */
package unnamed;

public class DelegateListener implements BaseListFragment.EndlessScrollListener.ActivityListener {

    public final BaseListFragment owner;

    public DelegateListener(BaseListFragment baseListFragment) {
        owner = baseListFragment;
    }
}
