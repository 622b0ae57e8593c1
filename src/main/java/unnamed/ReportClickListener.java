package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * The menu button of a quote row in the quote list: opens the options menu; a deleted quote
 * leaves the list (DeferredCallRunnable) and a changed comment redraws it (RefreshRunnable).
 */
public class ReportClickListener implements View.OnClickListener {
    public final QuoteListFragment target;
    public final QuoteWrapper value;
    public final QuoteViewHolder holder;

    public ReportClickListener(QuoteListFragment target, QuoteWrapper value, QuoteViewHolder holder) {
        this.target = target;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.showOptionsMenu(QuoteListFragment.getHostActivity(target), value, v,
                new DeferredCallRunnable(this), new RefreshRunnable(this));
    }
}
