// Stand-in for protobuf-lite's ExtensionRegistryLite under the name these messages use; see i0.s_2.
package runtime;

public interface ExtensionRegistry extends i0.s_2 {
    /** getEmptyRegistry. */
    static ExtensionRegistry getEmpty() {
        return (ExtensionRegistry) i0.s_2.EMPTY;
    }
}
