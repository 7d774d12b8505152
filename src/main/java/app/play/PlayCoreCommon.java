package app.play;

import com.google.android.play.core.common.zzc;

public abstract class PlayCoreCommon {
    /**
     * A single shared instance, built once when the class loads.
     */
    public static final zzc commonApi;

    static {
        zzc zzc2 = new zzc();
        commonApi = zzc2;
    }
}
