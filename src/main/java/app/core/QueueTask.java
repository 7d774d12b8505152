package app.core;

/**
 * Фоновая задача {@link SerialExecutor}: выполняет команду в {@link #doInBackground()},
 * а в {@link #onPostExecute(Object)} снимает отметку активной задачи и запускает следующую.
 */
public final class QueueTask extends BackgroundTask {

    public final Runnable command;
    public final SerialExecutor queue;

    /**
     * Создаёт задание для указанной команды.
     *
     * @param queue владелец управляющей очереди
     * @param command   непосредственно выполняемая команда
     */
    public QueueTask(SerialExecutor queue, Runnable command) {
        this.queue = queue;
        this.command = command;
    }

    @Override
    public  final Object doInBackground() {
        this.command.run();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        SerialExecutor queue = this.queue;
        // Clearing active has to come before scheduleNext, because scheduleNext does nothing while
        // a task is active.
        queue.active = null;
        queue.scheduleNext();
    }
}
