/*
 * FragmentContainer backed by one fragment: view lookups search that fragment's root view and
 * throw IllegalStateException when it has none, so callers check onHasView first; instantiation is
 * handed to the fragment's host.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentContainer;
import android.view.View;

public class FragmentContainerWrapper extends FragmentContainer {
    public final Fragment fragment;

    public FragmentContainerWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onFindViewById(int id) {
        if (this.fragment.mView != null) {
            return this.fragment.mView.findViewById(id);
        }
        throw new IllegalStateException("Fragment does not have a view");
    }

    @Override
    public boolean onHasView() {
        return this.fragment.mView != null;
    }

    @Override
    public Fragment instantiate(Context context, String className, Bundle arguments) {
        return this.fragment.mHost.instantiate(context, className, arguments);
    }
}
