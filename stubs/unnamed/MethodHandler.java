package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: a channel's method handler.
public interface MethodHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
