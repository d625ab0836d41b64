package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the Dart executor; o is the
// binary messenger that carries channel messages.
public final class ij {
    public final b6 o = new b6();
}
