/*
 * Base for property references that answer reflective queries by resolving a reflected property
 * through compute. When compute yields this object itself, reflection is treated as unavailable.
 * In that case getReflected throws and toString prints a fallback. Equality compares owner, name,
 * signature and bound receiver, while hashCode mixes only the first three.
 */
package kotlin.jvm.internal;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import app.reflect.ReflectCallable;
import app.reflect.ReflectVariable;

public abstract class w_2 extends b_2 implements ReflectVariable {
    public w_2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is kept, as a boolean for b_2; for example, flags 3 gives true and
        // flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean isConst() {
        // Needs real reflection, because getReflected throws KotlinReflectionNotSupportedError otherwise.
        return getReflected().isConst();
    }

    @Override
    public boolean isLateinit() {
        // Like isConst, this reaches getReflected, so it throws KotlinReflectionNotSupportedError
        // when no reflected property exists.
        return getReflected().isLateinit();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof w_2) {
            w_2 that = (w_2) other;
            return getOwner().equals(that.getOwner()) && this.getName().equals(that.getName()) && this.getSignature().equals(that.getSignature()) && com.bumptech.glide.c.f(this.getBoundReceiver(), that.getBoundReceiver());
        } else if (other instanceof ReflectVariable) {
            // Any other ReflectVariable is compared with the computed reflected object, so a
            // reference equals the real property it stands for.
            return other.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash. References that differ only in receiver
        // therefore collide, but equal references still hash alike.
        return ((getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode());
    }

    public String toString() {
        ReflectCallable reflected = compute();
        return reflected != this ? reflected.toString() : "property " + this.getName() + " (Kotlin reflection is not available)";
    }

    @Override
    public ReflectVariable getReflected() {
        ReflectCallable reflected = compute();
        if (reflected == this) {
            throw new KotlinReflectionNotSupportedError();
        } else {
            return (ReflectVariable) reflected;
        }
    }
}
