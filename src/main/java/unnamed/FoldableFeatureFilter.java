package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldableFeatureFilter extends FunctionBase implements UnaryFunction {
    public static final FoldableFeatureFilter INSTANCE = new FoldableFeatureFilter(1);

    public FoldableFeatureFilter(int i) {
        super(i);
    }

    public final Boolean isFoldOrHinge(SidecarDisplayFeature sidecarDisplayFeature) {
        ((Object) sidecarDisplayFeature).getClass();
        return Boolean.valueOf(sidecarDisplayFeature.getType() == 1 || sidecarDisplayFeature.getType() == 2);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isFoldOrHinge = isFoldOrHinge((SidecarDisplayFeature) obj);
        return isFoldOrHinge;
    }
}
