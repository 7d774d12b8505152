/*
 * Base for mutable property references whose getter, setter and delegate lookups all go through
 * getReflected. invoke reads the value through get. The _2 accessor variants call the standard
 * getGetter and getSetter first, so they raise whatever those raise.
 */
package kotlin.jvm.internal;

import app.reflect.ReflectCallable;
import app.reflect.ReflectGetter;
import app.reflect.ReflectMutableProperty;
import app.reflect.ReflectSetter;
import app.reflect.ReflectSpecialFunction;
import kotlin.reflect.KMutableProperty;

public abstract class o_2 extends q_2 implements ReflectMutableProperty {

    @Override
    public ReflectCallable computeReflected() {
        // fails when no reflection factory is set
        c0_2.a.getClass();
        return this;
    }

    @Override
    public ReflectGetter getGetter() {
        ((ReflectMutableProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public ReflectSetter getSetter() {
        ((ReflectMutableProperty) getReflected()).getSetter();
        return null;
    }

    public ReflectSpecialFunction getGetter_2() {
        getGetter();
        return null;
    }

    public KMutableProperty.Setter getSetter_2() {
        getSetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public Object getDelegate(Object receiver) {
        // The reflected object must be a ReflectMutableProperty, otherwise the cast throws
        // ClassCastException before any delegate is read.
        return ((ReflectMutableProperty) getReflected()).getDelegate(receiver);
    }

}
