/*
 * Adds const and lateinit flags to a callable element.
 */
package app.reflect;

/** Eine Kotlin-Variable. */
public interface ReflectVariable extends ReflectCallable {
    boolean isConst();

    boolean isLateinit();
}
