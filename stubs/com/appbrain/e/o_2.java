// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package com.appbrain.e;

import java.io.IOException;

/** InvalidProtocolBufferException. */
public class o_2 extends IOException {
    public o_2(String message) {
        super(message);
    }

    public static o_2 truncated() {
        // Protobuf's message goes on to name likely causes of the truncation; this one stops here.
        return new o_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
