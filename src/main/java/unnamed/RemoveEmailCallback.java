/*
 * Result callback of the remove-email request that reports the outcome and leaves the screen on
 * success.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.RemoveEmailFragment;

public class RemoveEmailCallback implements RequestCallback {

  public final RemoveEmailClickListener2 owner;

  public RemoveEmailCallback(RemoveEmailClickListener2 owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String data) {
    // Results after the fragment is detached are ignored, as there is no activity to show a toast
    // in.
    if (!owner.fragment.isAdded()) {
      return;
    }

    if (!AppUtils.isNullOrEmpty(data)) {
      Toast.makeText(owner.fragment.getActivity(), data, Toast.LENGTH_SHORT).show();
    }
    // The host pops one fragment whether or not a message was shown.
    RemoveEmailFragment.getHostActivity(owner.fragment)
        .popFragments(1);
  }

  @Override
  public void onFailure(String errorMessage) {
    if (!owner.fragment.isAdded()) {
      return;
    }
    // An empty error message leaves the screen unchanged.
    if (!AppUtils.isNullOrEmpty(errorMessage)) {
      RemoveEmailFragment.reportError(owner.fragment, errorMessage);
    }
  }
}
