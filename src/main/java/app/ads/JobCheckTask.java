package app.ads;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Build;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;

import java.util.List;

import app.core.ClientFactory;

/**
 * Makes sure the library's background job, or the alarm used instead of it,
 * is scheduled.
 */
public final class JobCheckTask implements Runnable {

    @Override
    public void run() {
        // Job scheduling needs API 24 or newer here; below that, or when config "forcealm" is 1,
        // the alarm is used instead.
        boolean useAlarm = Build.VERSION.SDK_INT < 24
                || ConfigHolder.config.getInt(0, "forcealm") == 1;
        if (useAlarm) {
            // On old versions of Android, or when forced by config, ensure the alarm is set
            ClientFactory.scheduleAlarm(0L);
            return;
        }
        JobScheduler scheduler = (JobScheduler) com.bumptech.glide.d.b().getSystemService("jobscheduler");

        List<JobInfo> jobs = scheduler.getAllPendingJobs();

        boolean found = false;
        // A job counts as present only if some pending job targets AppBrainJobService; any other
        // pending job is ignored.
        for (JobInfo info : jobs) {
            if (TextUtils.equals(info.getService().getClassName(), AppBrainJobService.class.getName())) {
                found = true;
                break;
            }
        }
        // Scheduling only when absent avoids replacing an existing job.
        if (!found) {
            ClientFactory.scheduleJob(0L);
        }
    }
}
