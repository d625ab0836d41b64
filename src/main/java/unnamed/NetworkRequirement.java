/*
 * The network conditions a task may require, from none to specific connection types.
 */
package unnamed;

// The network a task needs to run.
public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
