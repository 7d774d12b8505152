/*
 * Reports free space on the data partition in KiB, capped at Integer.MAX_VALUE, or -1 if StatFs
 * fails.
 */
package app.core;

import android.os.Environment;
import android.os.StatFs;

public abstract class StorageDeviceInfo extends WebViewDeviceInfo {
    @Override
    public final int getFreeStorageKb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // For example, 1,000,000 available 4096-byte blocks give 4,000,000 KiB.
            long freeKb = Math.min((stat.getAvailableBlocksLong() * stat.getBlockSizeLong()) / 1024L, Integer.MAX_VALUE);
            return (int) freeKb;
        } catch (Throwable th) {
            return -1;
        }
    }
}
