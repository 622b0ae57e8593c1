/*
 * Holds a list row containing a titled expandable panel. It caches the title view and attaches an
 * expand listener that receives this holder and the row view.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.presentation.views.ExpandablePanel;
import ir.zennetro.presentation.views.TextView;

public class ExpandablePanelViewHolder extends BaseViewHolder {
    public View rootView;
    public TextView titleView;

    public ExpandablePanelViewHolder(final View rootView) {
        this.rootView = rootView;
        this.titleView = (TextView) rootView.findViewById(R.id.bible_view_expand_panel_title);
        ((ExpandablePanel) rootView.findViewById(R.id.bible_view_paragraph_expandable_panel)).setOnExpandListener(new PanelExpandListener(this, rootView));
    }

    @Override
    public View getView() {
        return this.rootView;
    }
}
