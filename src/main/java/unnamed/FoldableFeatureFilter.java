/*
 * Filters sidecar display features, answering true only for features whose type is fold or hinge;
 * invoke casts its argument to SidecarDisplayFeature and delegates to isFoldOrHinge.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldableFeatureFilter extends FunctionBase implements UnaryFunction {
    public static final FoldableFeatureFilter INSTANCE = new FoldableFeatureFilter(1);

    public FoldableFeatureFilter(int i) {
        super(i);
    }

    public final Boolean isFoldOrHinge(SidecarDisplayFeature sidecarDisplayFeature) {
        // Throws NullPointerException on a null feature before its type is read.
        sidecarDisplayFeature.getClass();
        return Boolean.valueOf(sidecarDisplayFeature.getType() == SidecarDisplayFeature.TYPE_FOLD || sidecarDisplayFeature.getType() == SidecarDisplayFeature.TYPE_HINGE);
    }

    @Override
    public final Object invoke(Object obj) {
        return isFoldOrHinge((SidecarDisplayFeature) obj);
    }
}
