/*
 * A one-method interface whose provide() returns an untyped Object for callers to cast.
 */
package transform;

/**
 * Supplies one value on request (Converters: the device's hashed id).
 */
public interface ValueProvider {
    Object provide();
}
