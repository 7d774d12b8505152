package app.ads;

/**
 * Base class carrying an enabled flag.
 */
public abstract class OptionsBase {
    /**
     * Set once by subclasses and never changed.
     */
    public final boolean enabled;

    public OptionsBase(boolean enabled) {
        this.enabled = enabled;
    }

}
