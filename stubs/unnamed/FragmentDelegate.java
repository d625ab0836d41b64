package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the fragment's delegate;
// g says whether the engine came from the host rather than from this fragment.
public final class FragmentDelegate {
    public boolean g;
}
