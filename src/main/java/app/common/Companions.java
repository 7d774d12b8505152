package app.common;

import android.app.Application;

/**
 * The app's companion objects and static accessors, which the shrinker merged into one class
 * under this name. It has nothing to do with the Play Core library.
 */
public final class Companions {

    /** The running application. The application sets it once at start. */
    public static Application application;

    /** Which companion this instance stands for. */
    public final int kind;

    public Companions(int kind, int unused) {
        this.kind = kind;
    }

    /** The running application. */
    public static Application b() {
        return application;
    }
}
