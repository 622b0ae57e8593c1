package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopCellViewHolder;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * The external buy button of the top cell: opens the printed edition's page, in the browser when
 * it is marked external, otherwise in the app's web page.
 */
public final class BookDetailsTopCellExternalBuyClickListener implements View.OnClickListener {
    public final BookDetailsTopCellViewHolder holder;

    public BookDetailsTopCellExternalBuyClickListener(BookDetailsTopCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BookWrapper.Physical physical = holder.book.physical;
        if (physical == null || AppUtils.isNullOrEmpty(physical.url)) {
            return;
        }
        if (physical.isExternal) {
            try {
                holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(physical.url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(WebViewFragment.createArgs(physical.url, 0));
            holder.activity.showPageSafely(fragment);
        }
    }
}
