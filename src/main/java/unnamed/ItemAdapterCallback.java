/*
 * Gives ItemAdapter each item's index and enabled flag by casting the item to ItemModel.Entry; any
 * other item type throws ClassCastException.
 */
package unnamed;

public class ItemAdapterCallback implements ItemAdapter.ValueExtractor {
    public ItemAdapterCallback(ItemAdapter adapter) {
    }

    @Override
    public int getIndex(Object item) {
        return ((ItemModel.Entry) item).index;
    }

    @Override
    public boolean isEnabled(Object item) {
        return ((ItemModel.Entry) item).enabled;
    }
}
