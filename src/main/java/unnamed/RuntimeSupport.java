/*
 * Runtime checks and a close helper.
 */
package unnamed;

import java.io.Closeable;

public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static void checkFunctionArity(int arity, Object function) {
        // Null, or anything that is not a FunctionBase, fails the same way, as does a wrong arity,
        // e.g. arity 2 checked against a FunctionBase of arity 1.
        if (!(function instanceof FunctionBase) || ((FunctionBase) function).arity != arity) {
            throw new ClassCastException(function + " is not a function of arity " + arity);
        }
    }

    // Closes while `cause` propagates; a close failure is added to it as suppressed.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            // cause must be non-null when close fails, since the failure is added to it; any
            // Throwable from close, errors included, is absorbed.
            closeable.close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
