package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the reply to one method call.
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
