/*
 * Adapts a sink to the collector interface, sending each emitted value through it and reporting
 * either suspension or completion.
 */
package unnamed;

public final class EmitAdapter implements ValueCollector {
  public final ValueSink delegate;

  public EmitAdapter(ChannelSink delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object emit(Object value, ContinuationHandle continuation) {
    Object result = delegate.send(continuation, value);
    // Suspension passes through unchanged; any other send result becomes UnitValue.
    if (result == SuspensionMarker.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }
}
