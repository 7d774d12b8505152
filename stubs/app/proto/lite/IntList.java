// Stand-in for protobuf-lite's Internal.IntList under the name these messages use.
package app.proto.lite;

public interface IntList extends i0.g0_2<Integer> {
}
