// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/**
 * MergeFromVisitor: a set field of the other message wins, messages merge, lists append. The
 * merge-visitor holders of the other message families all hand out this one instance a.
 */
public final class z_2 implements b0_2, runtime.Visitor, protolite.Visitor, protobuf.Visitor,
        app.proto.lite.MergeVisitor {
    public static final z_2 a = new z_2();

    private z_2() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T b(T mine, T other) {
        if (mine != null && other != null) {
            u_2 builder = ((c0_2) mine).r();
            builder.c((c0_2) other);
            return (T) builder.e();
        }
        return mine != null ? mine : other;
    }

    @Override
    public long d(boolean minePresent, long mine, boolean otherPresent, long other) {
        return otherPresent ? other : mine;
    }

    @Override
    public l_2 e(boolean minePresent, l_2 mine, boolean otherPresent, l_2 other) {
        return otherPresent ? other : mine;
    }

    @Override
    public int f(int mine, int other, boolean minePresent, boolean otherPresent) {
        return otherPresent ? other : mine;
    }

    @Override
    public <T extends g0_2> T h(T mine, T other) {
        return l(mine, other);
    }

    @Override
    public boolean j(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
        return otherPresent ? other : mine;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends g0_2> T l(T mine, T other) {
        int size = mine.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            if (!mine.a()) {
                mine = (T) mine.mutableCopyWithCapacity(size + otherSize);
            }
            mine.addAll(other);
        }
        return size > 0 ? mine : other;
    }

    @Override
    public float m(boolean minePresent, float mine, boolean otherPresent, float other) {
        return otherPresent ? other : mine;
    }

    @Override
    public String n(boolean minePresent, String mine, boolean otherPresent, String other) {
        return otherPresent ? other : mine;
    }

    @Override
    public <T> T visitMessage(T mine, T other) {
        return b(mine, other);
    }

    @Override
    public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
        return d(minePresent, mine, otherPresent, other);
    }

    /**
     * Takes both values before both presence flags, unlike protobuf-lite's visitInt(minePresent,
     * mine, otherPresent, other). The result is the same: the other message's value when it is
     * set, otherwise this message's value.
     */
    @Override
    public int visitInt(int mine, int other, boolean minePresent, boolean otherPresent) {
        return f(mine, other, minePresent, otherPresent);
    }

    @Override
    public double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other) {
        return otherPresent ? other : mine;
    }

    @Override
    public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
        return j(minePresent, mine, otherPresent, other);
    }

    @Override
    public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
        return n(minePresent, mine, otherPresent, other);
    }

    @Override
    public <T extends g0_2> T visitList(T mine, T other) {
        return l(mine, other);
    }

    @Override
    public <T extends g0_2> T visitStringList(T mine, T other) {
        return l(mine, other);
    }

    @Override
    public <T extends g0_2> T visitIntList(T mine, T other) {
        return l(mine, other);
    }

    @Override
    public <T extends g0_2> T visitFloatList(T mine, T other) {
        return l(mine, other);
    }

    @Override
    public Object visitOneofMessage(boolean minePresent, Object mine, Object other) {
        return minePresent ? b(mine, other) : other;
    }

    @Override
    public void visitOneofNotSet(boolean minePresent) {
    }
}
