/*
 * Checks that StatementFactory.prepare builds an ExecStatement bound to its connection with the
 * SQL text kept exactly, leading spaces included, and that close closes that connection.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StatementFactoryTest {
  @Test
  public void preparesOnTheConnectionAndClosesIt() throws Exception {
    boolean[] closed = {false};
    NativeConnection connection = () -> closed[0] = true;
    StatementFactory factory = new StatementFactory(connection);
    String sql = "  DELETE FROM t WHERE id = ?";
    ExecStatement statement = (ExecStatement) factory.prepare(sql);
    assertSame(connection, statement.connection);
    assertEquals(sql, statement.sql);
    factory.close();
    assertTrue(closed[0]);
  }
}
