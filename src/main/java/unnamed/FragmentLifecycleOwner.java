/*
 * Exposes a fragment's view lifecycle registry, creating it on the first request and storing it on
 * the fragment so every later call returns that same instance.
 */
package unnamed;

import android.support.v4.app.Fragment;

public class FragmentLifecycleOwner implements LifecycleOwner {
    public final Fragment fragment;
    public FragmentLifecycleOwner(Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public Lifecycle getLifecycle() {
        if(fragment.mViewLifecycleRegistry == null) {
            fragment.mViewLifecycleRegistry = new LifecycleRegistry(fragment.mViewLifecycleOwner);
        }
        return fragment.mViewLifecycleRegistry;
    }
}
