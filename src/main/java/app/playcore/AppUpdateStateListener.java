/*
 * Turns app-update install-state callbacks into channel values. Each update is wrapped as
 * Downloaded or InProgress and offered to the producer scope captured at construction. The manager
 * comes from the owning AppUpdateHolder.
 */
package app.playcore;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.ktx.AppUpdateResult;
import com.google.android.play.core.ktx.TaskUtilsKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final AppUpdateHolder $owner;
    public final ProducerScope $this_appUpdateChannel;

    public AppUpdateStateListener(AppUpdateHolder owner, ProducerScope scope) {
        $owner = owner;
        $this_appUpdateChannel = scope;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        com.bumptech.glide.c.p(installState, "installState");
        // Status 11 is the only status that becomes Downloaded; every other status, whatever its
        // value, is passed on unchanged inside InProgress.
        if (installState.installStatus() == 11) {
            AppUpdateHolder appUpdateHolder = $owner;
            // The manager is read from the holder on each update rather than stored here, so it
            // tracks the holder's current field.
            AppUpdateManager manager = appUpdateHolder.appUpdateManager;
            TaskUtilsKt.tryOffer($this_appUpdateChannel, new AppUpdateResult.Downloaded(manager));
        } else {
            TaskUtilsKt.tryOffer($this_appUpdateChannel, new AppUpdateResult.InProgress(installState));
        }
    }
}
