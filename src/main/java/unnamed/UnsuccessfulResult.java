package unnamed;

// A worker's result: the work did not succeed and may be run again.
public final class UnsuccessfulResult {
}
