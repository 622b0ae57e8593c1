/*
 * Shows or hides the PDF reader's panels when clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

public class ToggleClickListener implements View.OnClickListener {
    public final NewPDFReaderActivity activity;

    public ToggleClickListener(NewPDFReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always passes true to the activity's toggle.
        NewPDFReaderActivity.togglePanelsFor(activity, true);
    }
}
