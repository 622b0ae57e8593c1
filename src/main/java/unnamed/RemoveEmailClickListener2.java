/*
 * Click handler that sends a remove-email request through Communicator, together with a
 * RemoveEmailCallback that wraps this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.RemoveEmailFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class RemoveEmailClickListener2 implements View.OnClickListener {
    public final RemoveEmailFragment fragment;

    public RemoveEmailClickListener2(RemoveEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Communicator.removeEmailFromAccount2("", new RemoveEmailCallback(this));
    }
}
