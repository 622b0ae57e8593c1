package unnamed;

/**
 * Adds no methods of its own; it only keeps a reference to the owning fragment.
 */
public class ItemCallbackAdapter implements QuoteListFragment.FilterAdapter.FilterListener {
    public final QuoteListFragment owner;

    public ItemCallbackAdapter(QuoteListFragment owner) {
        this.owner = owner;
    }
}
