/*
 * Resumes a FlowOperator by storing the result, setting the top bit of resultState and calling
 * owner.collect with null and itself.
 */
package unnamed;

public final class SuspendingResumer extends ContinuationBase {
  public final FlowOperator owner;
  public Object result;
  public int resultState;

  public SuspendingResumer(FlowOperator owner, ContinuationHandle completion) {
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
