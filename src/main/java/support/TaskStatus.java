/*
 * Plain int constants plus helpers that map them to and from ordinals: for example, values(3)
 * gives [1, 2, 3] and ordinal(RUNNING) gives 1.
 */
package support;

/**
 * Status of an app.core.BackgroundTask, kept as an int (the constant's ordinal plus one):
 * 1 pending, 2 running, 3 finished.
 */
public final class TaskStatus {
    public static final int PENDING = 1;
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;

    private TaskStatus() {
    }

    /**
     * The status values in declaration order; count is the number of constants.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * There is no range check, so ordinal(0) returns -1.
     */
    public static int ordinal(int status) {
        return status - 1;
    }
}
