/*
 * Runs SaveFileToUriCoroutine in both forms it can be built in. The four-argument form copies a
 * file to a content URI through the dialog's context and answers with the URI's path; the
 * three-argument form hands a pending result and a path to the receiver passed to invoke.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveFileToUriCoroutineTest {
  @Test
  public void kind0CopiesFileToContentUri() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Uri dest = Uri.parse("content://docs/backups/OSA.osab");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Robolectric's shadow ContentResolver sends writes to dest into out, so the copied bytes can
    // be read back.
    shadowOf(context.getContentResolver()).registerOutputStream(dest, out);
    File src = new File(context.getCacheDir(), "staged.osab");
    byte[] data = "staged backup".getBytes();
    Files.write(src.toPath(), data);

    // The answer is the destination URI's path, without its scheme or authority.
    assertEquals("/backups/OSA.osab",
        new SaveFileToUriCoroutine(new FileDialog(context), src, dest, null).invoke(null, null));
    assertArrayEquals(data, out.toByteArray());

    // A FileDialog built with a null context must fail with an IOException whose message names the
    // missing activity.
    IOException e = assertThrows(IOException.class,
        () -> new SaveFileToUriCoroutine(new FileDialog(null), src, dest, null).invoke(null, null));
    assertEquals("No activity is available", e.getMessage());
  }

  @Test
  public void kind1HandsPathToReceiver() {
    PendingResult pending = new PendingResult() {};
    Object[] got = new Object[2];
    PathReceiver receiver = (result, path) -> { got[0] = result; got[1] = path; };
    // invoke forwards the pending result and path unchanged to the receiver and answers UnitValue.
    assertSame(UnitValue.INSTANCE,
        new SaveFileToUriCoroutine(pending, "/data/picked.osab", null).invoke(receiver, null));
    assertArrayEquals(new Object[] {pending, "/data/picked.osab"}, got);
  }
}
