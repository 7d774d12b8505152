package app.core;

/**
 * Добавляет задачу в очередь {@link SerialExecutor}.
 *
 * <p>При {@code mode == 0} задача просто ставится в очередь; при любом другом
 * значении она сначала удаляется из {@link SerialExecutor#pending}.</p>
 */
public final class QueueRunnable implements Runnable {

    public final int mode;
    public final SerialExecutor owner;
    public final Runnable task;

    /**
     * Создаёт обёртку для {@link Runnable} с заданным режимом.
     *
     * @param owner исполнитель, в очередь которого ставится задача
     * @param task сам {@link Runnable}
     * @param mode код режима (0 — только постановка в очередь)
     */
    public QueueRunnable(SerialExecutor owner, Runnable task, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
    }


    /**
     * Ставит задачу в очередь и запускает её обработку: через {@link AbPrefs},
     * если исполнитель упорядоченный, иначе сразу.
     */
    @Override
    public final void run() {
        // The switch falls through on purpose: every mode other than 0 first removes the task from
        // pending and then queues it.
        switch (mode) {
            default:
                this.owner.pending.remove(this.task);
                // далее как при mode == 0
            case 0:
                this.owner.queue.add(this.task);
                // An ordered executor waits for AbPrefs to be ready before it starts the next
                // task.
                if (this.owner.ordered) {
                    AbPrefs.INSTANCE.runWhenReady(this.owner.nextRunner);
                } else {
                    this.owner.scheduleNext();
                }
        }
    }
}
