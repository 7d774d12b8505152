/*
 * Tallies installed packages fed one PackageInfo at a time through addPackage. Only packages from
 * an installer in TRUSTED_INSTALLERS count toward installedCount, the month and week counts and
 * the earliest install time, and only they are kept in packages. Every package, trusted or not, is
 * hashed, and counts[0] rises when the hash is in KnownHashes.values.
 */
package app.ads;

import android.content.pm.PackageInfo;

import app.util.StringHash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class InstallStats {
    public static final HashSet TRUSTED_INSTALLERS = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
    public final int[] counts = new int[2];
    public long earliestInstall;
    public int installedCount;
    public int monthCount;
    public final ArrayList packages = new ArrayList();
    /**
     * Both cutoffs are fixed when the object is built: 2592000000 ms is 30 days and 604800000 ms
     * is 7 days.
     */
    public final long monthAgo = (System.currentTimeMillis() - 2592000000L);
    public final long weekAgo = (System.currentTimeMillis() - 604800000);
    public int weekCount;

    public InstallStats(long earliestInstall) {
        this.earliestInstall = earliestInstall;
    }

    public final void addPackage(PackageInfo packageInfo, String installer) {
        boolean known = true;
        if (TRUSTED_INSTALLERS.contains(installer)) {
            this.installedCount++;
            long installTime = packageInfo.firstInstallTime;
            this.packages.add(packageInfo);
            // Strictly later than the cutoff, so an install exactly at the cutoff is not counted.
            if (installTime > this.monthAgo) {
                this.monthCount++;
            }
            if (installTime > this.weekAgo) {
                this.weekCount++;
            }
            // Only non-system apps installed after 2008-01-01 count towards the earliest install time
            if (installTime > 1199145600000L && ((installTime < this.earliestInstall || this.earliestInstall <= 1199145600000L) && (packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & 1) == 0))) {
                this.earliestInstall = installTime;
            }
        }
        // The long hash is cast to int, keeping only its low 32 bits, before lookup.
        int hash = (int) StringHash.hash(packageInfo.packageName);
        if (!KnownHashes.values.contains(Integer.valueOf(hash))) {
            known = false;
        }
        if (known) {
            int[] counts = this.counts;
            counts[0] = counts[0] + 1;
        }
    }
}
