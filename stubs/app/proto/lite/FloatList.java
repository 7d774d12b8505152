// Stand-in for protobuf-lite's Internal.FloatList under the name these messages use.
package app.proto.lite;

public interface FloatList extends i0.g0_2<Float> {
}
