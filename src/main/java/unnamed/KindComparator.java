/*
 * Comparator whose kind picks the sort key: kinds 0 and 1 compare Map.Entry Integer keys, kind 2
 * compares OrderedItem.sortKey, and any other kind compares OrderedRecord.sortKey, all through
 * SharedUtils.compareValues.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class KindComparator implements Comparator {
  public final int kind;

  public KindComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object left, Object right) {
    int result;
    switch (kind) {
      case 0:
        // Entries whose keys are not Integer fail with ClassCastException.
        result = SharedUtils.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
        break;
      case 1:
        result = SharedUtils.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
        break;
      case 2:
        result = SharedUtils.compareValues(((OrderedItem) left).sortKey, ((OrderedItem) right).sortKey);
        break;
      default:
        result = SharedUtils.compareValues(((OrderedRecord) left).sortKey, ((OrderedRecord) right).sortKey);
        break;
    }
    return result;
  }
}
