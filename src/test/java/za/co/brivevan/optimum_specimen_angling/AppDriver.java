/*
 * Lets tests play both the method-channel caller and the document picker against one launched
 * MainActivity: call sends string arguments through the messenger and records the answer in a
 * Reply, answerPick returns the picker's result for the intent the activity started, and document
 * backs a content URI with an entry of documents that the activity's reads and writes go through.
 */
package za.co.brivevan.optimum_specimen_angling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.MethodResult;

// Does the Dart side's and the document picker's part for the app started through its launcher
// intent. Robolectric's ContentResolver streams stand in for the system's document provider.
final class AppDriver {
    /**
     * Names of the two channels the activity registers handlers under.
     */
    static final String DOCUMENTS = "osa_carp/local_documents";
    static final String ATOMIC = "osa_carp/atomic_file";

    final MainActivity activity;
    /**
     * The current bytes of each registered document, keyed by URI; closing a written stream
     * replaces the entry, and each read sees the entry as it stands at open time.
     */
    final Map<Uri, byte[]> documents = new HashMap<>();

    AppDriver() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from the launcher intent means the cast below fails unless the manifest's
        // launcher activity is MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric's setup runs create, start, postCreate, resume and visible before the
        // activity is returned.
        activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    // The latest answer to one method call, as text.
    static final class Reply implements MethodResult {
        /**
         * Until an answer arrives the text reads no reply, which is how tests see that a call is
         * still pending.
         */
        String text = "no reply";

        @Override public void success(Object result) { text = "success " + result; }

        /**
         * details are dropped, so an error reads as its code and message.
         */
        @Override public void error(String code, String message, Object details) { text = code + ": " + message; }

        @Override public void notImplemented() { text = "notImplemented"; }

        @Override public String toString() { return text; }
    }

    Reply call(String channel, String method, String... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments come as key, value pairs, so their count must be even, and every value is a
        // string.
        for (int i = 0; i < keysAndValues.length; i += 2) arguments.put(keysAndValues[i], keysAndValues[i + 1]);
        Reply reply = new Reply();
        // The reply may still read no reply when call returns, as it does for a picker that waits
        // for its result.
        activity.flutterEngine.dartExecutor.binaryMessenger.invokeMethod(channel, method, arguments, reply);
        return reply;
    }

    // The picker's answer to the activity it was started for.
    Intent answerPick(int resultCode, Uri picked) {
        // Takes the next intent started for a result from the shadow queue, so picks are answered
        // in the order they were started.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null picked URI sends no data intent, as a cancelled picker does; the result goes back
        // with the intent the activity started.
        shadowOf(activity).receiveResult(started, resultCode, picked == null ? null : new Intent().setData(picked));
        // Returned so tests can check the action and extras the activity asked for.
        return started;
    }

    // A document the provider holds; writing replaces its bytes when the stream closes.
    Uri document(String name, String content) {
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + name);
        documents.put(uri, content.getBytes());
        // Each open gets a fresh stream and only close stores its bytes, so a write replaces the
        // document rather than appending to it.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(uri, () -> new ByteArrayOutputStream() {
            @Override public void close() { documents.put(uri, toByteArray()); }
        });
        // Each read opens a new stream over the bytes held at that moment.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(documents.get(uri)));
        return uri;
    }
}
