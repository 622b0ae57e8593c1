package unnamed;

import ir.zennetro.mybook.R;

/**
 * Shows a dialog with three workshop strings; the argument order matches DialogHelper.show.
 */
public class ShowMessageRunnable implements Runnable {
    public final ShowMessageHost host;

    public ShowMessageRunnable(ShowMessageHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        DialogHelper.create(host.context).show(host.context.getString(R.string.txt_workshop_message_3), host.context.getString(R.string.txt_workshop_message_2), host.context.getString(R.string.txt_workshop_message_1));
    }
}
