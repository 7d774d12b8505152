/*
 * Base for one-shot jobs. executeTask stores the arguments in the TaskCallable worker and hands
 * the TaskFuture wrapping it to the shared executor. The worker runs doInBackground on a pool
 * thread, and a result is posted to the main thread for onPostExecute. All tasks share one fixed
 * thread pool created in the static block.
 */
package app.core;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import support.TaskStatus;
import support.ThreadFactory2;

public abstract class BackgroundTask {
    public static final ExecutorService THREAD_POOL;
    public static volatile ExecutorService executor;
    /**
     * 1 means not yet started; executeTask sets 2 before submitting.
     */
    public volatile int status = 1;

    public final AtomicBoolean started = new AtomicBoolean();

    /**
     * Set by TaskCallable when it starts the work; TaskFuture.done posts a result only while it is
     * still false, so the result is not dispatched twice.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final TaskCallable worker = new TaskCallable(this);

    public final TaskFuture future = new TaskFuture(this, worker);

    public static void execute(Runnable command) {
        executor.execute(command);
    }

    public final void executeTask(Object... params) {
        Executor _exec = executor;
        // Any status other than 1 is mapped through StatusSwitchMap; mapped cases 1 and 2 throw,
        // and anything else falls through and the task is submitted.
        if (this.status != 1) {
            // задачу можно запустить только один раз
            switch (StatusSwitchMap.cases[TaskStatus.ordinal(this.status)]) {
                case 1:
                    throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
                case 2:
                    throw new IllegalStateException("Cannot execute task:" + " the task has already been executed " + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        this.status = 2;
        this.worker.argument = (params);
        _exec.execute(this.future);
    }

    public abstract Object doInBackground();

    public abstract void onPostExecute(Object result);

    static {
        ThreadFactory2 threadFactory = new ThreadFactory2();

        // Pool size is twice the processor count kept between 4 and 16: 1 core gives 4, 4 cores
        // give 8 and 12 cores give 16.
        THREAD_POOL = Executors.newFixedThreadPool(Math.min(16, Math.max(4, ClientFactory.getInstance().getProcessorCount() * 2)), threadFactory);

        new LinkedList<Executor>();
        executor = THREAD_POOL;
    }
}
