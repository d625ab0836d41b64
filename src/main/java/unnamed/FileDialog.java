/*
 * An immutable wrapper around one Android Context field, set once in the constructor.
 */
package unnamed;

import android.content.Context;

// The file picker's host: its context, or null when no activity is available.
public final class FileDialog {
  public final Context context;

  public FileDialog(Context context) {
    this.context = context;
  }
}
