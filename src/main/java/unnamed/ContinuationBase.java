/*
 * A continuation base that holds the completion it was created with; subclasses supply
 * invokeSuspend, which takes a result and returns an Object.
 */
package unnamed;

public abstract class ContinuationBase implements ContinuationHandle {
    public final ContinuationHandle completion;

    public ContinuationBase(ContinuationHandle completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
