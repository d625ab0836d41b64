package androidx.fragment.app;

// Stand-in for androidx.fragment, which is not available here: the fragment host, whose fragment
// manager finds fragments by tag.
public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager = new FragmentManager();
}
