package app.reflect;

import java.util.List;
import java.util.Map;

/** Repräsentiert eine aufrufbare Kotlin-Entity. */
public interface ReflectCallable extends ReflectAnnotated {
    /**
     * Invokes this entity with positional arguments.
     */
    Object call(Object... args);

    /**
     * Invokes this entity with arguments supplied as a map.
     */
    Object callBy(Map args);

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
