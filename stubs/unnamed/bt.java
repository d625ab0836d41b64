package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the Flutter fragment.
public final class bt {
    public final FragmentDelegate g0 = new FragmentDelegate();
}
