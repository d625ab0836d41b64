/*
 * A two-mode suspendable task selected by kind. Kind 0 copies a local file into a content URI
 * through the host dialog's ContentResolver and returns the destination path; kind 1 hands a
 * pending result and a path string to a PathReceiver. invoke builds a fresh copy through create
 * and runs invokeSuspend on it at once, and every throwable from the body is rethrown unchecked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SaveFileToUriCoroutine extends SuspendLambdaBase implements BinaryFunction {
  public final int kind;
  public final Object source;
  public final Comparable target;
  /**
   * For kind 0 the FileDialog given at construction; for kind 1 the PathReceiver stored by create
   * after construction.
   */
  public Object dialog;

  public SaveFileToUriCoroutine(FileDialog dialog, File src, Uri dest, ContinuationHandle completion) {
    super(2, completion);
    kind = 0;
    this.dialog = dialog;
    source = src;
    target = dest;
  }

  public SaveFileToUriCoroutine(PendingResult callback, String path, ContinuationHandle completion) {
    super(2, completion);
    kind = 1;
    source = callback;
    target = path;
  }

  @Override
  public final Object invoke(Object object, Object object1) {
    switch (kind) {
      case 0:
        // Kind 0 returns whatever invokeSuspend gives, the saved path; kind 1 always returns
        // UnitValue.
        return ((SaveFileToUriCoroutine)create((ContinuationHandle)object1,(ExecutionScope)object)).invokeSuspend(UnitValue.INSTANCE);
      default:
        PathReceiver dialog = (PathReceiver) object;
        ((SaveFileToUriCoroutine)create((ContinuationHandle)object1,dialog)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
  }

  @Override
  public final ContinuationHandle create(ContinuationHandle completion, Object value) {
    switch (kind) {
      case 0:
        // Kind 0 keeps its own dialog and ignores value; kind 1 stores value as the receiver.
        return new SaveFileToUriCoroutine(
            (FileDialog) dialog, (File) source, (Uri) target, completion);
      default:
        SaveFileToUriCoroutine n = new SaveFileToUriCoroutine(
            (PendingResult) source, (String) target, completion);
        n.dialog = value;
        return n;
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      switch (kind) {
        case 0: {
          ContextSupport.throwOnFailure(result);
          FileDialog host = (FileDialog) dialog;
          File src = (File) source;
          Uri dest = (Uri) target;
          src.getClass();
          Log.d(
              "FileDialog",
              "Saving file '" + src.getPath() + "" + dest.getPath() + "'");
          Context context = host.context;
          // A missing context or ContentResolver falls through to the IOException at the end of
          // this case.
          if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            if (resolver != null) {
              FileInputStream fis = new FileInputStream(src);
              try {
                OutputStream os;
                boolean allowedTruncatedFallback;
                try {
                  os = resolver.openOutputStream(dest, "");
                  allowedTruncatedFallback = false;
                } catch (Exception e) {
                  // Only FileNotFoundException, UnsupportedOperationException and
                  // IllegalArgumentException lead to one retry that sets the fallback flag; any
                  // other exception propagates.
                  if (e instanceof FileNotFoundException
                      || e instanceof UnsupportedOperationException
                      || e instanceof IllegalArgumentException) {
                    Log.d("FileDialog", "Opening destination with wt failed; retrying with w", e);
                    os = resolver.openOutputStream(dest, "");
                    allowedTruncatedFallback = true;
                  } else {
                    throw e;
                  }
                }
                // A null stream is turned into an IOException so the copy never writes to null.
                if (os == null) {
                  throw new IOException("openOutputStream returned null");
                }
                try {
                  // The fallback mode may not truncate, so regular files are cleared first.
                  if (allowedTruncatedFallback
                      && os instanceof FileOutputStream) {
                    // fstat inspects the open descriptor; only regular files are truncated to zero
                    // length, and other kinds of descriptor are written without truncation.
                    StructStat st =
                        Os.fstat(((FileOutputStream) os).getFD());
                    if (OsConstants.S_ISREG(st.st_mode)) {
                      ((FileOutputStream) os).getChannel().truncate(0);
                    }
                  }
                  IoUtils.copyTo(fis, os, 8192);
                  // Flushes so buffered bytes are written before the stream is closed.
                  os.flush();
                } catch (Throwable th) {
                  // On failure the stream is closed through closeFinally with the original
                  // throwable, which still propagates; on success it is closed normally after this
                  // block.
                  try {
                    throw th;
                  } finally {
                    RuntimeSupport.closeFinally(os, th);
                  }
                }
                os.close();
              } catch (Throwable th) {
                try {
                  throw th;
                } finally {
                  // The input stream follows the same rule: closed with the throwable on failure,
                  // closed normally after a successful copy.
                  RuntimeSupport.closeFinally(fis, th);
                }
              }
              fis.close();

              Log.d("FileDialog", "Saved file to '" + dest.getPath() + "'");
              String path = dest.getPath();
              path.getClass();
              return path;
            }
          }
          throw new IOException("No activity is available");
        }
        default: {
          PathReceiver receiver = (PathReceiver) dialog;
          ContextSupport.throwOnFailure(result);
          // Hands the stored pending result and path to the receiver set in create.
          receiver.deliverPath((PendingResult) source, (String) target);
          return UnitValue.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as IOException leave invokeSuspend without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
