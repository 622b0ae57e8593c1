/*
 * Runnable that sets the cancelled flag on the image request it was built with each time it runs.
 */
package unnamed;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class FlagSetterRunnable implements Runnable {

    public final ImageRequest2 target;

    public FlagSetterRunnable(BookDetailsFragment bookDetailsFragment, ImageRequest2 imageRequest) {
        target = imageRequest;
    }

    @Override
    public void run() {
        target.cancelled = true;

    }
}
