// Stand-in for protobuf-lite's ExtensionRegistryLite under the name these messages use; see i0.s_2.
package protobuf;

public interface ExtensionRegistryLite extends i0.s_2 {
}
