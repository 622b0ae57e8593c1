/*
 * Source decorator that passes read, close and timeout straight to a delegate, which must not be
 * null. toString shows the subclass's simple name wrapping the delegate.
 */
package unnamed;

public abstract class ForwardingSource implements Source {
  public final Source delegate;

  public ForwardingSource(Source delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  @Override public long read(Buffer2 sink, long byteCount) {
    return delegate.read(sink, byteCount);
  }

  @Override public void close() {
    delegate.close();
  }
  
  @Override public Timeout timeout() {
    return delegate.timeout();
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "(" + delegate.toString() + ")";
  }
}
