/*
 * Property reference whose a() returns the simple class name of the object bound at construction.
 */
package kotlinx.coroutines.internal;

import kotlinx.coroutines.DebugStringsKt;

/** Bound reference to the classSimpleName property of its receiver. */
public final class m_2 extends kotlin.jvm.internal.s_2 {
    public m_2(Object receiver) {
        super(receiver);
    }

    public final Object a() {
        return DebugStringsKt.getClassSimpleName(getBoundReceiver());
    }
}
