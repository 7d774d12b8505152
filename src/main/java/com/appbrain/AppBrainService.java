/*
 * An IntentService that handles two kinds of intent. An appalert intent carries a serialized
 * ProfileMessage, which is parsed and handed to BackgroundTask kind 9. Any other intent, or none,
 * runs the event dispatch and blocks the worker thread until it signals or two minutes pass.
 */
package com.appbrain;

import android.app.IntentService;
import android.content.Intent;

import app.ads.EventQueueHolder;
import app.fetch.DispatchTask;
import app.proto.ProfileMessage;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's background check when the alarm fires (below API 24 or when forced), and opens
 * an app alert whose notification was tapped (action "appalert").
 */
public class AppBrainService extends IntentService {
    public AppBrainService() {
        super("AppBrainService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        com.bumptech.glide.d.d = getApplicationContext();
        if (intent != null && "appalert".equals(intent.getAction())) {
            byte[] bytes = intent.getByteArrayExtra("appbrain.internal.AppAlertNotificationManager.Alert");
            // A missing alert extra ends the call without any work.
            if (bytes != null) {
                try {
                    new ads.BackgroundTask(i0.c0_2.parseFrom(ProfileMessage.DEFAULT_INSTANCE, bytes), 9).run();
                } catch (com.appbrain.e.o_2 e) {
                    // Unreadable bytes are logged and dropped, and nothing is rethrown.
                    com.bumptech.glide.c.d("Unreadable app alert", e);
                }
            }
            return;
        }
        // The service stays alive until the events were sent (the latch is released when done).
        CountDownLatch done = new CountDownLatch(1);
        new DispatchTask(11, EventQueueHolder.eventQueue, new DispatchTask(5, null, done)).run();
        try {
            // The result of await is ignored, so after two minutes the service ends even if the
            // latch was never released.
            done.await(2, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
