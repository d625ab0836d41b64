/*
 * A callback interface with one method; its return value is the handler's answer.
 */
package unnamed;

// Handles a message request arriving on a channel.
public interface ChannelHandler {
    Object handle(MessageRequest message);
}
