package io.flutter.embedding.android;

// Stand-in for Flutter's Android embedding, which is not available here: the Flutter fragment.
public final class FlutterFragment {
    public final FlutterActivityAndFragmentDelegate delegate = new FlutterActivityAndFragmentDelegate();
}
