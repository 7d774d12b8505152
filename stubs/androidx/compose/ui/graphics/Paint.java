// Stand-in for Compose UI's Paint (Compose UI is not on this build's class path): only the type,
// which kotlin/jvm/internal/n_2 names as the receiver of its blendMode property reference.
package androidx.compose.ui.graphics;

public interface Paint {
}
