package unnamed;

// A worker's result: the work succeeded.
public final class SuccessResult {
}
