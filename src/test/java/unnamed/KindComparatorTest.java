/*
 * Checks each KindComparator kind: 0 and 1 order map entries by key, 2 orders OrderedItems and 3
 * orders OrderedRecords, and every kind puts a null before any value.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.AbstractMap.SimpleEntry;
import org.junit.Test;

public class KindComparatorTest {
  @Test
  public void ordersBySortKeyNullsFirst() {
    for (int kind = 0; kind <= 1; kind++) {
      KindComparator byKey = new KindComparator(kind);
      // The values z and a are ignored, and the Integer keys 2 and 10 compare numerically.
      assertTrue(byKey.compare(new SimpleEntry<>(2, "z"), new SimpleEntry<>(10, "a")) < 0);
      assertTrue(byKey.compare(new SimpleEntry<>(null, "z"), new SimpleEntry<>(-1, "a")) < 0);
    }
    KindComparator items = new KindComparator(2);
    assertTrue(items.compare(new OrderedItem("b"), new OrderedItem("a")) > 0);
    assertTrue(items.compare(new OrderedItem(null), new OrderedItem("a")) < 0);
    KindComparator records = new KindComparator(3);
    assertTrue(records.compare(new OrderedRecord(1L), new OrderedRecord(2L)) < 0);
    assertTrue(records.compare(new OrderedRecord(1L), new OrderedRecord(null)) > 0);
  }
}
