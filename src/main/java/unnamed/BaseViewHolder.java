package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holder of one row's or cell's views. Holders built from a context get an inflater for their
 * layout; getItemView gives the view the adapter shows.
 */
public class BaseViewHolder {
    public Context context;
    public LayoutInflater layoutInflater;
    public View rootView;

    public BaseViewHolder() {
    }

    public BaseViewHolder(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /** The holder's view; holders that keep it elsewhere override this. */
    public View getView() {
        return rootView;
    }

    public View getItemView() {
        return getView();
    }

    /** The holder's content view, as the holders that inflate their own content call it. */
    public View getContentView() {
        return getView();
    }
}
