/*
 * Parallel key and value arrays share one index and one count; slots at or past count are kept
 * null.
 */
package unnamed;

// Entries kept in insertion order in parallel arrays, reached by index.
public class IndexedStore {
  public Object[] keys = new Object[4];
  public Object[] values = new Object[4];
  public int count;

  public Object valueAt(int index) {
    return values[index];
  }

  // Removes the entry at index; later entries shift down by one.
  public void removeAt(int index) {
    // index must be below count; e.g. count 3 and index 0 moves 2 entries down.
    int moved = count - index - 1;
    System.arraycopy(keys, index + 1, keys, index, moved);
    System.arraycopy(values, index + 1, values, index, moved);
    count--;
    // Clearing the vacated last slot drops the leftover reference to the entry that moved down.
    keys[count] = null;
    values[count] = null;
  }

  public int indexOfValue(Object value) {
    for (int i = 0; i < count; i++) {
      // A null-safe linear scan; the first matching index wins, and -1 means absent.
      if (ObjectChecks.areEqual(value, values[i])) return i;
    }
    return -1;
  }
}
