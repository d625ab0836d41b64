package io.flutter.plugin.common;

import unnamed.MethodHandler;

// Stand-in for Flutter's Android embedding, which is not available here: a method channel of a name on
// a messenger.
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodHandler handler) {
        messenger.handlers.put(name, handler);
    }
}
