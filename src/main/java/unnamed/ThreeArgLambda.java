/*
 * Singleton declared to FunctionBase with arity 3; it treats its arguments as collector, value and
 * continuation and returns whatever the collector's emit returns, so an argument of the wrong type
 * throws ClassCastException.
 */
package unnamed;

public final class ThreeArgLambda extends FunctionBase implements TernaryFunction {
    public static final ThreeArgLambda INSTANCE = new ThreeArgLambda();

    private ThreeArgLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((ValueCollector) collector).emit(value, (ContinuationHandle) continuation);
    }
}
