package unnamed;

import android.content.Context;
import android.support.v7.widget.ActionMenuPresenter;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionProviderCompat {

    public SubUiHost presenter;
    public VisibilityListener visibilityListener;

    public ActionProviderCompat(Context context) {

    }

    /**
     * Works only when this is a WrappedMenuItem.ProviderWrapper; the cast fails for any other
     * subclass. item is not read.
     */
    public View createActionView( MenuItem item ) {

        // Delegates to the wrapped framework provider.
        return ((WrappedMenuItem.ProviderWrapper) this).wrappedProvider.onCreateActionView();

    }

    public boolean isVisible() {
        return true;
    }

    public boolean hasSubMenu() {
        return false;
    }

    public void setSubUiVisible( boolean b ) {

        // Does nothing until a presenter is set. A set presenter must be an ActionMenuPresenter.
        if ( presenter != null ) {
            ((ActionMenuPresenter) presenter).b( b );
        }

    }

    public void setVisibilityListener( VisibilityListener listener ) {

        if ( visibilityListener != null && listener != null ) {
            StringUtils.newBuilder( "setVisibilityListener: Setting a new ActionProvider.VisibilityListener when one is already set. Are you reusing this " )
                    .append( getClass().getSimpleName() )
                    .append( " instance while it is still in use somewhere else?" )
                    .toString();
        }

        // The new listener always replaces the previous one, including when it is null.
        visibilityListener = listener;

    }

    public interface VisibilityListener {

    }

    public interface SubUiHost {

    }

}
