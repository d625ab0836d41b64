package unnamed;

import java.util.Map;

// Stand-in for Flutter's Android embedding, which is not available here: a method call from Dart.
public final class MethodCall {
    public final String method;
    public final Map<String, Object> arguments;

    public MethodCall(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
