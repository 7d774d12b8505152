/*
 * Handles a stored offerwall click on the client. When the static check b on the client returns
 * true, it calls client.a(), records the offer in the event queue and increments the "ow_click"
 * counter. It then always calls onShown on the object returned by c(client). Finally, it opens the
 * screen named by screenTag in the client's activity, passing the check's result and the offer
 * fields as SerializedOptions.
 */
package app.ads;

import android.app.Activity;

public final class OfferwallClickTask implements Runnable {
    public final com.appbrain.a.c client;
    public final String screenTag;
    public final String offerId;
    public final String clickUrl;
    public final String trackingId;
    public final int position;

    public OfferwallClickTask(com.appbrain.a.c client, String screenTag,
                              String offerId, String clickUrl, String trackingId, int position) {
        this.client = client;
        this.screenTag = screenTag;
        this.offerId = offerId;
        this.clickUrl = clickUrl;
        this.trackingId = trackingId;
        this.position = position;
    }

    @Override
    public void run() {
        com.appbrain.a.c client = this.client;
        // The same result goes into SerializedOptions, so the opened screen sees the same decision
        // that chose whether to log.
        boolean showLeaveDialog = com.appbrain.a.c.b(client);
        if (showLeaveDialog) {
            client.a();
            EventLogger2 logger = EventQueueHolder.eventQueue;
            logger.recordOfferShown(offerId, clickUrl, trackingId);
            // The click counter only rises on the path where the check passed.
            ConfigHolder.config.incrementCounter("ow_click");
        }
        com.appbrain.a.c.c(client).onShown();
        Activity activity = com.appbrain.a.c.d(client);
        OfferwallClickTask task = this;
        SerializedOptions options = new SerializedOptions(
                showLeaveDialog, task.offerId, task.clickUrl, task.trackingId, task.position);
        Dimens.openScreen(activity, task.screenTag, options);
    }
}
