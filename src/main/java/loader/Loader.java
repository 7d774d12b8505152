/*
 * Single-method contract that turns adapter settings into a Settings2.
 */
package loader;

/**
 * Gives a Settings2 view of what it holds, for the given adapter settings.
 */
public interface Loader {
    Settings2 wrap(BannerSettings adapter);
}
