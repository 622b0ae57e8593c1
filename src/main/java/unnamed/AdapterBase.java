package unnamed;

import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import ir.zennetro.mybook.R;

/**
 * Paging wrapper around a list adapter. While more pages may come (loading) a loading row follows
 * the wrapped rows; showing that row asks for the next page. With autoLoad the page is read on a
 * background thread (TaskRunnable2) and handed over on the main thread; otherwise hasNextPage only
 * starts a request and the answer comes back later through the subclass.
 */
public abstract class AdapterBase extends BaseAdapter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ListAdapter wrapped;
    public boolean autoLoad;
    /** More pages may come, so the loading row is shown. */
    public boolean loading = true;
    /** A page request is under way. */
    public boolean running = false;
    public View loadingView;

    public AdapterBase(ListAdapter wrapped) {
        this.wrapped = wrapped;
        // Changes of the wrapped adapter are passed on to the list.
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                AdapterBase.super.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                AdapterBase.super.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Reads or requests the next page. With autoLoad it runs on a background thread and answers
     * whether a page came; otherwise it only starts the request.
     */
    public abstract boolean hasNextPage();

    /** Main thread, autoLoad only: the page read by hasNextPage goes into the list. */
    public void appendPage() {
    }

    public static View getCallback(AdapterBase adapter) {
        return adapter.loadingView;
    }

    public static boolean setRunning(AdapterBase adapter, boolean running) {
        adapter.running = running;
        return running;
    }

    /**
     * Shows or hides the loading row; hiding it also stops paging until requestLoad.
     */
    public void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    /** A page was handled: the next request may start. */
    public void refreshState() {
        running = false;
        notifyDataSetChanged();
    }

    /** Turns paging back on; the loading row asks for the next page as soon as it is shown. */
    public void requestLoad() {
        running = false;
        loading = true;
    }

    /** Runs on TaskRunnable2's thread. */
    public void execute() {
        final boolean more = hasNextPage();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                running = false;
                if (more) {
                    appendPage();
                } else {
                    setLoading(false);
                }
            }
        });
    }

    /** A background read failed: paging stops so the failure does not repeat on every scroll. */
    public void reportError(View loadingRow, Exception e) {
        Log.e("AdapterBase", "page load failed", e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setLoading(false);
            }
        });
    }

    public final void startNextPage() {
        if (running)
            return;
        running = true;
        if (autoLoad) {
            AsyncTask.SERIAL_EXECUTOR.execute(new TaskRunnable2(this));
        } else if (!hasNextPage()) {
            running = false;
            setLoading(false);
        }
    }

    public final boolean isLoadingRow(int position) {
        return loading && position == wrapped.getCount();
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + (loading ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return isLoadingRow(position) ? null : wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isLoadingRow(position) ? -1 : wrapped.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadingRow(position) ? wrapped.getViewTypeCount() : wrapped.getItemViewType(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isLoadingRow(position) && wrapped.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isLoadingRow(position))
            return wrapped.getView(position, convertView, parent);
        if (loadingView == null)
            loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false);
        // Showing the loading row is what asks for the next page; posted so the request never
        // runs inside layout.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loading)
                    startNextPage();
            }
        });
        return loadingView;
    }
}
