/*
 * Wraps a BackgroundTask's TaskCallable so that when the work ends, normally or by cancellation,
 * the outcome reaches the main thread at most once. The task's cancelled flag shows whether call()
 * already posted the result.
 */
package app.core;

import app.fetch.DispatchTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class TaskFuture extends FutureTask {

    public final BackgroundTask owner;

    public TaskFuture(BackgroundTask owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        BackgroundTask owner = this.owner;

        try {
            // get() does not block here, because done runs only after the callable has finished or
            // been cancelled.
            Object result = get();
            if (!owner.cancelled.get()) {
                UiThreadUtil.mainHandler.post(new DispatchTask(16, owner, result));
            }
        } catch (InterruptedException e) {

        } catch (ExecutionException e) {
            // A failure in doInBackground is rethrown with its original cause, and nothing is
            // posted for it.
            throw new RuntimeException("An error occurred while executing " + "doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // If the task was cancelled before call() set the flag, null is posted so the task
            // still gets a completion.
            if (!owner.cancelled.get()) {
                UiThreadUtil.mainHandler.post(new DispatchTask(16, owner, null));
            }

        }

    }
}
