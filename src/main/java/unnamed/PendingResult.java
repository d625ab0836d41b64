/*
 * A marker interface with no members; PathReceiver uses it to identify a result.
 */
package unnamed;

public interface PendingResult {}
