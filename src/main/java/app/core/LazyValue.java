/*
 * Computes the factory's value on the first get and caches it in a volatile field, using a
 * double-checked lock; a null result is not cached, so the factory runs again on every later get.
 */
package app.core;

public final class LazyValue implements Source {
    public final Source factory;
    public volatile Object value;
    public volatile boolean initialized = false;

    public LazyValue(Source factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = factory.get();
                    value = result;
                    initialized = true;
                }
            }
        }
        return result;
    }
}
