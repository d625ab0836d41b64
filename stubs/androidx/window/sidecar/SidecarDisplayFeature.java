// Stands in for androidx.window's sidecar display feature (androidx.window.sidecar.SidecarDisplayFeature):
// a feature of the display, such as a fold or a hinge, of the type given when made.
package androidx.window.sidecar;

public final class SidecarDisplayFeature {
    public static final int TYPE_FOLD = 1;
    public static final int TYPE_HINGE = 2;

    private final int type;

    public SidecarDisplayFeature(int type){
        this.type=type;
    }

    public int getType(){
        return type;
    }
}
