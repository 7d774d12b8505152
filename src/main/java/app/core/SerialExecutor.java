package app.core;

import android.os.Handler;
import android.os.Looper;

import ads.BackgroundTask;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Исполнитель, запускающий задачи по одной.
 *
 * <p>{@link #execute(Runnable)} передаёт задачу в {@link QueueRunnable}, который ставит её
 * в {@link #queue}; следующая задача стартует, только когда {@link #active} пуст.</p>
 */
public final class SerialExecutor {

    public final BackgroundTask nextRunner = new BackgroundTask(this, 13);

    public final HashMap pending = new HashMap();
    public final boolean ordered;
    public final LinkedList queue = new LinkedList();
    public final Handler handler;
    public QueueTask active;

    public SerialExecutor(){
        super();
        handler = new Handler(Looper.getMainLooper());
        ordered = true;
    }

    public final void execute(Runnable task) {
        // The queue is only changed on the main thread, so queue and active need no locking.
        UiThreadUtil.runOnMainThread(new QueueRunnable(this,task,0));
    }


    /**
     * Запускает следующую задачу из очереди, если сейчас ничего не выполняется.
     */
    public final void scheduleNext() {
        // Only one task runs at a time; the next one starts from QueueTask.onPostExecute.
        if (this.active != null) return;

        Runnable task = (Runnable) queue.poll();
        if (task == null) return;

        active = new QueueTask(this, task);
        active.executeTask(new Void[0]);
    }
}
