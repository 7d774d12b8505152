// Stand-in for protobuf-lite's ExtensionRegistryLite under the name these messages use; see i0.s_2.
package protolite;

public interface ExtensionRegistry extends i0.s_2 {
}
