/*
 * Adds the current screen state to the screen flags built up by the superclass chain.
 */
package app.core;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public class DisplayDeviceInfo extends StorageDeviceInfo {
    @Override
    public final int getScreenFlags(Context context) {
        int screenStatus = 0;
        try {
            Display best;
            DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
            Display[] displays = displayManager.getDisplays();
            // Prefers a valid display with id 0; failing that, a valid display replaces a first
            // choice that is invalid.
            if (displays != null && displays.length > 0) {
                best = displays[0];
                for (int i = 1; i < displays.length; i++) {
                    if (displays[i].isValid()) {
                        if (displays[i].getDisplayId() == 0) {
                            best = displays[i];
                            break;
                        }
                        if (!best.isValid()) {
                            best = displays[i];
                        }
                    }
                }
                // Times two plus one keeps bit 0 set whenever a state was read; for example
                // Display.STATE_ON (2) gives 5, which the shift makes 20 plus the superclass
                // flags.
                screenStatus = best.getState() * 2 + 1;
            }
        } catch (Throwable e) {
            // Any failure leaves the status at 0, so only the superclass bits remain.
            com.bumptech.glide.c.d("Problem getting screenflags", e);
        }
        // Bildschirmzustand oberhalb der unteren zwei Bits ablegen
        return (screenStatus << 2) + super.getScreenFlags(context);
    }
}
