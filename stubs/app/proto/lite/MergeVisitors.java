// Stand-in for protobuf-lite's MergeFromVisitor.INSTANCE under the name these messages use; see i0.z_2.
package app.proto.lite;

public final class MergeVisitors {
    public static final app.proto.lite.MergeVisitor DEFAULT = i0.z_2.a;

    private MergeVisitors() {
    }
}
