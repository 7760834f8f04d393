package app.dispatch;

import java.util.concurrent.Executor;

/** A TaskHandler that, for a successful result, runs a DispatchTask on an Executor while a TaskListener is set. */
final class ExecutorDispatcher implements TaskHandler {

  private final Object lock = new Object();
  private final Executor executor;
  private TaskListener listener;

  public ExecutorDispatcher(Executor executor, TaskListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static TaskListener getListener(ExecutorDispatcher dispatcher) {
    return dispatcher.listener;
  }

  static Object getLock(ExecutorDispatcher dispatcher) {
    return dispatcher.lock;
  }

  @Override
  public final void handle(TaskResult result) {
    // Failed results are dropped without taking the lock or touching the executor.
    if (!result.isSuccess()) {
      return;
    }
    // Only the null check runs under the lock; execute happens after release, so the listener can
    // change before the task runs.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new DispatchTask(this));
  }
}
