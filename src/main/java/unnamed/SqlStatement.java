/*
 * A marker interface for statements; QueryStatement and ExecStatement implement it.
 */
package unnamed;

public interface SqlStatement {}
