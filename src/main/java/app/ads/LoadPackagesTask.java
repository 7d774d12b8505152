/*
 * Looks up an AppConfig by key and writes its name, or "error" when there is none, into the client
 * builder's ClientConfig. It then checks each listed package with the PackageManager. Installed
 * packages are only counted, while missing ones are collected together with the URL at the same
 * index. The result is handed to the client while holding the PackageCheckResult.class monitor,
 * and notifyAll then wakes any thread waiting on that monitor.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import app.core.MarketUtils;
import app.proto.AppConfig;
import app.proto.ClientConfig;
import app.proto.SettingsMessage;
import app.proto.ErrorReportBuilder;
import i0.u_2;

import java.util.List;

public final class LoadPackagesTask implements Runnable {
    public final com.appbrain.a.c client;
    public final String key;

    public LoadPackagesTask(com.appbrain.a.c client, String key) {
        this.client = client;
        this.key = key;
    }

    @Override
    public final void run() {
        AppConfig cfg = com.appbrain.a.c.a(key);
        PackageCheckResult result = new PackageCheckResult();
        // When there is no config, the result is marked inactive and no packages are checked.
        if (cfg == null) {
            u_2 builder = com.appbrain.a.c.a(client);
            builder.ensureMutable();
            ClientConfig clientConfig = (ClientConfig) builder.instance;
            clientConfig.bitField0 |= 2;
            clientConfig.name = "error";
            result.active = false;
        } else {
            u_2 builder = com.appbrain.a.c.a(client);
            String str = cfg.name_;
            builder.ensureMutable();
            ClientConfig clientConfig = (ClientConfig) builder.instance;
            (str).getClass();
            clientConfig.bitField0 |= 2;
            clientConfig.name = str;

            // tags_ and urls_ are read by the same index, so urls_ needs an entry at every index
            // whose package is missing.
            for (int i = 0; i < cfg.tags_.size(); ++i) {
                String pkg = (String) cfg.tags_.get(i);
                List knownPackages = MarketUtils.cachedList;
                PackageInfo info;
                try {
                    info = com.bumptech.glide.d.b().getPackageManager().getPackageInfo(pkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    info = null;
                } catch (Throwable e) {
                    // Other failures are reported as type 4 only when MarketUtils.cachedMarketInfo
                    // is set. Either way the package counts as not installed.
                    if (MarketUtils.cachedMarketInfo != null) {
                        EventLogger reporter = EventLogger.getInstance();
                        ErrorReportBuilder reportBuilder = EventLogger.newReport(4);
                        String message = e.getMessage();
                        reportBuilder.ensureMutable();
                        SettingsMessage report = (SettingsMessage) reportBuilder.instance;
                        // A null message leaves the label unset, and the report is still sent.
                        if (message != null) {
                            report.bitField |= 0x10;
                            report.label = message;
                        }
                        reporter.report(reportBuilder);
                    }
                    info = null;
                }
                if (info != null) {
                    // Example: tags [p1, p2, p3] with only p2 installed give count 1, pending [p1,
                    // p3] and shown [urls_ entry 0, urls_ entry 2].
                    result.count++;
                    continue;
                }

                result.pending.add(pkg);
                result.shown.add((String) cfg.urls_.get(i));
            }
        }


        // notifyAll must be called while holding this same monitor. Storing the result inside the
        // block lets waiters on the monitor see it once they wake.
        synchronized (PackageCheckResult.class) {
            com.appbrain.a.c.a(client, result);
            PackageCheckResult.class.notifyAll();
        }
    }
}
