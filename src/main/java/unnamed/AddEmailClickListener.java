/*
 * Forwards each click on its view to the AddEmailFragment's add-email button handler, holding no
 * state of its own.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AddEmailFragment;

public final class AddEmailClickListener implements View.OnClickListener {
  
  public final AddEmailFragment fragment;
  
  public AddEmailClickListener(AddEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.addEmailBtnListener();
  }
}
