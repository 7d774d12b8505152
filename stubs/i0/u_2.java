// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/**
 * GeneratedMessageLite.Builder: the message being built is copied before the first change after a
 * build. c(msg) is mergeFrom, e() is build / buildPartial. The callers name the message b,
 * instance or message; the three fields always hold the same object.
 */
public class u_2<M, B> {
    public c0_2 b;
    public c0_2 instance;
    public c0_2 message;
    private boolean isBuilt;

    public u_2(c0_2 defaultInstance) {
        b = (c0_2) defaultInstance.j(a0_2.NEW_MUTABLE_INSTANCE, null, null);
        instanceChanged();
    }

    private void instanceChanged() {
        instance = b;
        message = b;
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            c0_2 copy = (c0_2) b.j(a0_2.NEW_MUTABLE_INSTANCE, null, null);
            copy.mergeFromMessage(b);
            b = copy;
            isBuilt = false;
            instanceChanged();
        }
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void prepareWrite() {
        copyOnWrite();
    }

    /** mergeFrom. */
    public final u_2 c(c0_2 other) {
        copyOnWrite();
        b.mergeFromMessage(other);
        return this;
    }

    public final u_2 mergeFrom(c0_2 other) {
        return c(other);
    }

    /** buildPartial; the messages have no required fields, so build is the same. */
    public final c0_2 e() {
        if (!isBuilt) {
            b.q();
            isBuilt = true;
        }
        return b;
    }

    public final c0_2 buildPartial() {
        return e();
    }

    public final c0_2 build() {
        // An uninitialized message is returned too, unlike protobuf-lite's build, which throws
        // UninitializedMessageException.
        return e();
    }
}
