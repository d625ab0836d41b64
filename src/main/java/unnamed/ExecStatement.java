/*
 * An immutable pair of the native connection and the SQL text; unlike QueryStatement, it keeps no
 * bound arguments.
 */
package unnamed;

// A statement run for its effect, not its rows.
public final class ExecStatement implements SqlStatement {
  public final NativeConnection connection;
  public final String sql;

  public ExecStatement(NativeConnection connection, String sql) {
    this.connection = connection;
    this.sql = sql;
  }
}
