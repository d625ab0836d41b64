package androidx.fragment.app;

// Stand-in for androidx.fragment, which is not available here: the activity's fragment controller;
// mHost holds its fragment manager.
public final class FragmentController {
    public final FragmentHostCallback mHost = new FragmentHostCallback();
}
