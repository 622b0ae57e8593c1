/*
 * Ignores modelClass and always returns a new LoaderManagerImpl.LoaderViewModel, so the unchecked
 * cast succeeds only where T accepts that type.
 */
package unnamed;

import android.support.v4.app.LoaderManagerImpl;

public final class ViewModelFactory implements ViewModelProviderFactory {
    @Override
    public <T extends ViewModelBase> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T)new LoaderManagerImpl.LoaderViewModel();
    }
}
