/*
 * Property reference to the dataStore getter taking a Context, owned by the given class and with
 * no bound receiver.
 */
package kotlin.jvm.internal;

import app.reflect.ReflectCallable;
import app.reflect.ReflectSetterProperty;

public final class v_2 extends w_2 implements ReflectSetterProperty {
    public v_2(Class<?> owner) {
        super(NO_RECEIVER, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    public final void a() {
        ((v_2) (ReflectSetterProperty) getReflected()).a();
    }

    @Override
    public final ReflectCallable computeReflected() {
        // fails when no reflection factory is set
        c0_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        // invoke never returns normally; it always goes through a(), which depends on a reflected
        // v_2.
        a();
        throw null;
    }
}
