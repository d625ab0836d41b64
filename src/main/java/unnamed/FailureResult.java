package unnamed;

// A worker's result: the work failed.
public final class FailureResult {
}
