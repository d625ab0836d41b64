/*
 * Exposes the values of a KeyedStore as a read-and-remove Collection. Every operation goes
 * straight through to the store by index (indexOfValue, valueAt, removeAt, count), so changes show
 * both ways at once and the view holds no copy of its own. Adding is refused with
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

// Collection view over the values of a KeyedStore; adding is unsupported,
// removal goes through to the store.
public final class CollectionView implements Collection {
  /**
   * The backing store; it is also used as an IndexedStore, which is where count, valueAt and
   * removeAt come from.
   */
  public final KeyedStore map;

  public CollectionView(KeyedStore mapArg) {
    map = mapArg;
  }

  @Override
  public final boolean add(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection elements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    map.clear();
  }

  @Override
  public final boolean contains(Object o) {
    // Membership is whatever indexOfValue finds; a negative index means absent.
    return map.indexOfValue(o) >= 0;
  }

  @Override
  public final boolean containsAll(Collection elements) {
    Iterator iterator = elements.iterator();
    while (true) {
      if (!iterator.hasNext()) return true;
      // Stops at the first missing element; an empty argument gives true.
      if (!contains(iterator.next())) return false;
    }
  }

  @Override
  public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return new StoreIterator(map, 1);
  }

  @Override
  public final boolean remove(Object o) {
    IndexedStore map = this.map;
    // Only the one index returned by indexOfValue is removed, so further equal values stay in the
    // store.
    int index = map.indexOfValue(o);
    if (index < 0) return false;
    map.removeAt(index);
    return true;
  }

  @Override
  public final boolean removeAll(Collection predicate) {
    IndexedStore store = map;
    int size = store.count;
    boolean changed = false;
    for (int i = 0; i < size; i++) {
      if (predicate.contains(store.valueAt(i))) {
        store.removeAt(i);
        // Stepping i back re-checks the same slot after removeAt, and size tracks the shrinking
        // count, so the loop never reads past the end.
        i--;
        size--;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean retainAll(Collection predicate) {
    IndexedStore store = map;
    int size = store.count;
    boolean changed = false;
    for (int i = 0; i < size; i++) {
      if (!predicate.contains(store.valueAt(i))) {
        store.removeAt(i);
        i--;
        size--;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final int size() {
    return map.count;
  }

  @Override
  public final Object[] toArray(Object[] array) {
    IndexedStore store = map;
    int size = store.count;
    // A too-short array is replaced by a new one of the same component type, sized to count.
    if (array.length < size)
      array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
    for (int i = 0; i < size; i++) array[i] = store.valueAt(i);
    // A longer array gets null right after the last value; with 2 values and length 5, slot 2
    // becomes null.
    if (array.length > size) array[size] = null;
    return array;
  }

  @Override
  public final Object[] toArray() {
    IndexedStore store = map;
    int size = store.count;
    Object[] values = new Object[size];
    for (int i = 0; i < size; i++) values[i] = store.valueAt(i);
    return values;
  }
}
