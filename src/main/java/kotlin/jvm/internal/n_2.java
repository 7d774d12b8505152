/*
 * Property reference to the blendMode getter of one bound Paint receiver, described by the
 * getter's JVM name and signature.
 */
package kotlin.jvm.internal;

import androidx.compose.ui.graphics.Paint;
import app.reflect.ReflectCallable;
import app.reflect.ReflectProperty;

public final class n_2 extends q_2 implements ReflectProperty {
    public n_2(Paint receiver) {
        super(receiver, Paint.class, "blendMode", "getBlendMode-0nO6VwU()I", 0);
    }

    /**
     * Delegates to a() on the reflected property. The cast requires getReflected to return another
     * n_2; anything else throws ClassCastException.
     */
    public final void a() {
        ((n_2) (ReflectProperty) getReflected()).a();
    }

    @Override
    public final ReflectCallable computeReflected() {
        // fails when no reflection factory is set
        c0_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        a();
        throw null;
    }
}
