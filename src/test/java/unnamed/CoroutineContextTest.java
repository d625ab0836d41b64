/*
 * Exercises the coroutine context pieces: combining, looking up, removing and folding context
 * entries, the FoldOperation kinds applied to them, the default and IO dispatchers, EmitAdapter,
 * the continuation classes, TimeoutTask and ScheduledFutureHandle. The shared fixtures are one
 * element, one thread-local entry over local, and a dispatcher whose dispatch does nothing.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import java.lang.reflect.Proxy;
import static java.util.concurrent.TimeUnit.SECONDS;
import org.junit.Test;

public class CoroutineContextTest {
  final ContextElement el = new ContextElement(new ContextValue() {});
  final ThreadLocal<String> local = new ThreadLocal<>();
  final ThreadLocalEntry tl = new ThreadLocalEntry(local, "v");
  final TaskDispatcher d = new TaskDispatcher() {
    public void dispatch(ExecutionContext c, Runnable r) { }
  };

  @Test public void contextElementPlusGetMinusFold() {
    ExecutionContext both = el.plus(tl);
    assertSame(el, both.get(ContextElement.key));
    // A different entry over the same ThreadLocal supplies the key, so lookup matches on the
    // ThreadLocal, not on the value or on identity.
    assertSame(tl, both.get(new ThreadLocalEntry(local, "w").getKey()));
    // Removing one of two keys leaves the other entry itself, not a one-entry wrapper.
    assertSame(tl, both.minusKey(ContextElement.key));
    // A single element folds by applying the operation once, to the initial value and itself.
    assertEquals("0" + el, el.fold("0", (a, b) -> "" + a + b));
  }

  @Test public void foldKindsKeepDispatcherOutermostAndCount() {
    ContextElement el2 = new ContextElement(el.value);
    assertSame(el2, el.plus(el2)); // same key: replaced
    // Kind 0 joins the elements' strings with a comma and a space, and the dispatcher comes after
    // the element it was added to.
    assertEquals(el + ", " + d, el.plus(d).fold("", new FoldOperation(0)));
    ExecutionContext ctx = d.plus(el);
    // Adding el to d still leaves d as the combined context's own element, so the dispatcher stays
    // outermost.
    assertSame(d, ((CombinedExecutionContext) ctx).element);
    ctx = ctx.plus(tl);
    assertSame(d, ((CombinedExecutionContext) ctx).element);
    // Folding visits el, then tl, then the outermost dispatcher.
    assertEquals(el + ", " + tl + ", " + d, ctx.fold("", new FoldOperation(0)));
    // Kind 5 counts elements from the initial 0, so el, tl and d give 3.
    assertEquals(3, ctx.fold(0, new FoldOperation(5)));
    for (int kind : new int[] {3, 4}) {
      // Kinds 3 and 4 combine their two arguments into a context in which tl can be found by its
      // key.
      assertSame(tl, ((ExecutionContext) new FoldOperation(kind).invoke(el, tl)).get(tl.getKey()));
    }
  }

  @Test public void foldKindsSixToEightHandleThreadLocals() {
    ThreadLocal<String> third = new ThreadLocal<>();
    ThreadLocalEntry tl2 = new ThreadLocalEntry(new ThreadLocal<>(), "w");
    // A prior value in local lets the test see what kind 8 saves before it installs a new one.
    local.set("old");
    ExecutionContext ctx = el.plus(tl).plus(tl2).plus(new ThreadLocalEntry(third, "z"));
    // With a single thread-local entry, kind 6 turns the initial 0 into that entry.
    assertSame(tl, el.plus(tl).fold(0, new FoldOperation(6)));
    assertEquals(3, ctx.fold(0, new FoldOperation(6))); // el, then tl, 2, 3
    // Starting from null, kind 7 yields tl even when three thread-local entries are present.
    assertSame(tl, ctx.fold(null, new FoldOperation(7)));
    ThreadStateAccumulator acc = new ThreadStateAccumulator(ctx, 3);
    // Kind 8 fills acc in place and returns that same object.
    assertSame(acc, ctx.fold(acc, new FoldOperation(8)));
    // count reaches 3, and each ThreadLocal now holds its entry's value: v for local and z for
    // third.
    assertEquals("3vz", acc.count + local.get() + third.get());
    // values keeps what each ThreadLocal held before: old for local, and null for the two fresh
    // ones.
    assertArrayEquals(new Object[] {"old", null, null}, acc.values);
    // entries is indexed in fold order, so the second thread-local entry, tl2, sits at index 1.
    assertSame(tl2, acc.entries[1]);
  }

  @Test public void defaultDispatcherEmitsToCollector() {
    // The default dispatcher emits x into the collector and returns the collector's answer.
    assertEquals("x", DispatchersHolder.defaultDispatcher.invoke((ValueCollector) (v, c) -> v, "x", null));
    // ThreeArgLambda was built with arity 3, so asking for arity 2 fails.
    assertThrows(ClassCastException.class, () -> RuntimeSupport.checkFunctionArity(2, ThreeArgLambda.INSTANCE));
  }

  @Test public void ioDispatcherRunsAtMostItsLimitAtOnce() throws Exception {
    // The expected cap is the larger of 64 and the processor count: with 8 processors it is 64,
    // with 100 it would be 100.
    int limit = Math.max(64, ProcessorInfo.availableProcessors);
    Semaphore started = new Semaphore(0);
    CountDownLatch release = new CountDownLatch(1);
    // Each task reports its start and then blocks on release, so the permits count the tasks
    // running at once.
    Runnable task = () -> { started.release(); try { release.await(); } catch (InterruptedException e) { } };
    for (int i = 0; i < limit + 3; i++) IoDispatcher.instance.execute(task); // execute dispatches
    // All limit tasks must start, while the three extra ones cannot start because every worker is
    // blocked.
    assertTrue(started.tryAcquire(limit, 9, SECONDS));
    // The pause gives an extra task that started wrongly time to release a permit.
    Thread.sleep(200);
    assertEquals(0, started.availablePermits()); // the other 3 wait for a free worker
    release.countDown();
    // Releasing the blocked tasks frees workers for the three queued ones.
    assertTrue(started.tryAcquire(3, 9, SECONDS));
    // The shared IO dispatcher refuses close.
    assertThrows(IllegalStateException.class, IoDispatcher.instance::close);
    assertEquals("Dispatchers.IO", IoDispatcher.instance.toString());
  }

  @Test public void emitAdapterPassesSuspensionOnly() {
    EmitAdapter adapter = new EmitAdapter((c, v) -> v); // the sink answers the value it was handed
    assertSame(SuspensionMarker.COROUTINE_SUSPENDED, adapter.emit(SuspensionMarker.COROUTINE_SUSPENDED, null));
    // Any other answer from the sink is replaced by UnitValue.
    assertSame(UnitValue.INSTANCE, adapter.emit("a", null));
  }

  @Test public void continuationsKeepResultAndReenterOwner() {
    Object[] seen = new Object[1];
    // The assignment returns k, so the flow answers with the continuation it was handed.
    FlowOperator flow = (c, k) -> seen[0] = k;
    SuspendContinuation a = new SuspendContinuation(flow, null);
    SuspendingResumer b = new SuspendingResumer(flow, null);
    SuspendingContinuation s = new SuspendingContinuation(k -> seen[0] = k, null);
    for (ContinuationBase k : new ContinuationBase[] {a, b, s}) {
      // invokeSuspend passes the continuation itself to the flow and returns the flow's answer.
      assertSame(k, k.invokeSuspend("r"));
      assertSame(k, seen[0]);
    }
    // After invokeSuspend each continuation holds r as its result, with resultState below zero.
    assertTrue(a.resultState < 0 && b.resultState < 0 && s.resultState < 0);
    assertEquals("rrr", "" + a.result + b.result + s.result);
  }

  @Test public void timeoutTaskCancelsOnceWithTimeout() {
    TimeoutTask t = new TimeoutTask(250, new CoroutineContinuation(EmptyExecutionContext.INSTANCE));
    t.run();
    Throwable first = t.cancelCause;
    // A second run must keep the first cause rather than cancel again.
    t.run();
    assertTrue(first == t.cancelCause && first.getMessage().contains("250"));
    assertSame(t, ((CoroutineTimeoutException) first).coroutine);
    assertEquals("TimeoutTask(timeMillis=250)", t.nameString());
  }

  @Test public void disposeCancelsWithoutInterrupting() {
    // The proxy records the first argument of whatever method is called, which for cancel is
    // mayInterruptIfRunning.
    Object[] mayInterrupt = {true};
    ScheduledFuture<?> f = (ScheduledFuture<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ScheduledFuture.class}, (p, m, a) -> mayInterrupt[0] = a[0]);
    new ScheduledFutureHandle(f).dispose();
    // dispose must have called cancel with false.
    assertEquals(false, mayInterrupt[0]);
  }
}
