/*
 * Holds one shared FetchOptions built by the no-argument constructor, for callers that want the
 * default fetch settings.
 */
package app.fetch2;

public abstract class FetchDefaults {
    public static final FetchOptions DEFAULT = new FetchOptions();
}
