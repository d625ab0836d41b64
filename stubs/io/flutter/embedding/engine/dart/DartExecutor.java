package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

// Stand-in for Flutter's Android embedding, which is not available here: the Dart executor, whose
// binary messenger carries channel messages.
public final class DartExecutor {
    public final BinaryMessenger binaryMessenger = new BinaryMessenger();
}
