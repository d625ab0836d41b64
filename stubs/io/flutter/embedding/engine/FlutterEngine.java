package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

// Stand-in for Flutter's Android embedding, which is not available here: the Flutter engine.
public final class FlutterEngine {
    public final DartExecutor dartExecutor = new DartExecutor();
}
