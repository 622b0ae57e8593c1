/*
 * Pages items from a QuoteDataSource into the wrapped ItemListAdapter. That adapter is cast to
 * QuoteListProvider whenever a non-empty list is set and on every configuration change. With
 * loadAsync, hasNextPage stores the source's current items in the items field, and appendPage then
 * passes that field to setItems, so the two must run in that order. Without it, hasNextPage only
 * requests the next page. Every setItems call refreshes state and triggers the one-time fade-in.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;

import java.util.List;

public abstract class AbstractItemAdapter<Item> extends AdapterBase {
    public Context context;
    /**
     * Set by the first fadeInOnce call even when fading was not allowed, so the fade is tried at
     * most once per adapter.
     */
    public boolean fadeShown = false;
    public QuoteDataSource<Item> loader;
    public boolean loadAsync;
    public LayoutInflater inflater;
    public List<Item> items;
    public ItemListAdapter<Item> itemAdapter;

    public AbstractItemAdapter(Context context, ItemListAdapter<Item> itemAdapter, QuoteDataSource<Item> loader, boolean loadAsync) {
        super(itemAdapter);
        this.context = context;
        this.itemAdapter = itemAdapter;
        this.loader = loader;
        this.loadAsync = loadAsync;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.autoLoad = loadAsync;
    }

    @Override
    public boolean hasNextPage() {
        if (this.loadAsync) {
            this.items = this.loader.getItems();
            // A null or empty list ends paging; for example, a source holding zero items makes
            // this false.
            return this.items != null && this.items.size() != 0;
        } else {
            this.loader.loadNextPage();
            // The result of the request is not checked here, so this mode reports true after every
            // call.
            return true;
        }
    }

    /** The page hasNextPage read in the background goes into the list. */
    @Override
    public void appendPage() {
        setItems(this.items);
    }

    public final void fadeInOnce() {
        if (!this.fadeShown) {
            // Assumes the subclass is an OwnedItemAdapter; any other subclass throws here.
            OwnedItemAdapter listAdapter = (OwnedItemAdapter) this;
            if (BaseListFragment.isFadeAllowed(listAdapter.owner)) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(320);
                BaseListFragment.getFadeTarget(listAdapter.owner).startAnimation(alphaAnimation);
            }
            this.fadeShown = true;
        }
    }

    public void setItems(List<Item> items) {
        // Null or empty input leaves the provider's list as it was and turns the loading state
        // off, but still refreshes and fades in.
        if (items == null || items.size() == 0) {
            setLoading(false);
            refreshState();
            fadeInOnce();
            return;
        }
        ((QuoteListProvider) this.itemAdapter).setItems(items);
        refreshState();
        fadeInOnce();
    }

    public void applyConfiguration(Configuration configuration) {
        QuoteListProvider listHost = (QuoteListProvider) this.itemAdapter;
        // Items are laid out again for the current screen width in dp; the Configuration argument
        // itself is not read.
        listHost.applyScreenWidth(ViewUtils.getScreenWidthDp(listHost.context));
        notifyDataSetChanged();
    }
}
