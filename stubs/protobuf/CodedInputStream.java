// Stand-in for protobuf-lite's CodedInputStream under the name these messages use; see i0.n_2.
package protobuf;

public interface CodedInputStream extends i0.n_2 {
}
