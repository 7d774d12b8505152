/*
 * Wraps a Java Class as a c for use when Kotlin reflection is absent. equals accepts only another
 * r_2 and compares the wrapped classes. hashCode reuses the wrapped Class's hash.
 */
package kotlin.jvm.internal;

public final class r_2 implements c {
    public final Class<?> a;

    public r_2(Class<?> jClass) {
        com.bumptech.glide.c.o(jClass, "jClass");
        this.a = jClass;
    }

    @Override
    public final Class<?> a() {
        return a;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof r_2 && com.bumptech.glide.c.f(a, ((r_2) other).a);
    }

    @Override
    public final int hashCode() {
        // Wrappers of the same Class produce the same hash, which keeps hashCode in step with
        // equals.
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return a + " (Kotlin reflection is not available)";
    }
}
