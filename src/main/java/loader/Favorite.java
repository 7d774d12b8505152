/*
 * Pairs a Source with an int kind as a Settings2, both fixed at construction.
 */
package loader;

/**
 * Wraps a Source as Settings2; kind tells which wrapping it is.
 */
public final class Favorite implements Settings2 {
    public final Source source;
    public final int kind;

    public Favorite(Source source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
