package unnamed;

// Handed in: recovers from an error (the value), answering a result.
public interface ex {
    Object recover(Object value);
}
