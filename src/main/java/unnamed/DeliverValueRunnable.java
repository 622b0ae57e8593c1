/*
 * Runnable that, when run, hands the value captured at construction to the target holder's
 * callback.
 */
package unnamed;

public class DeliverValueRunnable implements Runnable {
  public final ValueHolder target;
  public final Object value;
  
  public DeliverValueRunnable(ValueHolder target, Object value) {
    this.target = target;
    this.value = value;
  }
  
  @Override
  public void run() {
    this.target.callback.deliver(this.value);
  }
}
