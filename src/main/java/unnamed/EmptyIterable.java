package unnamed;

import java.util.Iterator;

/**
 * Every iterator call returns the one shared EmptyIterators.ITERATOR instance.
 */
public final class EmptyIterable implements Iterable<Object> {
  @Override
  public final Iterator<Object> iterator() {
    return EmptyIterators.ITERATOR;
  }
}
