// Stand-in for protobuf-lite's MergeFromVisitor.INSTANCE under the name these messages use; see i0.z_2.
package protobuf;

public final class DefaultVisitors {
    public static final protobuf.Visitor INSTANCE = i0.z_2.a;

    private DefaultVisitors() {
    }
}
