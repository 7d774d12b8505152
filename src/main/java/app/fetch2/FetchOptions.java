/*
 * Immutable fetch settings; the no-argument constructor fixes strategy 2, a zero timeout with no
 * time unit, and no stale results.
 */
package app.fetch2;

import format.StateFormatter;
import java.util.concurrent.TimeUnit;

public class FetchOptions {

    public final int fetchStrategy;

    public final long timeout;

    /**
     * Time unit for the {@link #timeout}.
     */
    public final TimeUnit timeUnit;

    public final boolean allowStale;

    public FetchOptions() {
        StateFormatter.checkNotNull(2, "fetchStrategy");
        this.fetchStrategy = 2;
        this.timeout = 0L;
        // Readers of timeout cannot rely on timeUnit here, because this constructor leaves it
        // null.
        this.timeUnit = null;
        this.allowStale = false;
    }
}
