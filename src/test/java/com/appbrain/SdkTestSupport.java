package com.appbrain;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Environment;
import android.os.Looper;

import app.ads.AppBrainCore;
import app.core.AbPrefs;
import app.core.MemoryEditor;

import java.io.File;
import java.time.Duration;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import sdkserver.SdkServerStandIn;

/** Waits for the SDK started by the app's start, and points its servers at the stand-in. */
final class SdkTestSupport {
    /**
     * The private constructor keeps the class static-only.
     */
    private SdkTestSupport() {
    }

    /** Runs the main looper until done holds or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, 3 000 ms after the call, not looper time.
        long end = System.currentTimeMillis() + 3_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 20 ms, running what falls due, then
            // sleeps 10 ms of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // A final idle runs tasks already queued even when the loop ended on the deadline, so
        // callers see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the SDK (started afresh by the test's app start) on a device with the app store installed and free storage. */
    static void awaitReady() throws InterruptedException {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80000000;
        store.signingInfo = new SigningInfo();
        // One signature array serves as both current and past signers.
        Signature[] signers = {new Signature("0102")};
        shadowOf(store.signingInfo).setSignatures(signers);
        shadowOf(store.signingInfo).setPastSigningCertificates(signers);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // Total, free and available block counts are equal, so the data directory reports no used
        // space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        await(() -> AppBrainCore.instance.isReady());
    }

    /** Writes remote settings as the settings answer does: key, value, key, value... */
    static void setRemote(String... keyValues) {
        // Pairs are read two at a time; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getIntPrefs());
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        AbPrefs.commit(editor);
    }

    /** A stand-in answering from the given data lines; the SDK's server list points at it. */
    static SdkServerStandIn startServer(String... lines) throws IOException {
        File data = File.createTempFile("sdkserver", ".txt");
        data.deleteOnExit();
        // Lines are joined with newlines and written as UTF-8; with no lines the file is empty.
        Files.write(data.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        SdkServerStandIn server = new SdkServerStandIn(data);
        setRemote("pserver", server.baseUrl() + "/api/pb?action=");
        return server;
    }
}
