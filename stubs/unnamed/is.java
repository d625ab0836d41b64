package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the Flutter engine; c is its
// Dart executor.
public final class is {
    public final ij c = new ij();
}
