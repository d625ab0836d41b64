package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

import unnamed.MethodCall;
import unnamed.MethodHandler;
import unnamed.MethodResult;

// Stand-in for Flutter's Android embedding, which is not available here: the binary messenger. It keeps
// the handler of each channel name and delivers the Dart side's method calls to it.
public final class BinaryMessenger {
    public final Map<String, MethodHandler> handlers = new HashMap<>();

    // The Dart side invokes method on channel; a channel with no handler answers notImplemented.
    public void invokeMethod(String channel, String method, Map<String, Object> arguments, MethodResult result) {
        MethodHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
