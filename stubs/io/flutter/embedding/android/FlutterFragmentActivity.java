package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentController;
import io.flutter.embedding.engine.FlutterEngine;

// Stand-in for Flutter's Android embedding, which is not available here: the activity that hosts
// a Flutter engine. On create it makes the engine and its fragment, then lets the app configure it.
public class FlutterFragmentActivity extends Activity {
    public FlutterFragment flutterFragment;
    public final FragmentController mFragments = new FragmentController();
    public FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        flutterFragment = new FlutterFragment();
        configureFlutterEngine(flutterEngine);
    }

    // The app registers its channels here.
    public void configureFlutterEngine(FlutterEngine engine) {}
}
