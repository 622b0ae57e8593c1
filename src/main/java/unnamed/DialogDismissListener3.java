package unnamed;

import android.view.View;

/**
 * Click listener that dismisses the host UpdateDialogFragment's dialog; when getDialog returns
 * null the click does nothing.
 */
public class DialogDismissListener3 implements View.OnClickListener {
    public final UpdateDialogFragment host;

    public DialogDismissListener3(UpdateDialogFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.getDialog() != null)
            host.getDialog().dismiss();
    }
}
