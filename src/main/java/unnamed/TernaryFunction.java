/*
 * A three-argument function over plain objects, implemented by ThreeArgLambda to forward collector
 * emits.
 */
package unnamed;

public interface TernaryFunction {
    Object invoke(Object a, Object b, Object c);
}
