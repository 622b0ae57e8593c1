package unnamed;

import android.os.Bundle;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

/**
 * Tapping the comment panel of a quote card opens the quote's comments page. The holder's context
 * must be a MainActivity.
 */
public class CommentPanelClickListener implements View.OnClickListener {
    public final QuoteViewHolder holder;
    public final QuoteWrapper quote;

    public CommentPanelClickListener(QuoteViewHolder holder, QuoteWrapper quote) {
        this.holder = holder;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) holder.context).pushPage(new QuoteCommentsListFragment(), quote.serialize(new Bundle()));
    }
}
