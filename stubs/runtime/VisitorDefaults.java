// Stand-in for protobuf-lite's MergeFromVisitor.INSTANCE under the name these messages use; see i0.z_2.
package runtime;

public final class VisitorDefaults {
    public static final runtime.Visitor DEFAULT = i0.z_2.a;

    private VisitorDefaults() {
    }
}
