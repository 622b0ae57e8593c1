/*
 * Fixed-size, read-only List over a View array; get and size read the array directly.
 */
package unnamed;

import android.view.View;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ViewArrayList<T extends View> extends AbstractList implements RandomAccess {

    public final T[] views;

    public ViewArrayList(final T[] views)
    {
        this.views = views;
    }

    /**
     * Matches by identity (==), not equals, so only the same view instance counts; a null argument
     * matches a null slot.
     */
    @Override
    public boolean contains(final Object object)
    {
        for(final T view : this.views)
            if(view == object)
                return true;
        return false;
    }

    @Override
    public Object get(final int index)
    {
        return this.views[index];
    }


    @Override
    public int size()
    {
        return this.views.length;
    }
}
