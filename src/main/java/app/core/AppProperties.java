/*
 * Gathers a one-time snapshot of app and device facts in its constructor. These are the package
 * name, manifest meta-data and target SDK, UI language, the secure android_id, installer package,
 * network and SIM country and SIM operator, the version code from PackageVersion, total RAM, the
 * required GL ES version and a lazily computed install time. Each lookup that can fail falls back
 * to an empty string, null, -1 or 0, so construction still finishes. The constructor never assigns
 * the static instance, so get() works only after something else stores one.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ads.BackgroundTask;
import app.database.AppDao;

import java.util.List;

public final class AppProperties {
    /**
     * Read by get(); volatile so that a value stored by one thread is seen by the others.
     */
    public static volatile AppProperties instance;
    public final String installer;
    public final Bundle metaData;
    public final AppDao networkInfo;
    public final LazyValue installTime;
    public final int versionCode;

    public final int memoryMb;
    public final int glEsVersion;
    public final String androidId;
    public final String locale;
    public volatile String packageName;
    /**
     * Stays -1 when the application info lookup below throws.
     */
    public int targetSdk = -1;

    public AppProperties() {
        Context context = com.bumptech.glide.d.b();
        this.packageName = context.getPackageName();

        Bundle metaData;
        try {
            // 0x80 is PackageManager.GET_META_DATA; without it appInfo.metaData would come back
            // null.
            ApplicationInfo appInfo = MarketUtils.getPackageManager().getApplicationInfo(this.packageName, 0x00000080);
            this.targetSdk = appInfo.targetSdkVersion;
            metaData = appInfo.metaData;
        } catch (Exception e) {
            com.bumptech.glide.c.d("initManifestData", e);
            metaData = null;
        }

        this.metaData = metaData;
        ClientFactory factory = ClientFactory.getInstance();
        // The instant-app check runs once and is cached in a static shared by every instance.
        if (ClientFactory.cachedFlag == null) {
            ClientFactory.cachedFlag = factory.isInstantApp2(context);
        }
        ClientFactory.cachedFlag.booleanValue();
        String packageName = this.packageName;
        for (String prefix : (List<String>) PackageVersion.reservedPrefixes) {
            if (packageName.startsWith(prefix)) {
                packageName.substring(prefix.length());
                break;
            }
        }
        this.locale = context.getResources().getConfiguration().locale.getLanguage();
        String androidId = Settings.Secure.getString(com.bumptech.glide.d.b().getContentResolver(), "android_id");
        // android_id can come back null; it is stored as an empty string so readers need no null
        // check.
        this.androidId = androidId == null ? "" : androidId;

        String flavor;
        try {
            // Null when no installer is recorded for the package; both null and an exception
            // become an empty string.
            flavor = MarketUtils.getPackageManager().getInstallerPackageName(this.packageName);
            if (flavor == null) {
                flavor = "";
            }
        } catch (Exception ignored) {
            flavor = "";
        }
        this.installer = flavor;

        if (this.metaData != null) {
            this.metaData.getString("flavor");
        }

        String netCc = "";
        String simCc = "";
        String operator = "";

        // A failure at any step leaves that value and the ones after it as empty strings, while
        // values read before the failure are kept.
        try {
            TelephonyManager telephony = (TelephonyManager) com.bumptech.glide.d.b().getSystemService("phone");
            netCc = telephony.getNetworkCountryIso();
            if (netCc == null) {
                netCc = "";
            }

            simCc = telephony.getSimCountryIso();
            if (simCc == null) {
                simCc = "";
            }

            operator = telephony.getSimOperator();
            if (operator == null) {
                operator = "";
            }
        } catch (Exception ignored) { }

        this.networkInfo = new AppDao(4, netCc, simCc, operator);
        this.versionCode = PackageVersion.getVersionCode(this.packageName);
        ActivityManager activityManager;
        ActivityManager.MemoryInfo memoryInfo;

        activityManager = (ActivityManager) context.getSystemService("activity");
        int memoryMb = 0;
        try {
            if (activityManager != null) {
                memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // totalMem is in bytes, and two divisions by 1024 give MiB, e.g. 4294967296 bytes
                // gives 4096.
                memoryMb = (int) (memoryInfo.totalMem / 1024L / 1024L);
            }
        } catch (Throwable ignored) { }

        this.memoryMb = memoryMb;
        // reqGlEsVersion packs the major version in the high 16 bits and the minor in the low 16,
        // e.g. 0x30002 for 3.2; it is 0 when there is no ActivityManager.
        this.glEsVersion = activityManager != null ? activityManager.getDeviceConfigurationInfo().reqGlEsVersion : 0;
        // Install time is not read here; InstallTimeProvider runs only when the LazyValue is first
        // asked for its value.
        this.installTime = new LazyValue(new InstallTimeProvider());
        // Runs last, after every final field is set, so the task receives a fully built object.
        AbPrefs.INSTANCE.runOnUiWhenReady(new BackgroundTask(this, 17));
    }

    /**
     * Returns the shared instance, or throws IllegalStateException when none has been stored yet
     * rather than returning null.
     */
    public static AppProperties get() {
        if (instance == null) {
            throw new IllegalStateException("AppProperties.get() called before init()");
        }
        return instance;
    }
}
