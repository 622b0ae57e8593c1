package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Notifies the given cancellation listener when a success result arrives.
 */
public final class TokenCancelRelay implements OnSuccessListener {
  public final OnTokenCanceledListener listener;

  /**
   * The source argument is accepted but not stored; only the listener is kept.
   */
  public TokenCancelRelay(TaskSource source, OnTokenCanceledListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onSuccess(Object result) {
    // Any success result, including null, triggers the cancellation callback; the result value is
    // ignored.
    listener.onCanceled();
  }
}
