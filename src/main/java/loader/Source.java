package loader;

/**
 * A source that Favorite wraps.
 */
public interface Source {
}
