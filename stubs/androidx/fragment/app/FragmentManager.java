package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

// Stand-in for androidx.fragment, which is not available here: the fragments added to
// the activity, by tag.
public final class FragmentManager {
    public final Map<String, Object> added = new HashMap<>();

    // The fragment added under tag, or null.
    public Object findFragmentByTag(String tag) {
        return added.get(tag);
    }
}
