/*
 * Answers platform channel method calls for the activity. Kind 0 launches the system document
 * picker and streams data between a picked content URI and a file resolved through the activity.
 * Every other kind handles "publish", which passes a staging path and a destination path to
 * MainActivity.publishAtomically. Each call ends with exactly one success, error or notImplemented
 * on the result, except a picker launch, which parks the result on the activity until the picker
 * reports back.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import za.co.brivevan.optimum_specimen_angling.MainActivity;

// Kind 0 serves document-picker calls (create/open/read/write through content URIs);
// any other kind serves atomic publication of a staged file.
public final class DocumentHandler implements MethodHandler {
  public final int kind;
  /**
   * Supplies the content resolver and path resolution, and holds the picker's pending result and
   * tag.
   */
  public final MainActivity activity;

  public DocumentHandler(MainActivity main, int kindCode) { kind = kindCode; activity = main; }

  @Override public final void onMethodCall(MethodCall call, MethodResult result) {
    switch (kind) {
      case 0: {
        String method = call.method;
        switch (method) {
          case "readDocument": {
            // tempFile and created let the catch block delete only a staging file that this call
            // opened.
            File tempFile = null;
            boolean created = false;
            try {
              String uri = (String) call.argument("uri");
              if (uri == null) throw new IllegalArgumentException("Missing URI");
              Uri safUri = Uri.parse(uri);
              // Rejects file and other schemes, so only document-provider URIs are read.
              if (!"content".equals(safUri.getScheme())) throw new IllegalArgumentException("Only document-provider URIs are accepted");
              String destination = (String) call.argument("destinationPath");
              if (destination == null) throw new IllegalArgumentException("Missing destination path");
              tempFile = activity.resolvePrivatePath(destination);
              // An existing destination is refused, so a restore never overwrites a file and never
              // deletes one it did not make.
              if (tempFile.exists()) throw new IllegalArgumentException("Restore staging destination already exists");
              try (InputStream input = activity.getContentResolver().openInputStream(safUri)) {
                if (input == null) throw new IllegalArgumentException("Unable to open selected document for reading");
                try (OutputStream output = new BufferedOutputStream(new FileOutputStream(tempFile), 8192)) {
                  // Set only after the output stream opened, which means the staging file exists.
                  created = true;
                  // Copies with a 65536-byte buffer over the 8192-byte buffered stream.
                  IoUtils.copyTo(input, output, 65536);
                  output.flush();
                }
              }
            } catch (Exception failure) {
              // If deleting the partial file throws, that exception's message is reported instead
              // of the copy failure.
              Exception reported = failure;
              // Remove a partially copied staging file once it has been created.
              if (created) {
                try {
                  tempFile.delete();
                } catch (Exception deleteFailure) {
                  reported = deleteFailure;
                }
              }
              String message = reported.getMessage();
              result.error("DOCUMENT_READ_ERROR", message == null ? "Document read failed" : message, null);
              return;
            }
            // Success is sent in its own try, so a failure while replying is reported as a read
            // error, and the staging file is kept.
            try {
              result.success(null);
            } catch (Exception failure) {
              String message = failure.getMessage();
              result.error("DOCUMENT_READ_ERROR", message == null ? "Document read failed" : message, null);
            }
            return;
          }

          case "writeDocument": {
            try {
              String uri = (String) call.argument("uri");
              if (uri == null) throw new IllegalArgumentException("Missing URI");
              Uri safUri = Uri.parse(uri);
              if (!"content".equals(safUri.getScheme())) throw new IllegalArgumentException("Only document-provider URIs are accepted");
              String source = (String) call.argument("sourcePath");
              if (source == null) throw new IllegalArgumentException("Missing source path");
              File inputFile = activity.resolvePrivatePath(source);
              if (!inputFile.isFile()) throw new IllegalArgumentException("Backup staging file does not exist");
              // Mode "wt" truncates the document, so a shorter backup leaves no trailing old
              // bytes.
              try (OutputStream output = activity.getContentResolver().openOutputStream(safUri, "wt")) {
                if (output == null) throw new IllegalArgumentException("Unable to open selected document for writing");
                try (InputStream input = new BufferedInputStream(new FileInputStream(inputFile), 8192)) {
                  IoUtils.copyTo(input, output, 65536);
                }
                // Flushes inside the outer try, so a flush failure becomes DOCUMENT_WRITE_ERROR.
                output.flush();
              }
              result.success(null);
            } catch (Exception failure) {
              String message = failure.getMessage();
              result.error("DOCUMENT_WRITE_ERROR", message == null ? "Document write failed" : message, null);
            }
            return;
          }

          case "createDocument":
          case "openDocument": {
            // Only one picker may be open at a time; a stored result rejects the second request
            // with BUSY.
            if (activity.pendingCallback != null) {
              result.error("BUSY", "A document selection is already active", null); return;
            }
            try {
              String action =
                  "createDocument".equals(method) ? "android.intent.action.CREATE_DOCUMENT"
                                                  : "android.intent.action.OPEN_DOCUMENT";
              Intent intent = new Intent(action);
              intent.addCategory("android.intent.category.OPENABLE");
              // The generic binary type lets the picker offer any file.
              intent.setType("application/octet-stream");
              if ("android.intent.action.CREATE_DOCUMENT".equals(action)) {
                String fileName = (String) call.argument("fileName");
                // Without a fileName the picker suggests "OSA-Carp-Backup.osab".
                intent.putExtra("android.intent.extra.TITLE", fileName == null ? "OSA-Carp-Backup.osab" : fileName);
              }
              // The result and method name are stored before the launch, so the activity holds
              // them whenever the picker returns.
              activity.pendingCallback = result; activity.pendingTag = method;
              activity.startActivityForResult(intent, activity.pickRequestCode);
            } catch (Exception failure) {
              // Clears the pending state on failure so later picker calls are not refused as BUSY.
              activity.pendingCallback = null; activity.pendingTag = null;
              result.error("DOCUMENT_PICKER_ERROR", failure.getMessage(), null);
            }
            return;
          }

          default:
            result.notImplemented(); return;
        }
      }

      default: {
        try {
          if (call.method.equals("publish")) {
            String source = (String) call.argument("stagingPath");
            String destination = (String) call.argument("destinationPath");
            // Null, empty or blank paths are refused before any file is touched.
            if (source != null && !StringChecks.isBlank(source) && destination != null && !StringChecks.isBlank(destination)) {
              MainActivity.publishAtomically(activity, source, destination);
              result.success(null);
            } else {
              result.error("INVALID_PATH", "Both file paths are required", null);
            }
          } else {
            result.notImplemented();
          }
        } catch (DirectorySyncException durabilityFailure) {
          // The destination is in place, but its directory could not be synced.
          result.error("PUBLISHED_DURABILITY_UNCONFIRMED","Destination published; directory sync failed",null);
        } catch (Exception failure) {
          String message = failure.getMessage();
          // Falls back to a fixed message when the exception has none.
          result.error("ATOMIC_PUBLISH_ERROR", message != null ? message : "Atomic publication failed", null);
        }
        return;
      }
    }
  }
}
