/*
 * Only connection and sql are fixed at construction; the five binding arrays start null and are
 * filled through their public fields.
 */
package unnamed;

// A statement that reads rows, with its bound arguments by type.
public final class QueryStatement implements SqlStatement {
  public final NativeConnection connection;
  public final String sql;
  public int[] bindingTypes;
  public long[] longBindings;
  public double[] doubleBindings;
  public String[] stringBindings;
  public byte[][] blobBindings;

  public QueryStatement(NativeConnection connection, String sql) {
    this.connection = connection;
    this.sql = sql;
  }
}
