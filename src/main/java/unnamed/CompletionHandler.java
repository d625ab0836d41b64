/*
 * A single-method interface; both its argument and its result are untyped Objects.
 */
package unnamed;

// Handed in: called with the cause a job completed with; recovers from it, answering a result.
public interface CompletionHandler {
    Object recover(Object value);
}
