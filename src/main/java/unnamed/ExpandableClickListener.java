package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ExpandableClickListener implements View.OnClickListener {
    public final HighlightPopup host;

    public ExpandableClickListener(HighlightPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no listener is set; otherwise the listener must be a
        // HighlightColorListener.
        if (this.host.listener != null) {
            HighlightColorListener listener = (HighlightColorListener) this.host.listener;
            EpubReaderActivity.dismissHighlightPopup(listener.activity);
            // This is the left arrow: in RTL layouts it goes to the next highlight, otherwise to
            // the previous one; each logs its own event.
            if (EpubReaderActivity.isRtl(listener.activity)) {
                EpubReaderActivity.goToNextHighlight(listener.activity);
                DialogHelper.getInstance(listener.activity).sendEvent(listener.activity.getResources().getString(2131755255), listener.activity.getResources().getString(2131755344), listener.activity.getString(2131755436));
                return;
            }
            EpubReaderActivity.goToPreviousHighlight(listener.activity);
            DialogHelper.getInstance(listener.activity).sendEvent(listener.activity.getResources().getString(2131755255), listener.activity.getResources().getString(2131755344), listener.activity.getString(2131755538));
        }
    }
}
