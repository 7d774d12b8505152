/*
 * Queues the work on BackgroundTask and returns at once; the stop flag a is reset on each start.
 */
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.ads.EventQueueHolder;
import app.core.BackgroundTask;
import app.fetch.DispatchTask;

/**
 * The SDK's background job: checks the tracked installs and sends the stored events, then
 * finishes the job.
 */
public class AppBrainJobService extends JobService {
    /**
     * Set when the system stopped the job; the job is then not finished by the SDK.
     */
    public volatile boolean a;

    @Override
    public boolean onStartJob(JobParameters params) {
        a = false;
        com.bumptech.glide.d.d = getApplicationContext();
        BackgroundTask.execute(new DispatchTask(11, EventQueueHolder.eventQueue, new DispatchTask(3, this, params)));
        // Returning true tells the system that the work continues on another thread until
        // jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        a = true;
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }
}
