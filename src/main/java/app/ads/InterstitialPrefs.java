package app.ads;

import app.core.AbPrefs;
import app.core.MemoryEditor;
import app.proto.ActionTarget;

/**
 * Interval and sample checks of an interstitial placement (ActionTarget). The placement message
 * declares no fields in this tree, so it carries no interval or sample rate: every check passes,
 * and the time of each passed load is still kept under its key.
 */
public final class InterstitialPrefs {
    public final int kind;
    public final Object owner;

    public InterstitialPrefs(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Records now under key and reports whether the placement's interval has passed. */
    public static boolean isIntervalPassed(String key, ActionTarget placement) {
        MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs());
        editor.putLong(key, System.currentTimeMillis());
        AbPrefs.commit(editor);
        return true;
    }

    /** Whether the placement allows a show for a load made at loadTime. */
    public final boolean isAllowed(ActionTarget placement, long loadTime) {
        return true;
    }
}
