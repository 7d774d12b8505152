/*
 * Reflection-described type that exposes a Java Class through its a() method.
 */
package kotlin.jvm.internal;

import app.reflect.ReflectDescribed;

public interface c extends ReflectDescribed {
    Class<?> a();
}
