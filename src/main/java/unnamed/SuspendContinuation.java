/*
 * Resumes a FlowOperator: stores the incoming result, sets the top bit of resultState while
 * keeping its other bits, and re-enters owner.collect with a null first argument and itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
  public final FlowOperator owner;
  public ValueCollector collector;
  public Object result;
  public int resultState;
  public Object value;

  public SuspendContinuation(FlowOperator owner, ContinuationHandle completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resultState |= 0x80000000;
    return owner.collect(null, this);
  }
}
