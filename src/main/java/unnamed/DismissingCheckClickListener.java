/*
 * Closes the dialog that MservicesActivity.getConfirmCheckDialog returns for the stored activity,
 * then, if a listener was supplied, passes the stored button to it with the checkbox's checked
 * state set as the button's tag.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import ir.zennetro.presentation.components.MservicesActivity;

public class DismissingCheckClickListener implements View.OnClickListener {
  public final MservicesActivity activity;
  public final View.OnClickListener listener;
  public final Button button;
  public final CheckBox checkBox;

  public DismissingCheckClickListener(final MservicesActivity activity,
      final View.OnClickListener listener, final Button button,
      final CheckBox checkBox) {
    this.activity = activity;
    this.listener = listener;
    this.button = button;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(final View view) {
    // Dismissal comes first and runs even when listener is null, so the dialog closes whether or
    // not anyone is notified.
    MservicesActivity.getConfirmCheckDialog(activity).dismiss();

    if (listener != null) {
      // The checkbox state travels to the listener as the button's tag.
      button.setTag(checkBox.isChecked());
      listener.onClick(button);
    }
  }
}
