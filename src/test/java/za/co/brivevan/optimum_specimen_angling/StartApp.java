/*
 * Drives one backup and restore round trip through AppDriver and prints each channel reply rather
 * than asserting on it, so the test fails only where a call throws. The steps must run in this
 * order: the document must be picked before it is written, and the restored temp file must be
 * filled before publish takes it as its staging path.
 */
package za.co.brivevan.optimum_specimen_angling;

import static za.co.brivevan.optimum_specimen_angling.AppDriver.ATOMIC;
import static za.co.brivevan.optimum_specimen_angling.AppDriver.DOCUMENTS;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start (README): launches the app through its launcher intent and does the Dart side's and
// the picker's part: backs a file up to a picked document, restores it and publishes the copy.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        File files = app.activity.getFilesDir();
        // The Uri given back as the picker's answer to both pick requests below.
        Uri picked = app.document("OSA-Carp-Backup.osab", "");

        // createDocument waits on the picker, so its reply is printed only after answerPick has
        // answered with RESULT_OK and picked.
        AppDriver.Reply created = app.call(DOCUMENTS, "createDocument");
        app.answerPick(Activity.RESULT_OK, picked);
        System.out.println("createDocument -> " + created);

        File backup = new File(files, "backup.osab");
        // These contents are read back at the end through restored.osab, so the last printed line
        // shows whether the round trip kept them.
        Files.writeString(backup.toPath(), "catch log: 23.4 kg mirror carp, swim 7");
        System.out.println("writeDocument -> " + app.call(DOCUMENTS, "writeDocument",
                "uri", picked.toString(), "sourcePath", backup.getPath()));

        AppDriver.Reply opened = app.call(DOCUMENTS, "openDocument");
        app.answerPick(Activity.RESULT_OK, picked);
        System.out.println("openDocument -> " + opened);

        // readDocument fills this temp file from the picked document, and publish then uses it as
        // its staging path.
        File restore = new File(files, "restore.tmp");
        System.out.println("readDocument -> " + app.call(DOCUMENTS, "readDocument",
                "uri", picked.toString(), "destinationPath", restore.getPath()));

        File published = new File(files, "restored.osab");
        System.out.println("publish -> " + app.call(ATOMIC, "publish",
                "stagingPath", restore.getPath(), "destinationPath", published.getPath()));
        System.out.println(published.getName() + ": " + Files.readString(published.toPath()));
    }
}
