/*
 * An immutable holder of one Comparable sortKey, set at construction.
 */
package unnamed;

public final class OrderedItem {
  public final Comparable sortKey;

  public OrderedItem(Comparable sortKey) {
    this.sortKey = sortKey;
  }
}
