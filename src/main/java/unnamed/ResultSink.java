/*
 * A receiver of replies that can also create objects from a SinkContext.
 */
package unnamed;

public interface ResultSink {
  void accept(Object reply);

  Object create(SinkContext context);
}
