// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/** ProtobufArrayList; f is the shared immutable empty list. */
public class k0_2<E> extends j_2<E> {
    public static final k0_2 f = new k0_2(0);

    static {
        f.b();
    }

    public k0_2(int capacity) {
        super(capacity);
    }

    @Override
    protected j_2<E> newList(int capacity) {
        return new k0_2<E>(capacity);
    }
}
