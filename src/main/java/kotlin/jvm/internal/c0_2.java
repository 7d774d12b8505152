/*
 * Exposes one shared ReflectionFactory, created when this class is first initialized.
 */
package kotlin.jvm.internal;

/**
 * Holds the reflection factory that property references consult; without kotlin-reflect on the
 * class path it is the plain factory, so references describe themselves without reflection.
 */
public class c0_2 {
    public static final ReflectionFactory a = new ReflectionFactory();
}
