package unnamed;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for Flutter's Android embedding, which is not available here: the activity that hosts
// a Flutter engine. On create it makes the engine and its fragment, then lets the app configure it.
public class ct extends Activity {
    public bt G;
    public final FragmentHost B = new FragmentHost();
    public is flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new is();
        G = new bt();
        i(flutterEngine);
    }

    // configureFlutterEngine: the app registers its channels here.
    public void i(is engine) {}
}
