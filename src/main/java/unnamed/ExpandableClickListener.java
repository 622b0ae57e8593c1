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
        // Does nothing when no listener is set; otherwise the listener must be an
        // EpubHighlightPopupListener.
        if (this.host.listener != null) {
            EpubHighlightPopupListener listener = (EpubHighlightPopupListener) this.host.listener;
            EpubReaderActivity.dismissHighlightPopup(listener.activity);
            // RTL layouts restore the highlight position, others jump to it; each shows a
            // different final message.
            if (EpubReaderActivity.isRtlLayout(listener.activity)) {
                EpubReaderActivity.restoreHighlightPosition(listener.activity);
                DialogHelper.getInstance(listener.activity).sendEvent(listener.activity.getResources().getString(2131755255), listener.activity.getResources().getString(2131755344), listener.activity.getString(2131755436));
                return;
            }
            EpubReaderActivity.jumpToHighlightPosition(listener.activity);
            DialogHelper.getInstance(listener.activity).sendEvent(listener.activity.getResources().getString(2131755255), listener.activity.getResources().getString(2131755344), listener.activity.getString(2131755538));
        }
    }
}
