package unnamed;

public final class SuspendingResumer extends ContinuationBase {
  public final SuspendingSource owner;
  public Object result;
  public int resultState;

  public SuspendingResumer(SuspendingSource owner, ContinuationHandle completion) {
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
