// Stand-in for protobuf-lite's GeneratedMessageLite.Visitor under the name these messages use; see i0.b0_2.
package protolite;

public interface Visitor extends i0.b0_2 {
}
