package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that ends the whole process with status 0; the fragment argument is
 * ignored.
 */
public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public ExitOnClickListener(UpdateDialogFragment updateDialogFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        System.exit(0);
    }
}
