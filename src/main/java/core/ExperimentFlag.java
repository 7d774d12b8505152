/*
 * Experiment switches; each ordinal indexes ExperimentIds.bits, and hashed marks flags with a
 * derived value.
 */
package core;

/**
 * Experiment switches; a hashed flag gets its own value derived from the install's seed.
 */
public enum ExperimentFlag {
    ASYNC_HANDLER(true);

    public final boolean hashed;

    ExperimentFlag(boolean hashed) {
        this.hashed = hashed;
    }
}
