/*
 * One no-argument method returning an untyped Object, so callers cast the result.
 */
package app.inject;

/**
 * Supplies a value on request.
 */
public interface ObjectProvider {
    Object get();
}
