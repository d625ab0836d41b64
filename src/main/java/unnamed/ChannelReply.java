/*
 * A single-method callback that takes the reply as an untyped Object.
 */
package unnamed;

// Receives the decoded reply of a channel call.
public interface ChannelReply {
    void onReply(Object reply);
}
