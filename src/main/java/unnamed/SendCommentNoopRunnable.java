/*
 * Runnable with an empty run method; posting it has no effect.
 */
package unnamed;

import ir.zennetro.mybook.fragments.SendCommentFragment;

public class SendCommentNoopRunnable implements Runnable {

    public SendCommentNoopRunnable(SendCommentFragment fragment) {
    }

    @Override
    public void run() {
    }
}
