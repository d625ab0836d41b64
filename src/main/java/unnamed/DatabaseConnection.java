/*
 * A Closeable connection that hands out prepared SqlStatement objects for SQL text.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseConnection extends Closeable {
  SqlStatement prepare(String sql);
}
