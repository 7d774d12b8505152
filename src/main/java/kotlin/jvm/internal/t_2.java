/*
 * Base for property references whose getter and delegate come from getReflected. invoke reads the
 * value through get.
 */
package kotlin.jvm.internal;

import app.reflect.ReflectCallable;
import app.reflect.ReflectDelegate;
import app.reflect.ReflectGetter;
import app.reflect.ReflectSpecialFunction;

public abstract class t_2 extends w_2 implements ReflectDelegate {
    @Override
    public ReflectCallable computeReflected() {
        // fails when no reflection factory is set
        c0_2.a.getClass();
        return this;
    }

    @Override
    public ReflectGetter getGetter() {
        ((ReflectDelegate) getReflected()).getGetter();
        // The getter is only looked up to force getReflected, so the call fails in the same cases
        // that getReflected does.
        return null;
    }

    public ReflectSpecialFunction getGetter_2() {
        getGetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public Object getDelegate(Object receiver) {
        // The reflected object must implement ReflectDelegate, otherwise the cast throws
        // ClassCastException.
        return ((ReflectDelegate) getReflected()).getDelegate(receiver);
    }

    protected t_2() {
        // Receiver, owner, name and signature all start as null, and flags 0 makes w_2 pass false
        // on to b_2.
        super(null, null, null, null, 0);
    }
}
