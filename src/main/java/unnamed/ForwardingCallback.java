package unnamed;

public class ForwardingCallback implements ReadingHistoryDialog.OnReadingSelectedListener {
    public final ReadingHistoryDialog listener;

    public ForwardingCallback(ReadingHistoryDialog readingHistoryDialog) {
        this.listener = readingHistoryDialog;
    }

    // Forwards the selected position to the dialog's listener, if one is set
    @Override
    public void onReadingSelected(int position) {
        // The listener is looked up again for the call, so a listener cleared in between is not
        // cached here.
        if (this.listener.listener != null) {
            this.listener.listener.onReadingSelected(position);
        }
    }
}
