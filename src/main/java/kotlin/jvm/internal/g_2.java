package kotlin.jvm.internal;

import core.Delegate;

/**
 * Implemented by callables that can hand out their backing delegate.
 */
public interface g_2 {
    Delegate getFunctionDelegate();
}
