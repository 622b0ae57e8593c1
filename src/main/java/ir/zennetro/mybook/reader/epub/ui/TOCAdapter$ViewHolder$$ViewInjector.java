/*
 * Binds the seven view fields of a TOCAdapter row holder to views looked up by id in the given
 * source, and clears them again in reset.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import ir.zennetro.mybook.R;

public class TOCAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup is optional, so an id missing from the inflated layout leaves its field null
     * instead of failing; the casts need matching widget types.
     */
    public static void inject(ButterKnife.Finder finder, final TOCAdapter.ViewHolder target, Object source) {
        target.linearTitle = (LinearLayout) finder.findOptionalView(source, R.id.linearTitle);
        target.title = (TextView) finder.findOptionalView(source, R.id.text1);
        target.pageNo = (TextView) finder.findOptionalView(source, R.id.imgPage);
        target.divider = finder.findOptionalView(source, R.id.topView);
        target.selectedLabel = (ImageView) finder.findOptionalView(source, R.id.selectedLabel);
        target.imgExpand = (ImageView) finder.findOptionalView(source, R.id.imgExpand);
        target.viewPadding = finder.findOptionalView(source, R.id.viewPadding);
    }

    /**
     * Drops every view reference, so the holder no longer keeps the row views.
     */
    public static void reset(TOCAdapter.ViewHolder target) {
        target.linearTitle = null;
        target.title = null;
        target.pageNo = null;
        target.divider = null;
        target.selectedLabel = null;
        target.imgExpand = null;
        target.viewPadding = null;
    }
}
