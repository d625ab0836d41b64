package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the fragment manager
// wrapper; x finds fragments by tag.
public final class iv {
    public final FragmentRegistry x = new FragmentRegistry();
}
