package unnamed;

public abstract class DispatchersHolder {
    public static final TernaryFunction defaultDispatcher;

    static {
        ThreeArgLambda dispatcher = ThreeArgLambda.INSTANCE;
        // Verifies the lambda takes three arguments before exposing it.
        RuntimeSupport.checkFunctionArity(3, dispatcher);
        defaultDispatcher = dispatcher;
    }
}
