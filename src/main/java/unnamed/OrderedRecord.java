/*
 * An immutable holder of one Comparable sortKey, set at construction.
 */
package unnamed;

public final class OrderedRecord {
  public final Comparable sortKey;

  public OrderedRecord(Comparable sortKey) {
    this.sortKey = sortKey;
  }
}
