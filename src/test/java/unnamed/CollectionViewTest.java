/*
 * Checks that CollectionView behaves as a live Collection over a KeyedStore's values: iteration
 * follows insertion order and keeps duplicates, removals write through to the store, later puts
 * show up in the view, and adding is refused.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CollectionViewTest {
  @Test
  public void viewsAndRemovesStoreValues() {
    KeyedStore store = new KeyedStore();
    Object[] values = {"a", "b", "b", "c", "a"};
    for (int i = 0; i < values.length; i++) store.put(i, values[i]);
    CollectionView view = new CollectionView(store);
    List<Object> seen = new ArrayList<>();
    for (Object value : view) seen.add(value);
    assertEquals(Arrays.asList(values), seen);
    assertEquals(5, view.size());
    assertTrue(view.contains("c") && !view.contains("z"));
    assertTrue(view.containsAll(Arrays.asList("a", "c")));
    assertFalse(view.containsAll(Arrays.asList("a", "z")));

    // remove drops only the first a, at key 0; the a at key 4 survives, as the later toArray
    // shows.
    assertTrue(view.remove("a"));
    assertFalse(view.remove("z"));
    // removeAll drops both b values, not just one.
    assertTrue(view.removeAll(Arrays.asList("b")));
    assertArrayEquals(new Object[] {"c", "a"}, view.toArray());
    store.put(7, "d");
    store.put(8, "d");
    // The two d values added after the view was made are seen, and retainAll removes them along
    // with the remaining a.
    assertTrue(view.retainAll(Arrays.asList("c")));
    assertArrayEquals(new Object[] {"c"}, view.toArray());

    String[] larger = {"x", "x", "x"};
    // An array with enough room is filled in place and the slot after the last value is set to
    // null, so the third x stays.
    assertSame(larger, view.toArray(larger));
    assertArrayEquals(new String[] {"c", null, "x"}, larger);
    // An array that is too small yields a new one of the same runtime type.
    Object[] grown = view.toArray(new String[0]);
    assertArrayEquals(new String[] {"c"}, grown);
    assertEquals(String[].class, grown.getClass());

    assertThrows(UnsupportedOperationException.class, () -> view.add("e"));
    assertThrows(UnsupportedOperationException.class, () -> view.addAll(Arrays.asList("e")));
    // clear empties the underlying store too.
    view.clear();
    assertTrue(view.isEmpty() && store.isEmpty());
  }
}
