/*
 * Two source constants, CAMERA and GALLERY, carrying codes 0 and 1.
 */
package unnamed;

public enum PickSource {
    CAMERA(0),

    GALLERY(1);

    public final int code;

    PickSource(int code) {
        this.code = code;
    }

    public static final CompanionKey typeCache = new CompanionKey(26);
}
