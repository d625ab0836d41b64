/* MainActivity.nativePublishNoReplace: renames source to destination without ever replacing an
 * existing file. Returns 0 or the errno of the failed rename. */
#define _GNU_SOURCE
#include <errno.h>
#include <fcntl.h>
#include <jni.h>
#include <stdio.h>
#include <sys/syscall.h>
#include <unistd.h>

#ifndef RENAME_NOREPLACE
#define RENAME_NOREPLACE (1 << 0)
#endif

JNIEXPORT jint JNICALL
Java_za_co_brivevan_optimum_1specimen_1angling_MainActivity_nativePublishNoReplace(
        JNIEnv *env, jobject self, jstring source, jstring destination) {
    (void) self;
    const char *from = (*env)->GetStringUTFChars(env, source, NULL);
    if (from == NULL) return ENOMEM;
    const char *to = (*env)->GetStringUTFChars(env, destination, NULL);
    if (to == NULL) {
        (*env)->ReleaseStringUTFChars(env, source, from);
        return ENOMEM;
    }
    long status = syscall(SYS_renameat2, AT_FDCWD, from, AT_FDCWD, to, RENAME_NOREPLACE);
    int error = status == 0 ? 0 : errno;
    (*env)->ReleaseStringUTFChars(env, destination, to);
    (*env)->ReleaseStringUTFChars(env, source, from);
    return error;
}
