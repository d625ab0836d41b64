/*
 * A native handle exposing a single close operation.
 */
package unnamed;

// The database's native connection; handed in by the caller.
public interface NativeConnection {
  void close();
}
