package app.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Allows an AppBrainScreen to interact with the activity or dialog in which it is shown.
 */
public interface ScreenHost {
    /**
     * Lets a screen reach its activity or dialog host and close it.
     */
    Activity getActivity();

    Bundle getArguments();

    boolean isFinishing();

    boolean isVisible();

    void close();

    boolean isClosed();

    /** True when the host is a full activity rather than a dialog. */
    boolean isActivityHost();
}
