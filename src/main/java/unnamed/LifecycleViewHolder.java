/*
 * View holder built on BaseViewHolder2 that also acts as a ViewActionListener, forwarding each
 * press and release event unchanged to the inherited delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LifecycleViewHolder extends BaseViewHolder2 implements ViewActionListener {
  public LifecycleViewHolder(Context context, ViewGroup parent, View view) {
    super(context, parent, view);
  }

  @Override public void onPressed(View view) {
    delegate.onPressed(view);
  }

  @Override public void onReleased(View view) {
    delegate.onReleased(view);
  }
}
