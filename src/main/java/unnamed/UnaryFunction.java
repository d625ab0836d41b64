/*
 * A one-argument function over plain objects that returns an object.
 */
package unnamed;

public interface UnaryFunction {
    Object invoke(Object a);
}
