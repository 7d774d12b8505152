// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/**
 * ExtensionRegistryLite. The messages have no extensions, so the one registry, EMPTY, carries
 * nothing; it also stands for the registry names the other message families use.
 */
public interface s_2 {
    s_2 EMPTY = new Empty();

    final class Empty implements s_2, runtime.ExtensionRegistry, protolite.ExtensionRegistry,
            protobuf.ExtensionRegistryLite, app.proto.lite.ExtensionRegistryLite {
        private Empty() {
        }
    }
}
