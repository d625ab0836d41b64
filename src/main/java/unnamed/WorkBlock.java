/*
 * ChannelCallback runs it and completes the request with its value or with the exception it
 * throws.
 */
package unnamed;

// Handed in: the block of work to run; returns its value.
public interface WorkBlock {
    Object call() throws Exception;
}
