package unnamed;

public final class w20 {
    private w20() {}

    // Rejects an argument: throws with the readable message that the handlers reply with.
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }
}
