/*
 * Function reference base that adds the function's arity to the data b_2 keeps.
 */
package kotlin.jvm.internal;

/**
 * Base of function references: a callable reference that also knows how many arguments the
 * function takes.
 */
public abstract class i_2 extends b_2 implements h_2 {
    private final int arity;

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // The low bit of flags tells a top-level function from a member.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
