// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import java.util.List;

/** Internal.ProtobufList: a() is isModifiable, b() is makeImmutable. */
public interface g0_2<E> extends List<E> {
    boolean a();

    void b();

    g0_2<E> mutableCopyWithCapacity(int capacity);
}
