/*
 * A readable property that also exposes a setter through getSetter.
 */
package app.reflect;

/** Ein veränderbares Kotlin-Property. */
public interface ReflectMutableProperty extends ReflectDelegate, ReflectVariable {
    ReflectSetter getSetter();
}
