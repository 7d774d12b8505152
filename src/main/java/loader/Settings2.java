package loader;

/**
 * What Loader.wrap returns.
 */
public interface Settings2 {
}
