package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Flutter's Android embedding, which is not available here: the fragments added to
// the activity, by tag.
public final class FragmentRegistry {
    public final Map<String, Object> added = new HashMap<>();

    // The fragment added under tag, or null.
    public Object D(String tag) {
        return added.get(tag);
    }
}
