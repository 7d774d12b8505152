/*
 * Every reflective query on a callable reference goes through getReflected. It asks the subclass's
 * computeReflected once and caches the answer in a transient field. A subclass that returns itself
 * signals no reflection support, and every query then throws. Because the cache is transient, a
 * deserialized reference starts with null and computes the value again on first use. The
 * constructor's name, owner and signature are returned unchanged by the getters.
 */
package kotlin.jvm.internal;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.reflect.ReflectCallable;
import app.reflect.ReflectVisibility;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KType;

/**
 * Base of callable references: holds the bound receiver, the owner class, the name and the JVM
 * signature, and hands every reflective question to the reflected callable.
 */
public abstract class b_2 implements ReflectCallable, Serializable {
    /** Marks a reference that captured no receiver. */
    public static final Object NO_RECEIVER = new NoReceiver();

    /**
     * There is no lock or volatile, so concurrent first calls may each run computeReflected, each
     * keeping its own result.
     */
    private transient ReflectCallable reflected;
    /**
     * Either a captured object or NO_RECEIVER. It is protected so subclasses can read it directly.
     */
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;

    public b_2(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    protected abstract ReflectCallable computeReflected();

    public Object getBoundReceiver() {
        return receiver;
    }

    /** Computes the reflected callable once and keeps it. */
    public ReflectCallable compute() {
        ReflectCallable result = reflected;
        if (result == null) {
            result = computeReflected();
            reflected = result;
        }
        return result;
    }

    protected ReflectCallable getReflected() {
        ReflectCallable result = compute();
        // A reference that reflects to itself has nothing to delegate to, and the delegating
        // methods would recurse forever, so it throws instead.
        if (result == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return result;
    }

    /** The class or file facade that declares the callable, or null when none was given. */
    public c getOwner() {
        // Builds a fresh r_2 around owner on every call instead of caching one.
        return owner == null ? null : new r_2(owner);
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public List getParameters() {
        return getReflected().getParameters();
    }

    @Override
    public KType getReturnType() {
        return getReflected().getReturnType();
    }

    @Override
    public List getAnnotations() {
        return getReflected().getAnnotations();
    }

    @Override
    public List getTypeParameters() {
        return getReflected().getTypeParameters();
    }

    @Override
    public Object call(Object... args) {
        return getReflected().call(args);
    }

    @Override
    public Object callBy(Map args) {
        return getReflected().callBy(args);
    }

    @Override
    public ReflectVisibility getVisibility() {
        return getReflected().getVisibility();
    }

    @Override
    public boolean isFinal() {
        return getReflected().isFinal();
    }

    @Override
    public boolean isOpen() {
        return getReflected().isOpen();
    }

    @Override
    public boolean isAbstract() {
        return getReflected().isAbstract();
    }

    @Override
    public boolean isSuspend() {
        return getReflected().isSuspend();
    }

    /**
     * Serializable so that a reference holding NO_RECEIVER can itself be serialized.
     */
    private static final class NoReceiver implements Serializable {
    }
}
