/*
 * Runnable that passes each holder in a pending list to owner.processHolder, then empties that
 * list and removes it from the owner's pendingHolderLists.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class ViewHolderRecycleTask implements Runnable {

    public final ItemOwner owner;
    public final ArrayList views;

    public ViewHolderRecycleTask(final ItemOwner owner, final ArrayList views)
    {
        this.owner = owner;
        this.views=views;
    }

    @Override
    public void run()
    {
        // Each element must be a RecyclerView.w; otherwise the cast throws and the list is neither
        // cleared nor removed.
        for(final Object vh : this.views)
            this.owner.processHolder((RecyclerView.w)vh);
        this.views.clear();
        this.owner.pendingHolderLists.remove(this.views);
    }
}
