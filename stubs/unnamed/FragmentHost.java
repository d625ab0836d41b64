package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the activity's fragment
// host; j is its fragment manager.
public final class FragmentHost {
    public final iv j = new iv();
}
