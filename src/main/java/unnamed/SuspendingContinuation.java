/*
 * Resumes a SuspendingTask: stores the incoming result, sets the top bit of resultState while
 * keeping its other bits, and re-enters owner.execute with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
  public final SuspendingTask owner;
  public SuspendingTask machine;
  public int label;
  public Object result;
  public int resultState;

  public SuspendingContinuation(SuspendingTask owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.resultState |= 0x80000000;
    return owner.execute(this);
  }
}
