/*
 * A live iterator over a KeyedStore: it reads count and the arrays on every step instead of taking
 * a snapshot. remove() is not overridden, so Iterator's default throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Walks a KeyedStore in index order: kind 1 gives its values, other kinds its keys.
public final class StoreIterator implements Iterator {
  public final KeyedStore store;
  public final int kind;
  public int index;

  public StoreIterator(KeyedStore store, int kind) {
    this.store = store;
    this.kind = kind;
  }

  @Override
  public boolean hasNext() {
    // Removing an entry mid-walk shifts later entries down, so the next one is skipped.
    return index < store.count;
  }

  @Override
  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    int i = index++;
    return kind == 1 ? store.valueAt(i) : store.keys[i];
  }
}
