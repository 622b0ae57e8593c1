package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Box adapter of the essay list, used only to build and bind the image header of the box; the
 * header holds no data of its own, so a data change just redraws the list below it.
 */
public class EssayBoxAdapter extends BooksBoxAdapter {
    public final EssayListFragment owner;

    public EssayBoxAdapter(EssayListFragment owner, FragmentActivity activity, int screenType, String title) {
        super(activity, screenType, title);
        this.owner = owner;
    }

    @Override
    public void onDataChanged() {
        if (owner.adapter != null)
            owner.adapter.notifyDataSetChanged();
    }
}
