package io.flutter.embedding.android;

// Stand-in for Flutter's Android embedding, which is not available here: the fragment's delegate;
// isFlutterEngineFromHost says whether the engine came from the host rather than from this fragment.
public final class FlutterActivityAndFragmentDelegate {
    public boolean isFlutterEngineFromHost;
}
