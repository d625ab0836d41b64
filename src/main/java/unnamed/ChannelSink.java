/*
 * A ValueSink subtype that adds no members of its own.
 */
package unnamed;

public interface ChannelSink extends ValueSink {
}
