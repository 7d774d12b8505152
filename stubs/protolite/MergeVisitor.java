// Stand-in for protobuf-lite's MergeFromVisitor.INSTANCE under the name these messages use; see i0.z_2.
package protolite;

public final class MergeVisitor {
    public static final protolite.Visitor INSTANCE = i0.z_2.a;

    private MergeVisitor() {
    }
}
