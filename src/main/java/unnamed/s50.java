package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Handed in: a worker's stop state; c is the stop code, -256 until stopped, and b() is called once
// when it stops.
public abstract class s50 {
    public final AtomicInteger c = new AtomicInteger(-256);

    public abstract void b();
}
