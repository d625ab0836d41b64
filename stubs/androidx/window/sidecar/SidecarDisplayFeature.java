// Stands in for androidx.window's sidecar display feature (androidx.window.sidecar.SidecarDisplayFeature):
// a feature of the display, such as a fold (1) or a hinge (2), of the type given when made.
package androidx.window.sidecar;

public final class SidecarDisplayFeature {

    private final int type;

    public SidecarDisplayFeature(int type){
        this.type=type;
    }

    public int getType(){
        return type;
    }
}
