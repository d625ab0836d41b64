/*
 * Exercises the background-work glue: ChannelCallback used as a request handler, as a pending-work
 * listener and as a channel-reply handler, together with CancelOnErrorHandler and
 * ProcessingTaskRequest's value semantics. Results delivered through the shared callback land in
 * got in call order, so tests read them back by index.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class BackgroundWorkTest {
    final Exception boom = new Exception("boom");
    final BackgroundWorker worker = new BackgroundWorker();
    final List<Object> got = new ArrayList<>();
    /**
     * Keeps each delivered ResultBox's value in got; failures arrive as a FailureBox inside it,
     * and successes arrive as the bare value.
     */
    final ResultCallback callback = new ResultCallback(worker) {
        public void deliver(Object result) { got.add(((ResultBox) result).value); }
    };

    @Test
    public void handlerRunsBlockUnlessCancelled() throws Exception {
        MessageRequest plain = new MessageRequest(null);
        WorkBlock value = () -> "v";
        // With ImmediateExecutor the block runs inside handle, so the request already holds v by
        // the time handle returns UnitValue.
        assertSame(UnitValue.INSTANCE, new ChannelCallback(1, ImmediateExecutor.INSTANCE, value).handle(plain));
        assertEquals("v", plain.get());
        MessageRequest failing = new MessageRequest(new ObservableFuture());
        // The thrown exception becomes the request's failure and shows up as the cause of the
        // ExecutionException thrown by get.
        new ChannelCallback(1, ImmediateExecutor.INSTANCE, (WorkBlock) () -> { throw boom; }).handle(failing);
        assertSame(boom, assertThrows(ExecutionException.class, failing::get).getCause());
        List<Runnable> queued = new ArrayList<>();
        MessageRequest skipped = new MessageRequest(new ObservableFuture());
        // This executor only queues, so the block runs when the test chooses, and the cancellation
        // can land first.
        new ChannelCallback(1, (Executor) queued::add, value).handle(skipped);
        // The request's cancellation completes before the queued task runs, so that task must
        // leave the request unfinished.
        skipped.cancellationFuture.complete(null);
        queued.get(0).run();
        assertFalse(skipped.isDone());
    }

    @Test
    public void listenerTakesOutcomeOrStop() throws Exception {
        MessageRequest[] requests = new MessageRequest[3];
        ObservableFuture[] works = new ObservableFuture[3];
        for (int i = 0; i < 3; i++) {
            PendingWork work = new PendingWork(works[i] = new ObservableFuture());
            // Kind 0 registers a listener for each pending work, so each request stays open until
            // its work finishes or the worker stops.
            new ChannelCallback(0, work, worker).handle(requests[i] = new MessageRequest(null));
        }
        works[0].complete("out");
        works[1].completeExceptionally(boom);
        // The bounded waits keep a forward that never happens from hanging the test.
        assertEquals("out", requests[0].get(5, SECONDS));
        assertSame(boom, assertThrows(ExecutionException.class, () -> requests[1].get(5, SECONDS)).getCause());
        // Listeners 0 and 1 have already set their acted flags, so the stop is a no-op for them
        // and cancels only request 2.
        worker.workerState.stopSignal.stop();
        assertThrows(CancellationException.class, () -> requests[2].get(5, SECONDS));
    }

    @Test
    public void replyKind2Delivers() {
        ChannelCallback reply = new ChannelCallback(2, callback, "chan");
        // A three-element reply is read as the code, message and details of a ChannelError.
        reply.onReply(asList("c", "m", "d"));
        // A one-element reply is delivered as a success carrying UnitValue, which is what
        // got.get(1) holds.
        reply.onReply(asList(true));
        // A null reply becomes a channel-error whose message names the channel in quotes.
        reply.onReply(null);
        ChannelError error = (ChannelError) ((FailureBox) got.get(0)).exception;
        ChannelError lost = (ChannelError) ((FailureBox) got.get(2)).exception;
        assertEquals(asList("c", "m", "d", UnitValue.INSTANCE, "channel-error",
                "Unable to establish connection on channel: 'chan'."),
                asList(error.code, error.getMessage(), error.details, got.get(1), lost.code, lost.getMessage()));
    }

    @Test
    public void replyFinishesWorker() {
        ChannelCallback reply = new ChannelCallback(1, callback, "chan");
        String names = "";
        // Each reply overwrites worker.result, so its class is read right after each onReply: true
        // succeeds, false is unsuccessful, and a null flag, an error triple and a non-list all
        // fail.
        for (Object r : asList(asList(true), asList(false), asList((Object) null), asList("c", "m", null), "x")) {
            reply.onReply(r);
            names += worker.result.getClass().getSimpleName() + " ";
        }
        assertEquals("SuccessResult UnsuccessfulResult FailureResult FailureResult FailureResult ", names);
    }

    @Test
    public void cancelOnErrorKeepsFirstCode() {
        AtomicInteger stops = new AtomicInteger();
        ListenableWorker stoppable = new ListenableWorker() {
            public void onStopped() { stops.incrementAndGet(); }
        };
        CompletableFuture<Object> task = new CompletableFuture<>();
        CancelOnErrorHandler handler = new CancelOnErrorHandler(stoppable, task);
        // An exception that is not a stop cancels the task and sets the stop reason to -256
        // without calling onStopped.
        assertSame(UnitValue.INSTANCE, handler.recover(new IllegalStateException()));
        assertEquals(asList(-256, 0, true), asList(stoppable.stopReason.get(), stops.get(), task.isCancelled()));
        // The first WorkerStoppedException replaces the reason with its code 3 and runs onStopped
        // once; the second, with code 7, changes neither.
        handler.recover(new WorkerStoppedException(3));
        handler.recover(new WorkerStoppedException(7));
        assertEquals(asList(3, 1), asList(stoppable.stopReason.get(), stops.get()));
    }

    @Test
    public void taskRequestEquality() {
        Map<String, Integer> data = Map.of("k", 1);
        NetworkRequirement net = NetworkRequirement.METERED;
        ProcessingTaskRequest request = new ProcessingTaskRequest("u", "t", data, 5L, net, true);
        // Equal map contents held in a different Map instance still give equal requests and equal
        // hash codes.
        ProcessingTaskRequest same = new ProcessingTaskRequest("u", "t", new HashMap<>(data), 5L, net, true);
        assertEquals(asList(request, request.hashCode()), asList(same, same.hashCode()));
        assertNotEquals(request, new ProcessingTaskRequest("x", "t", data, 5L, net, true));
        // A null requiresCharging is not equal to true, so null is kept as a value of its own.
        assertNotEquals(request, new ProcessingTaskRequest("u", "t", data, 5L, net, null));
        assertEquals("ProcessingTaskRequest(uniqueName=u, taskName=t, inputData={k=1}, initialDelaySeconds=5,"
                + " networkType=METERED, requiresCharging=true)", request.toString());
    }
}
