// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package com.appbrain.e;

/** UninitializedMessageException. */
public class aa extends RuntimeException {
    public aa() {
        super("Message was missing required fields.");
    }
}
