/*
 * Adapts a seven-argument function to the Play Core intent-sender starter interface. Each
 * startIntentSenderForResult call hands its sender, request code, fill-in intent, flag values and
 * options bundle straight to the stored launcher.
 */
package app.playcore;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import kotlin.jvm.functions.Function7;
import com.google.android.play.core.common.IntentSenderForResultStarter;

public final class IntentSenderStarter implements IntentSenderForResultStarter {
    public final int $id;
    public final Function7 $launcher;

    /**
     * The launcher is stored as a Function7, which is what the forwarding calls below invoke.
     */
    public IntentSenderStarter(IntentSenderLauncher intentSenderLauncher, int i) {
        this.$id = i;
        this.$launcher = intentSenderLauncher;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) {
        Function7 function7;
        // Both branches do the same thing, so $id has no effect on behavior. Any value, such as 0
        // or 1, forwards the same seven arguments in the same order.
        switch (this.$id) {
            case 0:
                com.bumptech.glide.c.p(intentSender, "p0");
                function7 = this.$launcher;
                com.bumptech.glide.c.k(function7.invoke(intentSender, i, intent, i2, i3, i4, bundle), "invoke(...)");
                return;
            default:
                com.bumptech.glide.c.p(intentSender, "p0");
                function7 = this.$launcher;
                com.bumptech.glide.c.k(function7.invoke(intentSender, i, intent, i2, i3, i4, bundle), "invoke(...)");
                return;
        }
    }
}
