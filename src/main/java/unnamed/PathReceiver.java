/*
 * A one-method sink that takes the picked path for a given pending result.
 */
package unnamed;

// Takes the picked path for a pending result; handed in by the caller.
public interface PathReceiver {
  void deliverPath(PendingResult result, String path);
}
