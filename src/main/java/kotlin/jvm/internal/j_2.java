/*
 * Base for callables with no bound receiver; it passes NO_RECEIVER up to i_2 together with the
 * caller's details.
 */
package kotlin.jvm.internal;

public abstract class j_2 extends i_2 {

    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, NO_RECEIVER, owner, name, signature, flags);
    }
}
