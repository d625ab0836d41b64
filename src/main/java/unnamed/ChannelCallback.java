/*
 * Adapts platform channel traffic to background work: one object, chosen by kind, serves either as
 * an incoming message handler or as a reply receiver. As a handler, kind 0 ties a pending work
 * future and the worker's stop signal to one listener, and every other kind hands a task to an
 * executor with a cancellation hook. As a reply receiver, kind 2 turns the decoded reply into a
 * ResultBox for a ResultCallback. Every other kind turns the same decoded reply into a finish call
 * on the callback's BackgroundWorker.
 */
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// As a handler, kind 0 registers a worker listener and other kinds run a task on an
// executor. As a reply, kind 2 forwards the decoded channel result and other kinds
// finish the background worker.
public final class ChannelCallback
    implements ChannelHandler, ChannelReply {
  /**
   * Chooses the branch: handle tests only for 0, and onReply tests only for 2, so any other value
   * takes the default branch of each method.
   */
  public final int kind;
  /**
   * Its meaning depends on kind: a PendingWork for handle kind 0, an Executor for the other handle
   * kinds, and the ResultCallback in onReply.
   */
  public final Object first;
  /**
   * Its meaning depends on kind: a BackgroundWorker, a WorkBlock, or the channel name used in
   * connection error messages.
   */
  public final Object second;

  public ChannelCallback(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object handle(MessageRequest message) {
    switch (kind) {
      case 0: {
        PendingWork pendingWork = (PendingWork) first;
        BackgroundWorker worker = (BackgroundWorker) second;

        // One listener and one flag are attached to both the work future and the stop signal, so
        // whichever fires reaches the same object on the worker's background executor.
        AtomicBoolean isFinished = new AtomicBoolean(false);
        WorkerListener listener =
            new WorkerListener(pendingWork, worker, isFinished, message, 0);

        WorkerExecutor workerExecutor = worker.backgroundExecutor;

        pendingWork.future.addListener(listener, workerExecutor);

        worker.workerState.stopSignal.addListener(listener, workerExecutor);
        // This branch answers null, while the executor branch answers UnitValue.INSTANCE.
        return null;
      }

      default: {
        Executor deliveryExecutor = (Executor) first;
        WorkBlock task = (WorkBlock) second;

        AtomicBoolean isFinished = new AtomicBoolean(false);
        // The flag is shared with the GuardedTask below, which ties cancellation of the message to
        // the queued task.
        FlagRunnable cancellationSignal = new FlagRunnable(
            isFinished, 1);

        ObservableFuture cancellationFuture = message.cancellationFuture;
        // Without a cancellation future no hook is installed, and the task is still queued.
        if (cancellationFuture != null) {
          cancellationFuture.addListener(cancellationSignal, ImmediateExecutor.INSTANCE);
        }

        // handle returns right after queuing and does not wait for the task to run.
        deliveryExecutor.execute(
            new GuardedTask(isFinished, message, task, 1));
        return UnitValue.INSTANCE;
      }
    }
  }

  @Override
  public void onReply(Object reply) {
    // The cast runs before the switch, so every reply kind needs first to be a ResultCallback.
    ResultCallback callback = (ResultCallback) first;
    switch (kind) {
      case 2: {
        String channelNameLocal = (String) second;
        // A non-List reply means the channel was not reached; a List longer than one element is an
        // error triple of code, message and details; any shorter List counts as success.
        if (reply instanceof List) {
          List replyList = (List) reply;
          if (replyList.size() > 1) {
            Object codeObj = replyList.get(0);
            // getClass serves as a null check, so a null code or message throws
            // NullPointerException here.
            codeObj.getClass();
            String codeStr = (String) codeObj;
            Object messageObj = replyList.get(1);
            messageObj.getClass();
            String messageStr = (String) messageObj;
            // Details may be null because only the cast is applied.
            String detailsStr = (String) replyList.get(2);
            ChannelError flutterErrorObj =
                new ChannelError(codeStr, messageStr, detailsStr);
            FailureBox errorEnvelope = new FailureBox(
                flutterErrorObj);
            Object errorResultObj = new ResultBox(errorEnvelope);
            // Success and failure both reach the callback wrapped in a ResultBox.
            callback.deliver(errorResultObj);
          } else {
            // Lists of size 0 or 1 give a void success, and their contents are ignored.
            UnitValue voidResult = UnitValue.INSTANCE;
            Object successResultObj = new ResultBox(voidResult);
            callback.deliver(successResultObj);
          }
        } else {
          // For a channel named "x" this gives "Unable to establish connection on channel: 'x'.".
          String errorMsg =
              StringConcat.join(
                  "Unable to establish connection on channel: '",
                  channelNameLocal,
                  "'.");
          ChannelError flutterErrorObj =
              new ChannelError("channel-error", errorMsg, "");
          FailureBox errorEnvelope = new FailureBox(
              flutterErrorObj);
          Object errorResultObj = new ResultBox(errorEnvelope);
          callback.deliver(errorResultObj);
        }
        return;
      }

      default: {
        // Every branch below hands exactly one result to backgroundWorker.finish.
        BackgroundWorker backgroundWorker = callback.worker;
        String channelNameLocal = (String) second;
        if (reply instanceof List) {
          List replyList = (List) reply;
          if (replyList.size() > 1) {
            Object codeObj = replyList.get(0);
            codeObj.getClass();
            String codeStr = (String) codeObj;
            Object messageObj = replyList.get(1);
            messageObj.getClass();
            String messageStr = (String) messageObj;
            String detailsStr = (String) replyList.get(2);
            ChannelError flutterErrorObj =
                new ChannelError(codeStr, messageStr, detailsStr);
            Object absorbedResultObj = new FailureBox(
                flutterErrorObj);
            // The error message is read but not passed on, so the worker gets a bare
            // FailureResult.
            Throwable err = ResultBox.exceptionOrNull(absorbedResultObj);
            FailureResult workResult = new FailureResult();
            if (err != null) {
              err.getMessage();
            }
            backgroundWorker.finish(workResult);
          } else {
            Object success = replyList.get(0);
            // A null first element is reported as a null-error and finishes the worker with
            // FailureResult.
            if (success == null) {
              ChannelError flutterErrorObj =
                  new ChannelError("null-error",
                      "Flutter api returned null value for non-null return value.",
                      "");
              Object absorbedResultObj =
                  new FailureBox(flutterErrorObj);
              Throwable err = ResultBox.exceptionOrNull(absorbedResultObj);

              FailureResult workResult =
                  new FailureResult();
              if (err != null) {
                err.getMessage();
              }
              backgroundWorker.finish(workResult);
            } else {
              Object valueObj = replyList.get(0);
              valueObj.getClass();
              // true finishes with SuccessResult, and false finishes with UnsuccessfulResult; a
              // non-Boolean value throws ClassCastException.
              Boolean isNewEvent = (Boolean) valueObj;
              backgroundWorker.finish(isNewEvent != null && isNewEvent
                  ? new SuccessResult()
                  : new UnsuccessfulResult());
            }
          }
        } else {
          // As in kind 2, an unreachable channel builds a channel-error, but here the worker is
          // finished with FailureResult.
          String errorMsg =
              StringConcat.join(
                  "Unable to establish connection on channel: '",
                  channelNameLocal,
                  "'.");
          ChannelError flutterErrorObj =
              new ChannelError("channel-error", errorMsg, "");
          Object absorbedResultObj = new FailureBox(
              flutterErrorObj);
          Throwable err = ResultBox.exceptionOrNull(absorbedResultObj);
          FailureResult workResult =
              new FailureResult();
          if (err != null) {
            err.getMessage();
          }
          backgroundWorker.finish(workResult);
        }
        return;
      }
    }
  }
}
