package unnamed;

// Stand-in for Flutter's Android embedding, which is not available here: the generated plugin
// registrant. No Flutter plugin ships with this project, so there is nothing to register.
public final class qg0 {
    private qg0() {}

    public static void V(is engine) {}
}
