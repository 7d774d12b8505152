/*
 * Creates one instance when the class is initialized and keeps it in a shared static field.
 */
package app.play;

import com.google.android.play.core.common.c;

public abstract class PlayCoreCommon {
    public static final c commonApi;

    static {
        c zzc2 = new c();
        commonApi = zzc2;
    }
}
