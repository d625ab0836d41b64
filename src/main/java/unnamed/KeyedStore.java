/*
 * Adds key-based insertion and clearing on top of IndexedStore's arrays, keeping keys unique by
 * null-safe equality.
 */
package unnamed;

import java.util.Arrays;

public class KeyedStore extends IndexedStore {
  // Replaces the value of an existing key, else appends the entry.
  public Object put(Object key, Object value) {
    // Returns the old value on replace and null on insert; a stored null value looks the same as a
    // new key.
    for (int i = 0; i < count; i++) {
      if (ObjectChecks.areEqual(key, keys[i])) {
        Object old = values[i];
        values[i] = value;
        return old;
      }
    }
    // Full arrays double: capacity 4 becomes 8 on the fifth distinct key.
    if (count == keys.length) {
      keys = Arrays.copyOf(keys, count * 2);
      values = Arrays.copyOf(values, count * 2);
    }
    keys[count] = key;
    values[count] = value;
    count++;
    return null;
  }

  public void clear() {
    // Only the used slots are nulled; any grown capacity is kept.
    Arrays.fill(keys, 0, count, null);
    Arrays.fill(values, 0, count, null);
    count = 0;
  }

  public boolean isEmpty() {
    return count == 0;
  }
}
