/*
 * Handles a successful task result in one of two modes chosen by $id. Mode 0 reads app-update info
 * and either closes the channel with a final value or error, or registers the captured forwarding
 * listener so later install updates reach the channel. Any other mode offers asset-pack states for
 * requested pack names not already in the captured set.
 */
package app.playcore;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.ktx.AppUpdateResult;
import com.google.android.play.core.ktx.TaskUtilsKt;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

public final class UpdateResultListener implements OnSuccessListener {
    public final int $id;
    public final Object $owner;
    public final ProducerScope $scope;
    public final Object $captured;

    /**
     * $owner and $captured are untyped. Mode 0 expects an AppUpdateHolder and a
     * ForwardingStateListener; other modes expect an AssetPackRequest and a Set of names.
     */
    public UpdateResultListener(Object arityLambda, ProducerScope producerScope, Object obj, int i) {
        this.$id = i;
        this.$owner = arityLambda;
        this.$scope = producerScope;
        this.$captured = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object captured = this.$captured;
        Object owner = this.$owner;
        ProducerScope channel = this.$scope;
        int id = this.$id;
        switch (id) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                int updateAvailability = appUpdateInfo.updateAvailability();
                // Availability 0 closes the channel with InstallException(-2). Availability 1
                // offers NotAvailable and closes. Availabilities 2 and 3 continue below. Any other
                // value does nothing and leaves the channel open.
                if (updateAvailability != 0) {
                    if (updateAvailability == 1) {
                        TaskUtilsKt.tryOffer(channel, AppUpdateResult.NotAvailable.INSTANCE);
                        channel.close((Throwable) null);
                    } else if (updateAvailability == 2 || updateAvailability == 3) {
                        // Install status 11 means the result is final, so Downloaded is offered
                        // and the channel is closed normally.
                        if (appUpdateInfo.installStatus() == 11) {
                            AppUpdateManager manager = ((AppUpdateHolder) owner).appUpdateManager;
                            TaskUtilsKt.tryOffer(channel, new AppUpdateResult.Downloaded(manager));
                            channel.close((Throwable) null);
                        } else {
                            AppUpdateHolder appUpdateHolder = (AppUpdateHolder) owner;
                            // The listener is registered before Available is offered, and the
                            // channel stays open, so install updates arriving later flow through
                            // the forwarding listener into the same channel.
                            appUpdateHolder.appUpdateManager.registerListener((ForwardingStateListener) captured);
                            TaskUtilsKt.tryOffer(channel, new AppUpdateResult.Available(appUpdateHolder.appUpdateManager, appUpdateInfo));
                        }
                    }
                } else {
                    channel.close(new InstallException(-2));
                }
                return;
            default:
                AssetPackStates states = (AssetPackStates) obj;
                com.bumptech.glide.c.p(states, "states");
                // Pack names already in the captured set are skipped. For example, packNames [a,
                // b, c] with the set {b} offers the states for a and then c.
                Iterable iterable = (Iterable) ((AssetPackRequest) owner).packNames;
                ArrayList arrayList = new ArrayList();
                for (Object element : iterable) {
                    String str = (String) element;
                    if (!((Set) captured).contains(str)) {
                        arrayList.add(element);
                    }
                }
                for (Object packName : arrayList) {
                    String str = (String) packName;
                    Map packStates = states.packStates();
                    com.bumptech.glide.c.k(packStates, "packStates()");
                    Object packState = packStates.get(str);
                    // A requested name with no entry in the states map stops the loop. If c.I()
                    // returns, throw null raises a NullPointerException, so names after it are not
                    // offered.
                    if (packState == null) {
                        com.bumptech.glide.c.I();
                        throw null;
                    }
                    TaskUtilsKt.tryOffer(channel, packState);
                }
                return;
        }
    }
}
