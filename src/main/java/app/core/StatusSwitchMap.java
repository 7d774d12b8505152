package app.core;

import support.TaskStatus;

// Сопоставление статуса задачи с веткой switch в BackgroundTask.executeTask
public abstract class StatusSwitchMap {
    /**
     * The array has one slot per TaskStatus value. Slot 1 leads to "already running" and slot 2 to
     * "already executed".
     */
    public static final int[] cases = new int[TaskStatus.values(3).length];

    static {
        try {
            cases[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[2] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
