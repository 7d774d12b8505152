package loader;

/**
 * Settings handed to Loader.wrap.
 */
public interface BannerSettings {
}
