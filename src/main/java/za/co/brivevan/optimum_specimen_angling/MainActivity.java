/*
 * Hosts the Flutter UI and binds two method channels, each to its own DocumentHandler.
 * resolvePrivatePath confines a path to the app's files, cache or no-backup storage.
 * publishAtomically moves a staged file to a new name in the same private directory in three
 * steps: it fsyncs the file, makes a native no-replace publish, then fsyncs the directory.
 * onActivityResult answers the pick call stored in pendingTag and pendingCallback, clearing them
 * first so each stored callback replies at most once.
 */
package za.co.brivevan.optimum_specimen_angling;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import unnamed.ArgumentChecks;
import unnamed.DirectorySyncException;
import unnamed.DocumentHandler;
import unnamed.MethodResult;
import unnamed.ObjectChecks;
import unnamed.StringConcat;

public final class MainActivity extends FlutterFragmentActivity {
    static {
        // The library is loaded when the class is initialised, so nativePublishNoReplace is bound
        // before any instance can call it.
        System.loadLibrary("osa_atomic_publish");
    }

    public final String documentsPath = "osa_carp/local_documents";
    public final String atomicFilePath = "osa_carp/atomic_file";
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public final int pickRequestCode = 40721;
    public static final int defaultFlags = 0;
    // Publishes source at destination without replacing an existing file; returns 0 or an errno.
    public final native int nativePublishNoReplace(String source, String destination);
    /**
     * Read and cleared together in onActivityResult, where a null tag makes an otherwise valid
     * pick fail with INVALID_DOCUMENT.
     */
    public String pendingTag;
    public MethodResult pendingCallback;
    /**
     * Returns the canonical path when it lies inside files, cache or no-backup storage; otherwise
     * throws IllegalArgumentException through ArgumentChecks.reject. Canonicalizing first resolves
     * ".." and symlinks, so "files/../x" is judged by where it really points.
     */
    public final File resolvePrivatePath(String path) throws IOException {
        File resolved = new File(path).getCanonicalFile();
        ArrayList<File> roots = new ArrayList<>(Arrays.asList(new File[]{
                getFilesDir(),
                getCacheDir(),
                getNoBackupFilesDir(),
        }));
        // The roots are canonicalized as well, so both sides of the prefix test are in the same
        // resolved form; a canonical path compared with an unresolved root could fail even when
        // the path lies inside it.
        ArrayList<File> canonicalRoots = new ArrayList<>(roots.size());
        int index = 0; int length = roots.size();
        while (index < length) {
            File element = roots.get(index);
            index++;
            canonicalRoots.add(element.getCanonicalFile());
        }
        if (canonicalRoots.isEmpty()) {
            ArgumentChecks.reject("Document transfer path is outside private application storage");
            return null;
        }
        int secondIndex = 0; int secondLength = canonicalRoots.size();
        while (secondIndex < secondLength) {
            File element = canonicalRoots.get(secondIndex);
            secondIndex++;
            // Path.startsWith compares whole name elements, so a root ".../files" matches
            // ".../files/a.txt" but not ".../filesX/a.txt".
            if (resolved.toPath().startsWith(element.toPath())) {
                return resolved;
            }
        }
        ArgumentChecks.reject("Document transfer path is outside private application storage");
        return null;
    }
    /**
     * Moves a staged file to a new name in the same private directory without overwriting
     * anything. Rejected inputs throw IllegalArgumentException through ArgumentChecks.reject.
     */
    public static void publishAtomically(MainActivity activity, String source, String destination)
            throws ErrnoException, IOException {
        // Throws NullPointerException on a null argument before any file is touched.
        source.getClass();
        destination.getClass();
        final File sourceFile =
                new File(source).getCanonicalFile();
        final File destinationFile =
                new File(destination).getCanonicalFile();
        // Both names must share one parent directory: "dir/tmp.part" to "dir/out" passes, while
        // "dir/tmp.part" to "dir/sub/out" is rejected.
        if (!ObjectChecks.areEqual(
                sourceFile.getParentFile(),
                destinationFile.getParentFile())) {
            ArgumentChecks.reject(
                    "Staging and destination must share a directory");
            return;
        }

        if (!sourceFile.isFile()) {
            ArgumentChecks.reject("Staging file does not exist");
            return;
        }

        // The native call also refuses to replace a file, so a destination created after this
        // check is still not overwritten.
        if (destinationFile.exists()) {
            ArgumentChecks.reject("Destination already exists");
            return;
        }

        // Unlike resolvePrivatePath, this list also admits the directory that holds the app's
        // databases.
        ArrayList<File> roots = new ArrayList<>(Arrays.asList(new File[]{
                activity.getFilesDir(),
                activity.getCacheDir(),
                activity.getNoBackupFilesDir(),
                activity.getDatabasePath("osa_local_v1.db")
                        .getParentFile(),
        }));
        ArrayList<File> canonicalRoots = new ArrayList<>(roots.size());
        int index = 0; int length = roots.size();
        while (index < length) {
            File element = roots.get(index);
            index++;
            canonicalRoots.add(element.getCanonicalFile());
        }

        final File parent = sourceFile.getParentFile();
        final boolean eligible = !canonicalRoots.isEmpty();
        if (eligible) {
            int secondIndex = 0; int secondLength = canonicalRoots.size();
            while (secondIndex < secondLength) {
                File element = canonicalRoots.get(secondIndex);
                secondIndex++;
                // The staged file's parent directory must be a root itself or lie beneath one;
                // otherwise the loop tries the next root.
                if (ObjectChecks.areEqual(parent, element) ||
                        parent.toPath()
                                .startsWith(element.toPath())) {
                    // Eligible.
                } else {
                    continue;
                }

                // The staged data is flushed to disk before publication, so the destination name
                // never points at contents that a crash could lose.
                final FileDescriptor descriptor =
                        Os.open(
                                sourceFile.getPath(),
                                OsConstants.O_RDONLY,
                                0);
                // The finally block closes the descriptor even when fsync throws, and the
                // ErrnoException then propagates to the caller.
                try {
                    Os.fsync(descriptor);
                } finally {
                    Os.close(descriptor);
                }

                final int errno =
                        activity.nativePublishNoReplace(
                                sourceFile.getPath(),
                                destinationFile.getPath());
                // Any nonzero return is turned into an IOException that carries the errno, and the
                // directory is not synced.
                if (errno != 0) {
                    throw new IOException(
                            StringConcat.join(
                                    "Atomic publication failed; errno=",
                                    errno));
                }

                // Syncing the parent directory makes the new directory entry durable, not only the
                // file's data.
                try {
                    final FileDescriptor directory =
                            Os.open(
                                    parent.getPath(),
                                    OsConstants.O_RDONLY,
                                    0);
                    try {
                        Os.fsync(directory);
                    } finally {
                        Os.close(directory);
                    }
                    // Returns after the first root that contains the parent, so each file is
                    // published at most once.
                    return;
                } catch (Exception e) {
                    // The file is already in place here, so callers can tell this apart from a
                    // failed publish by the DirectorySyncException type.
                    throw new DirectorySyncException(
                            "Destination published; directory sync failed",
                            e);
                }
            }
        }
        // Reached only when no root contains the parent directory.
        ArgumentChecks.reject(
                "Destination is outside application-private storage");

    }
    @Override
    public final void configureFlutterEngine(FlutterEngine engine) {
        engine.getClass();
        DartExecutor dartExecutor = engine.dartExecutor;
        FlutterFragment fragment =
                flutterFragment;

        // When the field is not yet set, the fragment is looked up by its "flutter_fragment" tag
        // instead.
        if (fragment == null) {
            fragment =
                    (FlutterFragment)
                            mFragments.mHost.mFragmentManager.findFragmentByTag("flutter_fragment");
        }

        // Plugins are registered here unless the fragment's delegate reports that the engine was
        // supplied by the host.
        if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
            GeneratedPluginRegistrant.registerWith(engine);
        }

        // Each channel gets its own handler instance, told apart only by the second argument, 0
        // here and 1 for the atomic-file channel.
        DocumentHandler documents = new DocumentHandler(this, 0);
        new MethodChannel(
                dartExecutor.binaryMessenger, documentsPath)
                .setMethodCallHandler(documents);

        DocumentHandler atomic = new DocumentHandler(this, 1);
        new MethodChannel(
                dartExecutor.binaryMessenger, atomicFilePath)
                .setMethodCallHandler(atomic);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(
                requestCode, resultCode, data);

        // Results for other request codes go only to the superclass.
        if (requestCode != this.pickRequestCode) return;

        // The pending state is taken and cleared before any return, so a later pick starts fresh.
        MethodResult callback =
                this.pendingCallback;
        final String tag =
                this.pendingTag;
        this.pendingCallback = null;
        this.pendingTag = null;

        // A cancelled pick or a result with no URI answers success(null), so Dart receives null
        // rather than an error.
        if (resultCode != Activity.RESULT_OK ||
                data == null ||
                data.getData() == null) {
            if (callback != null) callback.success(null);
            return;
        }

        final Uri document = data.getData();

        document.getClass();
        if (tag == null ||
                !ObjectChecks.areEqual(
                        document.getScheme(),
                        ContentResolver.SCHEME_CONTENT)) {
            if (callback != null) {
                callback.error(
                        "INVALID_DOCUMENT",
                        "Invalid selected document",
                        null);
            }
            return;
        }

        // The accepted URI goes back to Dart as its string form.
        if (callback != null)
            callback.success(document.toString());

    }

}
