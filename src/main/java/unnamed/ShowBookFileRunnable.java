/*
 * When run, passes the stored BookFile and the view holder's fragment to
 * BookDetailsFragment.onAudioFileSelected; both are captured at construction.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;
import ir.zennetro.mybook.taghchecore.data.BookFile;

public class ShowBookFileRunnable implements Runnable {
    public final FragmentDetailsViewHolder host;
    public final BookFile file;

    public ShowBookFileRunnable(FragmentDetailsViewHolder host, BookFile file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void run() {
        BookDetailsFragment.onAudioFileSelected(host.fragment, file);
    }
}
