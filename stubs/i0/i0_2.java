// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import java.io.IOException;

/** MessageLite: a() is getSerializedSize, b(q_2) is writeTo. */
public interface i0_2 {
    int a();

    void b(q_2 output) throws IOException;
}
