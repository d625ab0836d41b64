package unnamed;

import java.util.concurrent.CancellationException;

// A worker was stopped; j is the stop code.
public final class nz0 extends CancellationException {
    public final int j;

    public nz0(int j) {
        this.j = j;
    }
}
