/*
 * Marks one throwable as suppressed by another through the reflected addSuppressed method found by
 * SuppressionSupport, and does nothing when that method was not found. It also supplies a
 * thread-local random source.
 */
package app.errors;

import java.lang.reflect.Method;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

public class SuppressionStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            com.bumptech.glide.c.o(cause, "cause");
            com.bumptech.glide.c.o(exception, "exception");
            Method method = SuppressionSupport.addSuppressedMethod;
            if (method != null) {
                method.invoke((Object)cause, exception);
            }
        }
        catch (Throwable throwable) {
            // Any failure, including one from the reflective call, is rethrown unwrapped even when
            // it is checked. The RuntimeException return type only lets the call be written after
            // throw.
            throw sneakyThrow(throwable);
        }
    }

    public RandomSource createStrategy() {
        ThreadLocalRandomSource threadLocalRandomSource = new ThreadLocalRandomSource();
        return threadLocalRandomSource;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
