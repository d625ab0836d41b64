/*
 * Runs the launched MainActivity end to end through AppDriver and checks what its two method
 * channels answer: the document channel's pickers, its copies between private files and provider
 * documents, and the atomic channel's publish move. Each test gets a fresh activity, and files
 * points at that activity's private files directory, where staged inputs are written.
 */
package za.co.brivevan.optimum_specimen_angling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static za.co.brivevan.optimum_specimen_angling.AppDriver.ATOMIC;
import static za.co.brivevan.optimum_specimen_angling.AppDriver.DOCUMENTS;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DocumentHandler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppDriver app;
    private File files;

    @Before
    public void launch() throws Exception {
        app = new AppDriver();
        // Staged inputs go here because the handlers accept only paths inside private storage.
        files = app.activity.getFilesDir();
    }

    private File staged(String name, String content) throws IOException {
        File file = new File(files, name);
        // Files.writeString writes UTF-8 and truncates any existing file.
        Files.writeString(file.toPath(), content);
        return file;
    }

    @Test
    public void startRegistersBothChannels() {
        // One DocumentHandler class serves both channels, told apart by its kind field.
        assertEquals(0, ((DocumentHandler) app.activity.flutterEngine.dartExecutor.binaryMessenger.handlers.get(DOCUMENTS)).kind);
        assertEquals(1, ((DocumentHandler) app.activity.flutterEngine.dartExecutor.binaryMessenger.handlers.get(ATOMIC)).kind);
    }

    @Test
    public void pickersAnswerThePickedContentUri() {
        AppDriver.Reply create = app.call(DOCUMENTS, "createDocument", "fileName", "b.osab");
        // A second picker call while the first is still waiting is refused at once with BUSY.
        assertEquals("BUSY: A document selection is already active", app.call(DOCUMENTS, "openDocument").text);
        // A result for request code 1 must not answer the pending create.
        app.activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/y")));
        assertEquals("no reply", create.text);
        // The real answer goes back with the intent the activity started, and the reply carries
        // the picked URI as text.
        Intent started = app.answerPick(Activity.RESULT_OK, Uri.parse("content://docs/document/b"));
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, started.getAction());
        assertEquals("b.osab", started.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("success content://docs/document/b", create.text);

        // Without fileName, the suggested title falls back to the default.
        AppDriver.Reply untitled = app.call(DOCUMENTS, "createDocument");
        assertEquals("OSA-Carp-Backup.osab", app.answerPick(Activity.RESULT_CANCELED, null).getStringExtra(Intent.EXTRA_TITLE));
        // Cancelling is not an error: the call succeeds with null.
        assertEquals("success null", untitled.text);

        AppDriver.Reply open = app.call(DOCUMENTS, "openDocument");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, app.answerPick(Activity.RESULT_OK, Uri.parse("file:///sdcard/b")).getAction());
        // A picked file-scheme URI is refused instead of being returned.
        assertEquals("INVALID_DOCUMENT: Invalid selected document", open.text);
    }

    @Test
    public void writeDocumentReplacesTheDocument() throws IOException {
        // The old content is longer than the new, so an exact match shows the write truncates.
        Uri backup = app.document("backup", "an older and longer backup");
        File source = staged("backup.osab", "new backup");
        assertEquals("success null", app.call(DOCUMENTS, "writeDocument", "uri", backup.toString(), "sourcePath", source.getPath()).text);
        // The reply has already arrived and the copy is complete when call returns.
        assertEquals("new backup", new String(app.documents.get(backup)));
        // A missing staging file is reported as a write error.
        assertEquals("DOCUMENT_WRITE_ERROR: Backup staging file does not exist",
                app.call(DOCUMENTS, "writeDocument", "uri", backup.toString(), "sourcePath", files + "/none").text);
    }

    @Test
    public void readDocumentStagesACopyAndRejectsBadInput() throws IOException {
        Uri backup = app.document("backup", "backup bytes");
        File restore = new File(files, "restore.osab");
        // The copy is complete by the time the success reply is read.
        assertEquals("success null", app.call(DOCUMENTS, "readDocument", "uri", backup.toString(), "destinationPath", restore.getPath()).text);
        assertEquals("backup bytes", Files.readString(restore.toPath()));

        // An existing destination is refused, so a second read into the same path fails.
        assertEquals("DOCUMENT_READ_ERROR: Restore staging destination already exists",
                app.call(DOCUMENTS, "readDocument", "uri", backup.toString(), "destinationPath", restore.getPath()).text);
        // A file-scheme URI is refused before any copying starts.
        assertEquals("DOCUMENT_READ_ERROR: Only document-provider URIs are accepted",
                app.call(DOCUMENTS, "readDocument", "uri", "file:///sdcard/b", "destinationPath", files + "/a").text);
        // Leaving out destinationPath is reported by name.
        assertEquals("DOCUMENT_READ_ERROR: Missing destination path", app.call(DOCUMENTS, "readDocument", "uri", backup.toString()).text);
        // The path files plus 2 has the private directory's name as a string prefix, so it is
        // refused only because containment is checked by path segments.
        assertEquals("DOCUMENT_READ_ERROR: Document transfer path is outside private application storage",
                app.call(DOCUMENTS, "readDocument", "uri", backup.toString(), "destinationPath", files + "2/a").text);

        Uri broken = Uri.parse("content://docs/document/broken");
        // A provider stream that fails on its first read.
        org.robolectric.Shadows.shadowOf(app.activity.getContentResolver()).registerInputStream(broken, new InputStream() {
            @Override public int read() throws IOException { throw new IOException("provider failed"); }
        });
        File partial = new File(files, "partial.osab");
        assertEquals("DOCUMENT_READ_ERROR: provider failed",
                app.call(DOCUMENTS, "readDocument", "uri", broken.toString(), "destinationPath", partial.getPath()).text);
        // A failed copy leaves no partial destination behind.
        assertFalse(partial.exists());
    }

    @Test
    public void publishMovesWithoutReplacing() throws IOException {
        File staging = staged("v1.tmp", "settings");
        File destination = new File(files, "v1.json");
        assertEquals("success null", app.call(ATOMIC, "publish", "stagingPath", staging.getPath(), "destinationPath", destination.getPath()).text);
        // publish moves the file, so the staging file is gone afterwards.
        assertFalse(staging.exists());
        assertEquals("settings", Files.readString(destination.toPath()));

        // A whitespace-only path counts as missing.
        assertEquals("INVALID_PATH: Both file paths are required", app.call(ATOMIC, "publish", "stagingPath", " ", "destinationPath", destination.getPath()).text);
        // An existing destination is not replaced.
        assertEquals("ATOMIC_PUBLISH_ERROR: Destination already exists",
                app.call(ATOMIC, "publish", "stagingPath", staged("v2.tmp", "x").getPath(), "destinationPath", destination.getPath()).text);
        // v2.tmp exists from the previous call, so only the cache-directory destination can fail
        // here.
        assertEquals("ATOMIC_PUBLISH_ERROR: Staging and destination must share a directory",
                app.call(ATOMIC, "publish", "stagingPath", files + "/v2.tmp", "destinationPath", app.activity.getCacheDir() + "/v2.json").text);
        // Same directory, but there is nothing to move.
        assertEquals("ATOMIC_PUBLISH_ERROR: Staging file does not exist",
                app.call(ATOMIC, "publish", "stagingPath", files + "/none.tmp", "destinationPath", files + "/v3.json").text);
        // A temp directory outside the app's storage, holding a real staging file, so only the
        // location check can fail.
        File outside = Files.createTempDirectory("outside").toFile();
        File foreign = new File(outside, "v1.tmp");
        assertTrue(foreign.createNewFile());
        assertEquals("ATOMIC_PUBLISH_ERROR: Destination is outside application-private storage",
                app.call(ATOMIC, "publish", "stagingPath", foreign.getPath(), "destinationPath", outside + "/v1.json").text);
        // A method the atomic channel does not know answers notImplemented.
        assertEquals("notImplemented", app.call(ATOMIC, "remove").text);
    }
}
