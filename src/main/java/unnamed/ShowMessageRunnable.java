package unnamed;

import ir.zennetro.mybook.R;

/**
 * Sends an analytics event made of three workshop strings (category, action, label).
 */
public class ShowMessageRunnable implements Runnable {
    public final ShowMessageHost host;

    public ShowMessageRunnable(ShowMessageHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        DialogHelper.getInstance(host.context).sendEvent(host.context.getString(R.string.txt_workshop_message_3), host.context.getString(R.string.txt_workshop_message_2), host.context.getString(R.string.txt_workshop_message_1));
    }
}
