package s3;

/**
 * A type the shrinker left without members; Converters is one.
 */
public interface g_2 {
}
