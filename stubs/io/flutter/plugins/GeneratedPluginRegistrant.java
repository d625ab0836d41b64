package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

// Stand-in for Flutter's Android embedding, which is not available here: the generated plugin
// registrant. No Flutter plugin ships with this project, so there is nothing to register.
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {}

    public static void registerWith(FlutterEngine engine) {}
}
