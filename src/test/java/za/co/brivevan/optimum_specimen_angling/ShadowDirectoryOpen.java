/*
 * Lets tests open a directory through Os.open: a directory path gets a new FileDescriptor that
 * refers to no OS file, and every other path goes on to Robolectric's own open.
 */
package za.co.brivevan.optimum_specimen_angling;

import android.system.ErrnoException;

import java.io.File;
import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

// Robolectric's Os.open reaches only regular files (through RandomAccessFile); Android opens a
// directory too, as MainActivity does to sync one. Robolectric's fsync and close do nothing, so a
// directory's descriptor here only stands for the open. Registered in robolectric.properties.
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowDirectoryOpen extends ShadowLinux {
    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        // Flags and mode are ignored for a directory; a path that does not exist is not a
        // directory, so it still goes to super.open with its flags and mode unchanged.
        return new File(path).isDirectory() ? new FileDescriptor() : super.open(path, flags, mode);
    }
}
