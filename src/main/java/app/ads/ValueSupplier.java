/*
 * A Source whose get() computes its value anew on each call, picked by the kind fixed at
 * construction.
 */
package app.ads;

import app.core.PackageVersion;
import app.core.Source;

/**
 * Source that computes one value, chosen by kind. Kind 29: the version code of the Play Store
 * package (negative when it is not signed as expected, -1 when it is not installed).
 */
public final class ValueSupplier implements Source {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 29:
                return PackageVersion.getVersionCode("com.android.vending");
            default:
                // Any other kind throws on every get(), so only kind 29 yields a value.
                throw new IllegalStateException("Unknown supplier kind: " + kind);
        }
    }
}
