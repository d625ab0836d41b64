package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: a method channel of a name on
// a messenger.
public final class f1 {
    public final b6 messenger;
    public final String name;

    public f1(b6 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    // setMethodCallHandler
    public void B(MethodHandler handler) {
        messenger.handlers.put(name, handler);
    }
}
