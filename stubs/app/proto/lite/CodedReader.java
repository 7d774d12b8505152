// Stand-in for protobuf-lite's CodedInputStream under the name these messages use; see i0.n_2.
package app.proto.lite;

public interface CodedReader extends i0.n_2 {
}
