// Stand-in for protobuf-lite's CodedInputStream under the name these messages use; see i0.n_2.
package runtime;

public interface ProtoReader extends i0.n_2 {
}
