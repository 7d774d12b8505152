// Stand-in for protobuf-lite's MessageLite under the name these messages use; see i0.i0_2.
package protobuf;

public interface DensityMetrics extends i0.i0_2 {
}
