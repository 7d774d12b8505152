/*
 * Writable property reference base that passes its arguments straight to w_2.
 */
package kotlin.jvm.internal;

/** Base of references to properties that can also be written. */
public abstract class q_2 extends w_2 {
    public q_2() {
        // The no-argument form has no receiver, owner, name or signature, and its flags are 0.
        super(NO_RECEIVER, null, null, null, 0);
    }

    public q_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
