/*
 * Function0 reference to the classSimpleName getter in DebugStringsKt, bound to the given
 * receiver. Its flags of 1 make w_2 pass true on to b_2.
 */
package kotlin.jvm.internal;

import kotlinx.coroutines.DebugStringsKt;
import kotlin.jvm.functions.Function0;
import app.reflect.ReflectCallable;

public abstract class s_2 extends w_2 implements Function0 {
    public s_2(Object receiver) {
        super(receiver, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectCallable computeReflected() {
        // fails when no reflection factory is set
        c0_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // invoke works only when the concrete object is a kotlinx.coroutines.internal.m_2; any
        // other subclass gets a ClassCastException here.
        return ((kotlinx.coroutines.internal.m_2) this).a();
    }
}
